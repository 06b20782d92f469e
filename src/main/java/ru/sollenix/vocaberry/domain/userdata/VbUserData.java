/*
 * Serializable holder for the user's vocal range; the no-argument constructor leaves the range
 * null until setVocalRange is called.
 */
package ru.sollenix.vocaberry.domain.userdata;

import java.io.Serializable;

public class VbUserData implements Serializable {

  private VbVocalRange vocalRange;

  public VbUserData(VbVocalRange vocalRange) {
    this.vocalRange = vocalRange;
  }

  public VbUserData() {
  }

  public VbVocalRange getVocalRange() {
    return vocalRange;
  }

  public void setVocalRange(VbVocalRange vocalRange) {
    this.vocalRange = vocalRange;
  }
}
