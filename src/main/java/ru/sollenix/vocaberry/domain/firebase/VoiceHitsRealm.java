/*
 * Stores, as a Realm object, a named set of VoiceHitsModel entries keyed by voiceHitsName, and
 * turns one chosen entry into a MIDI file for a listener. midiFile looks the entry up by guid
 * through voice, asks it for its MIDI, calls resetIfToneDiffNotNull on the result and then passes
 * it to the listener.
 */
package ru.sollenix.vocaberry.domain.firebase;

import com.annimon.stream.Stream;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class VoiceHitsRealm extends RealmObject implements Serializable {

    @PrimaryKey
    private String voiceHitsName;

    private RealmList<VoiceHitsModel> voicesShow;

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public VoiceHitsRealm() {

    }

    @JsonIgnore
    public VoiceHitsRealm(RealmList<VoiceHitsModel> voices) {
        setVoicesShow(voices);
    }


    public String getVoiceHitsName() {
        return voiceHitsName;
    }

    public void setVoiceHitsName(String voiceHitsName) {
        this.voiceHitsName = voiceHitsName;
    }


    public RealmList<VoiceHitsModel> getVoicesShow() {
        return voicesShow;
    }

    public void setVoicesShow(RealmList<VoiceHitsModel> voicesShow) {
        this.voicesShow = voicesShow;
    }


    /**
     * Returns without calling the listener when the list is null or empty.
     */
    public void midiFile(GenerateListener generateListener, String guid) {
        if (getVoicesShow() == null || getVoicesShow().isEmpty()) {
            return;
        }
        VoiceHitsModel voiceHitsModel = voice(guid);
        voiceHitsModel.getMidi((vbMidiFile) -> {
            vbMidiFile.resetIfToneDiffNotNull();
            generateListener.generated(vbMidiFile);
        });
    }

    /**
     * Returns the first entry whose guid equals the argument; get throws when none matches.
     */
    public VoiceHitsModel voice(String guid) {
        return Stream.ofNullable(getVoicesShow())
                .filter(voiceHitsModel -> voiceHitsModel.getGuId().equals(guid))
                .findFirst()
                .get();
    }

}
