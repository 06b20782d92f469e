/*
 * Holds one mutable Activity reference that the billing code reads to launch purchase flows;
 * callers set it and clear it, and reads return null after clearing.
 */
package ru.sollenix.vocaberry.karaoke.refactored.billing;

import android.app.Activity;

public class ActivityReferenceHolder {

    private Activity activityReference;

    public ActivityReferenceHolder() { }

    public void cleanActivityReference() {
        if (this.activityReference != null) {
            this.activityReference = null;
        }
    }

    public void setActivityReference(Activity activity) {
        this.activityReference = activity;
    }

    public Activity getActivityReference() {
        return this.activityReference;
    }
}
