/*
 * Reads a notification action from an Intent. The "action_id" extra names the action, and the
 * extra stored under that same name holds its value.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

public class NotificationPayLoad implements Serializable {

    private final String actionId;
    private final String value;

    private NotificationPayLoad(String actionId, String value) {
        this.actionId = actionId;
        this.value = value;
    }

    public String getActionId() {
        return actionId;
    }

    /**
     * True for the empty payload built when the intent lacked action_id. Because actionId is
     * checked first, value is not read when actionId is non-empty.
     */
    public boolean noPayload(){
        return actionId.isEmpty() && value.isEmpty();
    }

    public String getValue() {
        return value;
    }

    public static NotificationPayLoad createPayload(Intent intent) {
        String actionId = intent.getStringExtra("action_id");
        if (actionId != null) {
            Log.d("FB_NOTIFICATION", actionId);
            String value = intent.getStringExtra(actionId);
            return new NotificationPayLoad(actionId, value);
        }
        // This fallback uses empty strings rather than nulls, which is the case noPayload
        // recognizes.
        return new NotificationPayLoad("", "");
    }
}
