/*
 * Counts the whole days left until the end of the coming Saturday, taken as 23:59:00 local time,
 * with any fraction of a day dropped.
 */
package ru.sollenix.vocaberry.utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class HelperForTimer {

    public static int getUntilSaturday() {
        Calendar calendarNextSaturday = getCalendarNextSaturday(Calendar.SATURDAY);
        Calendar calendarNow = Calendar.getInstance();
        long untilSaturdayMillis = calendarNextSaturday.getTimeInMillis() - calendarNow.getTimeInMillis();
        // Example: from Wednesday 10:00 to Saturday 23:59 is 3 days 13 h 59 min, which truncates
        // to 3.
        return (int) TimeUnit.MILLISECONDS.toDays(untilSaturdayMillis);
    }

    private static Calendar getCalendarNextSaturday(int dayWeek) {
        Calendar calendar = Calendar.getInstance();

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so on Wednesday (4) this gives 3 and
        // on Saturday it gives 0; adding 7 to a negative difference moves an earlier target day
        // into the next week.
        int daysToEvent = dayWeek - calendar.get(Calendar.DAY_OF_WEEK);
        if (daysToEvent < 0) {
            daysToEvent += 7;
        }

        calendar.add(Calendar.DATE, daysToEvent);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

}
