/*
 * Keeps karaoke voting parameters in one shared in-memory instance and decides when a free vote is
 * due. The parameters start from built-in defaults that setParameters can replace. The timing uses
 * the last vote time stored through SharedPreferenceManager, so the timing survives restarts while
 * the parameters do not.
 */
package ru.sollenix.vocaberry.utils;

public class KaraokeHelper {

    private static final KaraokeHelper instance = new KaraokeHelper();

    private long karaokeCongratsVoteSongPercent;
    private long karaokeWaitForFreeVoteMin;
    private long karaokeVoteCoefficient;
    private long dailyVote;

    public KaraokeHelper() {
        this.karaokeCongratsVoteSongPercent = 80;
        this.karaokeWaitForFreeVoteMin = 12 * 60; //в минутах
        this.karaokeVoteCoefficient = 5;
        this.dailyVote = 1;
    }

    public static KaraokeHelper getInstance() {
        return instance;
    }

    public void setKaraokeCongratsVoteSongPercent(long karaokeCongratsVoteSongPercent) {
        this.karaokeCongratsVoteSongPercent = karaokeCongratsVoteSongPercent;
    }

    public void setKaraokeVoteCoefficient(long karaokeVoteCoefficient) {
        this.karaokeVoteCoefficient = karaokeVoteCoefficient;
    }

    public void setKaraokeWaitForFreeVoteMin(long karaokeWaitForFreeVoteMin) {
        this.karaokeWaitForFreeVoteMin = karaokeWaitForFreeVoteMin;
    }

    public long getKaraokeCongratsVoteSongPercent() {
        return karaokeCongratsVoteSongPercent;
    }

    public long getKaraokeVoteCoefficient() {
        return karaokeVoteCoefficient;
    }

    public long getKaraokeWaitForFreeVoteMin() {
        return karaokeWaitForFreeVoteMin;
    }

    /**
     * The arguments arrive as percent, wait, coefficient; the order the setters run in does not
     * matter, since each one touches only its own field.
     */
    public void setParameters(long karaokeCongratsVoteSongPercent, long karaokeWaitForFreeVoteMin, long karaokeVoteCoefficient) {
        setKaraokeCongratsVoteSongPercent(karaokeCongratsVoteSongPercent);
        setKaraokeVoteCoefficient(karaokeVoteCoefficient);
        setKaraokeWaitForFreeVoteMin(karaokeWaitForFreeVoteMin);
    }

    public boolean isGiveVoice() {
        long lastTime = SharedPreferenceManager.getInstance().getLastVoteTime();
        // Zero is the stored default and means no time was recorded yet, so the clock starts now
        // and no vote is given on this first call.
        if (lastTime == 0) {
            SharedPreferenceManager.getInstance().setLastVoteTime(System.currentTimeMillis());
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // Integer division drops partial minutes, so 719 min 59 s counts as 719.
        long differenceMinute = (currentTime - lastTime) / 60000;

        // With the default wait of 720, a last time of 10:00 gives a vote from 22:00 on; granting
        // the vote resets the clock to now, so the next vote is another full wait away.
        if (differenceMinute >= getKaraokeWaitForFreeVoteMin()) {
            SharedPreferenceManager.getInstance().setLastVoteTime(currentTime);
            return true;
        }
        return false;
    }

    /**
     * Always 1, since no setter exists; the long is narrowed to int.
     */
    public int getDailyVote() {
        return (int) dailyVote;
    }
}
