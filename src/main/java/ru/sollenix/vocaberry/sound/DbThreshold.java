/*
 * Keeps a rolling threshold from the sound levels passed to dbLevel, storing each reading with its
 * time. At most once per second, readings older than 20 seconds are dropped and the threshold
 * becomes their average minus 6 dB. Between refreshes the last threshold is returned unchanged.
 */
package ru.sollenix.vocaberry.sound;

import android.util.Log;
import android.util.Pair;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class DbThreshold {
    private static final Long WORK_INTERVAL_MS = 20 * 1000L;
    private static final Long REFRESH_INTERVAL_MS = 1000L;
    private static final Double DB_LOW_INTERVAL = 6.0;
    private static final Double DEFAULT_LOWEST_DB_LEVEL = -80.0;
    private Double dbLevel = DEFAULT_LOWEST_DB_LEVEL;
    /**
     * Starts at 0, so the first dbLevel call always refreshes.
     */
    private Long lastRefreshTime = 0L;
    private List<Pair<Long, Double>> list = new ArrayList<>();

    public double dbLevel(double bspl) {
        list.add(new Pair<>(System.currentTimeMillis(), bspl));
        if(System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            refreshDbLevel();
        }
        return dbLevel;
    }

    private void refreshDbLevel() {
        cutWorkInterval();
        double sum = findSumWithoutUsingStream();
        // e.g. readings of -40 and -50 average -45, which gives a threshold of -51.
        dbLevel = (sum / list.size()) - DB_LOW_INTERVAL;
        Log.d("DBLEVEL", "THRESHOLD: " + dbLevel);
        lastRefreshTime = System.currentTimeMillis();
    }

    private void cutWorkInterval() {
        list = Stream.ofNullable(list)
                .filter(value -> value.first > System.currentTimeMillis() - WORK_INTERVAL_MS)
                .toList();
        // With no recent readings a -80 placeholder is added, so the threshold becomes -86 and the
        // average never divides by zero. The placeholder stays in the window and is averaged with
        // later readings until it is 20 seconds old.
        if(list.isEmpty()) {
            list.add(
                    new Pair<>(
                            System.currentTimeMillis(),
                            DEFAULT_LOWEST_DB_LEVEL
                    )
            );
        }
    }

    public double findSumWithoutUsingStream() {
        double sum = 0.0;
        for(Pair<Long, Double> value : list) {
            sum += value.second;
        }
        return sum;
    }
}
