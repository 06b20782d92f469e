/*
 * Holds a named text item with a description, a MIDI text string and an optional YouTube id. It is
 * stored as a Realm object and read from the Firebase database, where properties without a
 * matching field are ignored on mapping. The plain getters and setters and the realmGet$/realmSet$
 * pairs read and write the same five fields. The video duration is still kept and persisted
 * through those accessors but is left out of toString.
 */
package ru.sollenix.vocaberry.domain.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

import io.realm.RealmObject;
import io.realm.ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxyInterface;

import java.io.Serializable;

@IgnoreExtraProperties
public class FbText extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxyInterface {

    private String name;
    private String description;
    private String midiText;
    private String youtubeId;

    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    private long youtubeVideoDuration;

    /**
     * No-argument constructor, which the Firebase and Realm mappers need to create the object
     * before filling its fields.
     */
    public FbText() {

    }

    public FbText(String name, String description, String midiText, String youtubeId) {
        this.name = name;
        this.description = description;
        this.midiText = midiText;
        this.youtubeId = youtubeId;
    }

    /**
     * Shorthand for a text with no video; youtubeId stays null.
     */
    public FbText(String name, String description, String midiText) {
        this(name, description, midiText, null);
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMidiText() {
        return midiText;
    }

    public void setMidiText(String midiText) {
        this.midiText = midiText;
    }

    @Deprecated
    public long getYoutubeVideoDuration() {
        return youtubeVideoDuration;
    }

    @Deprecated
    public void setYoutubeVideoDuration(long youtubeVideoDuration) {
        this.youtubeVideoDuration = youtubeVideoDuration;
    }

    /**
     * Lists only the four string fields, so two objects that differ only in youtubeVideoDuration
     * print the same.
     */
    @Override
    public String toString() {
        return "FbText{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", midiText='" + midiText + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                '}';
    }

    /**
     * Proxy-interface accessors: each reads or writes its backing field directly, the same fields
     * the public getters and setters use.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$midiText() {
        return midiText;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$youtubeId() {
        return youtubeId;
    }

    /**
     * The duration stays part of the persisted schema through this accessor pair even though its
     * public getter and setter are deprecated.
     */
    @Override
    public long realmGet$youtubeVideoDuration() {
        return youtubeVideoDuration;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$midiText(String midiText) {
        this.midiText = midiText;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$youtubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Override
    public void realmSet$youtubeVideoDuration(long youtubeVideoDuration) {
        this.youtubeVideoDuration = youtubeVideoDuration;
    }
}
