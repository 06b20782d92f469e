/*
 * Realm get and set pairs for one exercise result: its guid, the counts of all notes and of hit
 * notes, the sung duration in seconds, a percent and a date.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface {
    public String realmGet$exerciseGuid();
    public void realmSet$exerciseGuid(String value);
    public int realmGet$allNoteCount();
    public void realmSet$allNoteCount(int value);
    public int realmGet$hitNoteCount();
    public void realmSet$hitNoteCount(int value);
    public int realmGet$singDurationInSec();
    public void realmSet$singDurationInSec(int value);
    /**
     * This is a boxed Long, unlike the other numbers, so percent can be null.
     */
    public Long realmGet$percent();
    public void realmSet$percent(Long value);
    public long realmGet$date();
    public void realmSet$date(long value);
}
