/*
 * Read-only holder for a purchase's in-app id and type; note that the constructor takes the id
 * first, then the type.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

public class KaraokePurchases {

    private String type;
    private String inAppId;

    public KaraokePurchases(String inAppId, String type) {
        this.inAppId = inAppId;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getInAppId() {
        return inAppId;
    }
}
