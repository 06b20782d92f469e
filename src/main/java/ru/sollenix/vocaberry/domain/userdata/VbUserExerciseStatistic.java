/*
 * Realm record of one exercise attempt, keyed by exerciseGuid as primary key. It holds note
 * counts, sing time, date and an optional stored percent. getAveragePercent uses the stored
 * percent when there is one and computes from the counts only when it is null.
 */
package ru.sollenix.vocaberry.domain.userdata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class VbUserExerciseStatistic extends RealmObject implements Serializable {

  @PrimaryKey
  private String exerciseGuid;
  private int allNoteCount;
  private int hitNoteCount;
  private int singDurationInSec;
  private Long percent;
  private long date;

  /**
   * Without a stored percent, 7 hits of 10 notes give 70 after truncation. With zero notes the
   * float division yields NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
   */
  public int getAveragePercent() {
    if (percent == null) {
      return (int) ((float) hitNoteCount / (float) allNoteCount * 100);
    } else {
      return Integer.parseInt(String.valueOf(percent));
    }
  }

  public VbUserExerciseStatistic() {
  }

  /**
   * Sets percent to 100 whatever the counts are, so getAveragePercent returns 100 for records
   * built here.
   */
  public VbUserExerciseStatistic(String exerciseGuid, int allNoteCount, int hitNoteCount, long date, int singDurationInSec) {
    this.exerciseGuid = exerciseGuid;
    this.allNoteCount = allNoteCount;
    this.hitNoteCount = hitNoteCount;
    this.date = date;
    this.percent = 100L;
    this.singDurationInSec = singDurationInSec;
  }

  public VbUserExerciseStatistic(String exerciseGuid, int allNoteCount, int hitNoteCount, long date, int singDurationInSec, long averagePercent) {
    this.exerciseGuid = exerciseGuid;
    this.allNoteCount = allNoteCount;
    this.hitNoteCount = hitNoteCount;
    this.date = date;
    this.percent = averagePercent;
    this.singDurationInSec = singDurationInSec;
  }

  public String getExerciseGuid() {
    return exerciseGuid;
  }

  public int getAllNoteCount() {
    return allNoteCount;
  }

  public int getHitNoteCount() {
    return hitNoteCount;
  }

  public int getSingDurationInSec() {
    return singDurationInSec;
  }

  public long getDate() {
    return date;
  }

  @Override
  public String toString() {
    return "VbUserExerciseStatistic{" +
            "exerciseGuid='" + exerciseGuid + '\'' +
            ", allNoteCount=" + allNoteCount +
            ", hitNoteCount=" + hitNoteCount +
            ", singDurationInSec=" + singDurationInSec +
            ", date=" + date +
            ", averagePercent=" + getAveragePercent() +
            '}';
  }
}
