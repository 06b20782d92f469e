/*
 * Reports each user action to three analytics backends: Firebase Analytics, Amplitude and
 * AppMetrica (the YandexMetrica API). Errors go to Firebase Crashlytics. Most send methods build
 * the same payload twice: an Android Bundle for Firebase, and a Map that goes to AppMetrica as is
 * and to Amplitude after createJsonObject turns it into a JSONObject. They then log one event name
 * to each backend inside a single try block. The clients come from initAnalytics or a constructor
 * and must be set before any send. The profile id from setUserProfileId must be set before user
 * properties can reach AppMetrica. The user-property methods write to Amplitude's default
 * instance, to Firebase user properties and to an AppMetrica profile, not as events.
 */
package ru.sollenix.vocaberry.view;

import android.os.Bundle;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sound.AudioSettings;

/**
 * Shared state is the lazily created instance, the two injected clients and the AppMetrica profile
 * id. No method here locks or synchronizes access to them.
 */
public class AnalyticEvents {

    /**
     * Created on the first getInstance call. Objects built through the public constructors are
     * separate and do not share the clients injected into this one.
     */
    private static AnalyticEvents instance;
    /**
     * Null until initAnalytics or the one-argument constructor runs. A send that reaches a null
     * client throws NullPointerException inside its try. Any backend later in that method's call
     * order is skipped for that event, and the error is reported through sendingError.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Used only for events. The user-property methods call Amplitude.getInstance() instead, so the
     * client injected here does not decide where Amplitude identify calls go.
     */
    private AmplitudeClient amplitudeClient;
    /**
     * Gates sendUserPropertiesToYandexAnalytics: while this is null or empty, AppMetrica receives
     * no user properties at all.
     */
    private String userProfileId;

    /**
     * Leaves both clients null, so initAnalytics must follow before any send reaches a backend.
     */
    public AnalyticEvents() {}

    /**
     * Check-then-create with no locking: the first caller builds the instance and every later call
     * returns that same object.
     */
    public static AnalyticEvents getInstance() {
        if (instance == null) {
            instance = new AnalyticEvents();
        }
        return instance;
    }

    /**
     * Affects only user-property calls made after it. Properties sent earlier while the id was
     * missing were skipped for AppMetrica and are not resent.
     */
    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    /**
     * Replaces both clients at once. Passing null for either one makes later sends fail at that
     * backend's call, as described for the fields.
     */
    public void initAnalytics(FirebaseAnalytics firebaseAnalytics, AmplitudeClient amplitudeClient) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.amplitudeClient = amplitudeClient;
    }

    /**
     * Sets only the Firebase client. amplitudeClient stays null, and sendKaraokeRate is the only
     * method that checks it before use, so the other sends stop at their Amplitude call.
     */
    public AnalyticEvents(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Event with no parameters, sent in the order Firebase, Amplitude, AppMetrica. If one call
     * throws, the ones after it are skipped and the message goes to sendingError.
     */
    public void sendRateEvent() {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendRateEvent");
            firebaseAnalytics.logEvent("rate_this_app", null);
            amplitudeClient.logEvent("rate_this_app");
            YandexMetrica.reportEvent("rate_this_app");
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Records the gender as an event parameter under the key gender, not as a user property. The
     * Bundle and the map carry the same single value.
     */
    public void setGender(String genderValue) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "set gender: " + genderValue);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            map.put("gender", genderValue);
            bundle.putString("gender", genderValue);
            firebaseAnalytics.logEvent("set_gender", bundle);
            amplitudeClient.logEvent("set_gender", createJsonObject(map));
            YandexMetrica.reportEvent("set_gender", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Reaches only Firebase and Amplitude; AppMetrica gets nothing. The Amplitude call is skipped
     * rather than failing when no Amplitude client was injected.
     */
    public void sendKaraokeRate() {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendKaraokeRate");
            firebaseAnalytics.logEvent("rate_karaoke_app", null);
            if (amplitudeClient != null) {
                amplitudeClient.logEvent("rate_karaoke_app");
            }
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The Logcat trace sits outside the try. A failure here is written only to Logcat through
     * Log.e, so no Crashlytics breadcrumb is added, unlike the sendingError path the other sends
     * use.
     */
    public void sendVocaberryRate() {
        Log.d(AnalyticEvents.class.getSimpleName(), "sendVocaberryRate");
        try {
            firebaseAnalytics.logEvent("rate_vocaberry_app", null);
            amplitudeClient.logEvent("rate_vocaberry_app");
            YandexMetrica.reportEvent("rate_vocaberry_app");
        } catch (Exception e) {
            Log.e(AnalyticEvents.class.getSimpleName(), "error: " + e.getMessage());
        }
    }

    /**
     * Sends both raw values plus a combined string. Because the float is concatenated, bufferSize
     * 512 and sampleRate 44100.0f give together = 512:44100.0.
     */
    public void sendSoundSettings(int bufferSize, float sampleRate) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendSoundSettings: bufferSize: " + bufferSize + " sampleRate: " + sampleRate);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("buffer_size", bufferSize);
            map.put("buffer_size", bufferSize);
            bundle.putFloat("sample_rate", sampleRate);
            map.put("sample_rate", sampleRate);
            bundle.putString("together", bufferSize + ":" + sampleRate);
            map.put("together", bufferSize + ":" + sampleRate);
            firebaseAnalytics.logEvent("sound_settings", bundle);
            amplitudeClient.logEvent("sound_settings", createJsonObject(map));
            YandexMetrica.reportEvent("sound_settings", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Shares the event name buy_voices with buyVoices, which sends only the count. This variant
     * adds amount_usd as a float.
     */
    public void sendBuyVoices(int count, float amountUsd) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "buy voices: count " + count + " amountUsd " + amountUsd);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("count", count);
            map.put("count", count);
            bundle.putFloat("amount_usd", amountUsd);
            map.put("amount_usd", amountUsd);
            firebaseAnalytics.logEvent("buy_voices", bundle);
            amplitudeClient.logEvent("buy_voices", createJsonObject(map));
            YandexMetrica.reportEvent("buy_voices", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The caller-supplied when string goes out unchanged next to the integer count.
     */
    public void sendCongratsWithVotes(int count, String when) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "congrats with votes " + count + " when " + when);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("count", count);
            map.put("count", count);
            bundle.putString("when", when);
            map.put("when", when);
            firebaseAnalytics.logEvent("congrats_with_votes", bundle);
            amplitudeClient.logEvent("congrats_with_votes", createJsonObject(map));
            YandexMetrica.reportEvent("congrats_with_votes", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }


    /**
     * Records a non-fatal exception straight in Crashlytics through its singleton. It does not
     * depend on initAnalytics or on either injected client.
     */
    public void report(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Adds a Crashlytics log line, which is attached to the next crash or non-fatal report rather
     * than sent on its own.
     */
    public void log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

    /**
     * Every catch block here except the one in sendVocaberryRate lands in this method. The message
     * is often null, for example from a NullPointerException with no detail message, and then the
     * Logcat text reads Error: null.
     */
    public  void sendingError(String message) {
        Log.e(AnalyticEvents.class.getSimpleName(), "Error: " + message);
        log(message);
    }

    /**
     * The argument becomes the event name itself. The name parameter goes only into the map, so
     * Amplitude and AppMetrica see it, while Firebase gets an empty Bundle. Amplitude is called
     * first here.
     */
    public void sendClickEvent(String eventName) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickEvent: " + eventName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            map.put("name", eventName);
            amplitudeClient.logEvent(eventName, createJsonObject(map));
            YandexMetrica.reportEvent(eventName, map);
            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }
    /**
     * The enum is sent as its constant name. lessonName may be null: the Bundle and the AppMetrica
     * map keep the null, but createJsonObject leaves the key out of Amplitude's JSON.
     */
    public void sendClickProButton(ProTransitionPlace place, String lessonName) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickProButton: " + place.name());
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("place", place.name());
            map.put("place", place.name());
            bundle.putString("lessonName", lessonName);
            map.put("lessonName", lessonName);
            firebaseAnalytics.logEvent("click_on_pro", bundle);
            amplitudeClient.logEvent("click_on_pro", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_pro", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The full value joins the low and high note names with a hyphen: low name L and high name H
     * give L-H. The MIDI numbers are sent as ints. A null vocalRange throws in the Log.d line,
     * before any backend is called.
     */
    public void sendChangeVoiceRangeEvent(VbVocalRange vocalRange) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendChangeVoiceRangeEvent: " + vocalRange.toString());
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("full", vocalRange.getLowNote().fullName() + "-" + vocalRange.getHighNote().fullName());
            map.put("full", vocalRange.getLowNote().fullName() + "-" + vocalRange.getHighNote().fullName());
            bundle.putString("lowNoteSign", vocalRange.getLowNote().fullName());
            map.put("lowNoteSign", vocalRange.getLowNote().fullName());
            bundle.putString("highNoteSign", vocalRange.getHighNote().fullName());
            map.put("highNoteSign", vocalRange.getHighNote().fullName());
            bundle.putInt("lowNoteMidi", vocalRange.getLowNote().getMidi());
            map.put("lowNoteMidi", vocalRange.getLowNote().getMidi());
            bundle.putInt("highNoteMidi", vocalRange.getHighNote().getMidi());
            map.put("highNoteMidi", vocalRange.getHighNote().getMidi());
            firebaseAnalytics.logEvent("set_vocal_range", bundle);
            amplitudeClient.logEvent("set_vocal_range", createJsonObject(map));
            YandexMetrica.reportEvent("set_vocal_range", map);
            // User properties are updated only after all three event calls succeed. If any backend
            // throws first, the vocal range properties stay unchanged.
            setVocalRangeUserProperties(vocalRange.getLowNote(), vocalRange.getHighNote());
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }
    /**
     * Firebase receives click_on_lessons, while Amplitude and AppMetrica receive click_on_lesson,
     * the same name sendClickOnLesson uses. A null level throws while unboxing in putInt, before
     * any backend is called.
     */
    public void sendClickLessonByLevel(Integer level) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickLessonByLevel: " + level);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("level", level);
            map.put("level", level);
            firebaseAnalytics.logEvent("click_on_lessons", bundle);
            amplitudeClient.logEvent("click_on_lesson", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_lesson", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sends the enum constant name as place. Renaming a GoToVocalRangePlace constant changes the
     * value the backends record.
     */
    public void sendGoToVocalRange(GoToVocalRangePlace place) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendGoToVocalRange: " + place.name());
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("place", place.name());
            map.put("place", place.name());
            firebaseAnalytics.logEvent("go_to_vocal_range", bundle);
            amplitudeClient.logEvent("go_to_vocal_range", createJsonObject(map));
            YandexMetrica.reportEvent("go_to_vocal_range", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Song name and language go out unchanged under name and lang.
     */
    public void sendClickOnTheVoiceSong(String name, String lang) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnTheVoiceSong: " + name);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("name", name);
            map.put("name", name);
            bundle.putString("lang", lang);
            map.put("lang", lang);
            firebaseAnalytics.logEvent("click_on_the_voice_song", bundle);
            amplitudeClient.logEvent("click_on_the_voice_song", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_the_voice_song", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same payload shape as sendClickOnTheVoiceSong, under the event name
     * click_on_the_voice_video.
     */
    public void sendClickOnTheVoiceVideo(String name, String lang) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnTheVoiceVideo: " + name);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("name", name);
            map.put("name", name);
            bundle.putString("lang", lang);
            map.put("lang", lang);
            firebaseAnalytics.logEvent("click_on_the_voice_video", bundle);
            amplitudeClient.logEvent("click_on_the_voice_video", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_the_voice_video", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The guide argument is sent under the key guid. A null level throws during unboxing, before
     * any backend is called.
     */
    public void sendClickOnLesson(String name, String lang, String guide, Integer level) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnLesson: " + name);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("name", name);
            map.put("name", name);
            bundle.putString("lang", lang);
            map.put("lang", lang);
            bundle.putString("guid", guide);
            map.put("guid", guide);
            bundle.putInt("level", level);
            map.put("level", level);
            firebaseAnalytics.logEvent("click_on_lesson", bundle);
            amplitudeClient.logEvent("click_on_lesson", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_lesson", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Single-parameter event keyed by videoId, sent Firebase first, then Amplitude and AppMetrica.
     */
    public void sendClickOnYoutubeMusicVideo(String videoId) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnYoutubeMusicVideo: " + videoId);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("videoId", videoId);
            map.put("videoId", videoId);
            firebaseAnalytics.logEvent("click_youtube_music_video", bundle);
            amplitudeClient.logEvent("click_youtube_music_video", createJsonObject(map));
            YandexMetrica.reportEvent("click_youtube_music_video", map);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same payload as the click variant, but Amplitude is called first and Firebase last, so a
     * Firebase failure no longer blocks the other two.
     */
    public void sendPlayOnYoutubeMusicVideo(String videoId) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendPlayOnYoutubeMusicVideo: " + videoId);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("videoId", videoId);
            map.put("videoId", videoId);
            amplitudeClient.logEvent("play_youtube_music_video", createJsonObject(map));
            YandexMetrica.reportEvent("play_youtube_music_video", map);
            firebaseAnalytics.logEvent("play_youtube_music_video", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same videoId payload as the play event, under fullscreen_youtube_music_video.
     */
    public void sendFullscreenYoutubeMusicVideo(String videoId) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendFullscreenYoutubeMusicVideo: " + videoId);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("videoId", videoId);
            map.put("videoId", videoId);
            amplitudeClient.logEvent("fullscreen_youtube_music_video", createJsonObject(map));
            YandexMetrica.reportEvent("fullscreen_youtube_music_video", map);
            firebaseAnalytics.logEvent("fullscreen_youtube_music_video", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sends the day name exactly as the caller passes it.
     */
    public void sendClickCourseFromZeroOnDay(String dayName) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickCourseFromZeroOnDay: " + dayName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("dayName", dayName);
            map.put("dayName", dayName);
            amplitudeClient.logEvent("click_course_from_zero_on_day", createJsonObject(map));
            YandexMetrica.reportEvent("click_course_from_zero_on_day", map);
            firebaseAnalytics.logEvent("click_course_from_zero_on_day", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Both languages go out. The Logcat trace shows only the target language.
     */
    public void sendChangeAppLang(String fromLang, String toLang) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendChangeAppLang: " + toLang);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("fromLang", fromLang);
            map.put("fromLang", fromLang);
            bundle.putString("toLang", toLang);
            map.put("toLang", toLang);
            amplitudeClient.logEvent("change_app_lang", createJsonObject(map));
            YandexMetrica.reportEvent("change_app_lang", map);
            firebaseAnalytics.logEvent("change_app_lang", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The lists are copied because Bundle.putStringArrayList takes an ArrayList. Passing a null
     * list makes the copy throw before any backend is called.
     */
    public void sendChangeSongsLang(List<String> fromLangs, List<String> toLangs) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendChangeSongsLang: " + fromLangs);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putStringArrayList("fromLangs", new ArrayList<>(fromLangs));
            map.put("fromLangs", new ArrayList<>(fromLangs));
            bundle.putStringArrayList("toLangs", new ArrayList<>(toLangs));
            map.put("toLangs", new ArrayList<>(toLangs));
            amplitudeClient.logEvent("change_songs_lang", createJsonObject(map));
            YandexMetrica.reportEvent("change_songs_lang", map);
            firebaseAnalytics.logEvent("change_songs_lang", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Song and artist names go out as separate keys. They are not combined here, unlike in
     * sendVotedForSong.
     */
    public void sendClickOnSong(String songName, String artistName) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnSong: " + songName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("songName", songName);
            map.put("songName", songName);
            bundle.putString("artistName", artistName);
            map.put("artistName", artistName);
            amplitudeClient.logEvent("click_on_song", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_song", map);
            firebaseAnalytics.logEvent("click_on_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sends the raw search query.
     */
    public void sendSearchFoundSongs(String query) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendSearchFoundSongs: " + query);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("query", query);
            map.put("query", query);
            amplitudeClient.logEvent("search_found_songs", createJsonObject(map));
            YandexMetrica.reportEvent("search_found_songs", map);
            firebaseAnalytics.logEvent("search_found_songs", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }


    /**
     * Overload without a lesson name. Both the exercise type and the section go out as enum
     * constant names, and the Logcat trace prints the finished Bundle.
     */
    public void sendClickOnExercise(String exerciseGuid, String exerciseName, ClickOnExerciseType type, ClickOnExerciseSection section) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("guid", exerciseGuid);
            map.put("guid", exerciseGuid);
            bundle.putString("name", exerciseName);
            map.put("name", exerciseName);
            bundle.putString("type", type.name());
            map.put("type", type.name());
            bundle.putString("section", section.name());
            map.put("section", section.name());
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnExercise: " + bundle);
            amplitudeClient.logEvent("click_on_exercise", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_exercise", map);
            firebaseAnalytics.logEvent("click_on_exercise", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same as the four-argument overload, plus lesson_name. Both overloads log the same event
     * name, so the backends can tell the calls apart only by whether that key is present.
     */
    public void sendClickOnExercise(String exerciseGuid, String exerciseName, ClickOnExerciseType type, ClickOnExerciseSection section, String lessonName) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("guid", exerciseGuid);
            map.put("guid", exerciseGuid);
            bundle.putString("name", exerciseName);
            map.put("name", exerciseName);
            bundle.putString("type", type.name());
            map.put("type", type.name());
            bundle.putString("section", section.name());
            map.put("section", section.name());
            bundle.putString("lesson_name", lessonName);
            map.put("lesson_name", lessonName);
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnExercise: " + bundle);
            amplitudeClient.logEvent("click_on_exercise", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_exercise", map);
            firebaseAnalytics.logEvent("click_on_exercise", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Only the Bundle is filled by hand, and the loop below copies it into the map, so both
     * payloads always hold the same keys. The int offsets are widened and stored as longs.
     */
    public void changeKey(String fromTonality, int fromTonalityDiff, String toTonality, int toTonalityDiff, String songFullName, String songId) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("from_tonality", fromTonality);
            bundle.putString("to_tonality", toTonality);
            bundle.putLong("from_tonality_diff", fromTonalityDiff);
            bundle.putLong("to_tonality_diff", toTonalityDiff);
            bundle.putString("full_name", songFullName);
            bundle.putString("song_id", songId);
            // Copies every Bundle entry with its stored type, so the map receives Long values for
            // the two tonality offsets.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }
            Log.d(AnalyticEvents.class.getSimpleName(), "change key: " + bundle.toString());
            amplitudeClient.logEvent("change_key", createJsonObject(map));
            YandexMetrica.reportEvent("change_key", map);
            firebaseAnalytics.logEvent("change_key", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Count-only form of the buy_voices event. Its map is built by copying from the Bundle.
     */
    public void buyVoices(int count) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("count", count);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }
            Log.d(AnalyticEvents.class.getSimpleName(), "buy voices: " + bundle.toString());
            amplitudeClient.logEvent("buy_voices", createJsonObject(map));
            YandexMetrica.reportEvent("buy_voices", map);
            firebaseAnalytics.logEvent("buy_voices", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The place goes out as a ChangeTonalityPlace constant name. A null diff throws while unboxing
     * in putInt, before any backend is called.
     */
    public void sendChangeTonality(Integer diff, String value, ChangeTonalityPlace place, String dayFromZero, String lessonName) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("diff", diff);
            map.put("diff", diff);
            bundle.putString("value", value);
            map.put("value", value);
            bundle.putString("place", place.name());
            map.put("place", place.name());
            bundle.putString("dayFromZero", dayFromZero);
            map.put("dayFromZero", dayFromZero);
            bundle.putString("lessonName", lessonName);
            map.put("lessonName", lessonName);
            Log.d(AnalyticEvents.class.getSimpleName(), "sendChangeTonality: " + bundle);
            amplitudeClient.logEvent("change_tonality", createJsonObject(map));
            YandexMetrica.reportEvent("change_tonality", map);
            firebaseAnalytics.logEvent("change_tonality", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Uses the event change_language with the keys from and to. This is separate from
     * change_app_lang, which sendChangeAppLang sends with the keys fromLang and toLang.
     */
    public void changeLanguage(String langFrom, String langTo) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("from", langFrom);
            map.put("from", langFrom);
            bundle.putString("to", langTo);
            map.put("to", langTo);
            Log.d(AnalyticEvents.class.getSimpleName(), "changeLanguage: " + bundle);
            amplitudeClient.logEvent("change_language", createJsonObject(map));
            YandexMetrica.reportEvent("change_language", map);
            firebaseAnalytics.logEvent("change_language", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The percentages are sent as floats. A non-finite value such as NaN is rejected by
     * JSONObject, so it is missing only from Amplitude's copy. The Logcat trace runs only after
     * all three sends succeed.
     */
    public void sendScrollAnExercise(float fromPerc, float toPerc, String songFullName, String exerciseGuid) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putFloat("fromPerc", fromPerc);
            map.put("fromPerc", fromPerc);
            bundle.putFloat("toPerc", toPerc);
            map.put("toPerc", toPerc);
            bundle.putString("full_name", songFullName);
            map.put("full_name", songFullName);
            // The exerciseGuid argument is reported under enExerciseGuid.
            bundle.putString("enExerciseGuid", exerciseGuid);
            map.put("enExerciseGuid", exerciseGuid);
            amplitudeClient.logEvent("scroll_an_exercise", createJsonObject(map));
            YandexMetrica.reportEvent("scroll_an_exercise", map);
            firebaseAnalytics.logEvent("scroll_an_exercise", bundle);
            Log.d(AnalyticEvents.class.getSimpleName(), "sendScrollAnExercise: " + bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }


    /**
     * Every boxed parameter is unboxed by putInt or putBoolean, so a null in any of them throws
     * before any backend is called. activeRecordingDuration is reported as singingDurationSec.
     */
    public void sendCloseSong(Integer positionSec, Boolean useHeadphones, Integer durationSec, Integer bpm, Integer noteCount, String songFullName, String selectionEn, String songId, Integer activeRecordingDuration, String tonality) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("positionSec", positionSec);
            bundle.putBoolean("useHeadphones", useHeadphones);
            bundle.putInt("durationSec", durationSec);
            bundle.putInt("bpm", bpm);
            bundle.putInt("noteCount", noteCount);
            bundle.putInt("singingDurationSec", activeRecordingDuration);
            bundle.putString("full_name", songFullName);
            bundle.putString("selection_en", selectionEn);

            bundle.putString("tonality", tonality);
            bundle.putString("song_id", songId);


            // Fills the map from the Bundle, so the Amplitude and AppMetrica payloads always match
            // the Firebase one key for key.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }
            Log.d(AnalyticEvents.class.getSimpleName(), "sendCloseSong: " + songFullName + "bundle: " + bundle);
            amplitudeClient.logEvent("close_song", createJsonObject(map));
            YandexMetrica.reportEvent("close_song", map);
            firebaseAnalytics.logEvent("close_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same shape as sendCloseSong, with resultPercent in place of positionSec and an extra int
     * tonality_diff. The Logcat trace runs before the map is filled.
     */
    public void sendFinishSong(Integer resultPercent, Boolean useHeadphones, Integer durationSec, Integer bpm, Integer noteCount, String songFullName, String selectionEn, String songId, Integer activeRecordingDuration, String tonality, int tonalityDiff) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("resultPercent", resultPercent);
            bundle.putBoolean("useHeadphones", useHeadphones);
            bundle.putInt("durationSec", durationSec);
            bundle.putInt("bpm", bpm);
            bundle.putInt("noteCount", noteCount);
            bundle.putInt("singingDurationSec", activeRecordingDuration);
            bundle.putString("full_name", songFullName);
            bundle.putString("song_id", songId);
            bundle.putInt("tonality_diff", tonalityDiff);
            bundle.putString("tonality", tonality);
            bundle.putString("selection_en", selectionEn);
            Log.d(AnalyticEvents.class.getSimpleName(), "send finish song: " + songFullName + "bundle: " + bundle);

            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }

            amplitudeClient.logEvent("finish_song", createJsonObject(map));
            YandexMetrica.reportEvent("finish_song", map);
            firebaseAnalytics.logEvent("finish_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Unlike the song close event, each value is put into both containers by hand. A key added to
     * only one of them reaches only that container's backends.
     */
    public void sendCloseExercise(Integer positionSec, Boolean useHeadphones, Integer durationSec, Integer bpm, Integer noteCount, String songFullName, String enExerciseGuid, Integer activeRecordingDuration) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("positionSec", positionSec);
            map.put("positionSec", positionSec);
            bundle.putBoolean("useHeadphones", useHeadphones);
            map.put("useHeadphones", useHeadphones);
            bundle.putInt("durationSec", durationSec);
            map.put("durationSec", durationSec);
            bundle.putInt("bpm", bpm);
            map.put("bpm", bpm);
            bundle.putInt("noteCount", noteCount);
            map.put("noteCount", noteCount);
            bundle.putInt("singingDurationSec", activeRecordingDuration);
            map.put("singingDurationSec", activeRecordingDuration);
            bundle.putString("full_name", songFullName);
            map.put("full_name", songFullName);
            bundle.putString("enExerciseGuid", enExerciseGuid);
            map.put("enExerciseGuid", enExerciseGuid);

            Log.d(AnalyticEvents.class.getSimpleName(), "sendCloseExercise: " + songFullName + "bundle: " + bundle);
            amplitudeClient.logEvent("close_exercise", createJsonObject(map));
            YandexMetrica.reportEvent("close_exercise", map);
            firebaseAnalytics.logEvent("close_exercise", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Exercise finish event: the close-exercise fields with resultPercent in place of positionSec,
     * plus lesson_name.
     */
    public void sendFinishExercise(Integer resultPercent, Boolean useHeadphones, Integer durationSec, Integer bpm, Integer noteCount, String songFullName, String enExerciseGuid, Integer activeRecordingDuration, String lessonName) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("resultPercent", resultPercent);
            map.put("resultPercent", resultPercent);
            bundle.putBoolean("useHeadphones", useHeadphones);
            map.put("useHeadphones", useHeadphones);
            bundle.putInt("durationSec", durationSec);
            map.put("durationSec", durationSec);
            bundle.putInt("bpm", bpm);
            map.put("bpm", bpm);
            bundle.putInt("noteCount", noteCount);
            map.put("noteCount", noteCount);
            bundle.putInt("singingDurationSec", activeRecordingDuration);
            map.put("singingDurationSec", activeRecordingDuration);
            bundle.putString("full_name", songFullName);
            map.put("full_name", songFullName);
            bundle.putString("enExerciseGuid", enExerciseGuid);
            map.put("enExerciseGuid", enExerciseGuid);
            bundle.putString("lesson_name", lessonName);
            map.put("lesson_name", lessonName);
            Log.d(AnalyticEvents.class.getSimpleName(), "sendFinishExercise: " + songFullName + "bundle: " + bundle);

            amplitudeClient.logEvent("finish_exercise", createJsonObject(map));
            YandexMetrica.reportEvent("finish_exercise", map);
            firebaseAnalytics.logEvent("finish_exercise", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The two volume-like floats go out as floats and vocalNotesVolume as an int. A null
     * vocalNotesVolume throws during unboxing, before any backend is called.
     */
    public void sendChangeSoundSettings(float musicVolume, float micSensitive, Integer vocalNotesVolume, String enExerciseName, String enExerciseGuid) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendChangeSoundSettings: " + enExerciseName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putFloat("musicVolume", musicVolume);
            map.put("musicVolume", musicVolume);
            bundle.putFloat("micSensitive", micSensitive);
            map.put("micSensitive", micSensitive);
            bundle.putInt("vocalNotesVolume", vocalNotesVolume);
            map.put("vocalNotesVolume", vocalNotesVolume);
            bundle.putString("enExerciseName", enExerciseName);
            map.put("enExerciseName", enExerciseName);
            bundle.putString("enExerciseGuid", enExerciseGuid);
            map.put("enExerciseGuid", enExerciseGuid);
            amplitudeClient.logEvent("change_sound_settings", createJsonObject(map));
            YandexMetrica.reportEvent("change_sound_settings", map);
            firebaseAnalytics.logEvent("change_sound_settings", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * After the purchase event reaches all three backends, it marks the user as a purchaser
     * through setUserPropertiesPurchase. If any event call throws, the user properties are not
     * updated.
     */
    public void sendPurchase(String inAppId, String type, String place) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("inAppId", inAppId);
            map.put("inAppId", inAppId);
            bundle.putString("type", type);
            map.put("type", type);
            bundle.putString("place", place);
            map.put("place", place);
            amplitudeClient.logEvent("purchase", createJsonObject(map));
            YandexMetrica.reportEvent("purchase", map);
            firebaseAnalytics.logEvent("purchase", bundle);
            Log.d(AnalyticEvents.class.getSimpleName(), "sendPurchase: " + bundle);
            setUserPropertiesPurchase(true, inAppId, type);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The username argument is sent under the key email.
     */
    public void sendAuthorizedInVoting(String username) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendAuthorizedInVoting: " + username);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("email", username);
            map.put("email", username);
            amplitudeClient.logEvent("authorized_in_voting", createJsonObject(map));
            YandexMetrica.reportEvent("authorized_in_voting", map);
            firebaseAnalytics.logEvent("authorized_in_voting", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sends all four fields, the free-text comment included, as given.
     */
    public void sendSongAddedInVoting(String songName, String artistName, String lang, String comment) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendSongAddedInVoting: " + songName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("songName", songName);
            map.put("songName", songName);
            bundle.putString("artistName", artistName);
            map.put("artistName", artistName);
            bundle.putString("lang", lang);
            map.put("lang", lang);
            bundle.putString("comment", comment);
            map.put("comment", comment);
            amplitudeClient.logEvent("song_added_in_voting", createJsonObject(map));
            YandexMetrica.reportEvent("song_added_in_voting", map);
            firebaseAnalytics.logEvent("song_added_in_voting", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The place goes out as a ClickOnBuyVotePlace constant name. A null place throws in the Log.d
     * concatenation? No: the concatenation prints null, and place.name() then throws, before any
     * backend is called.
     */
    public void sendClickOnBuyVote(ClickOnBuyVotePlace place) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnBuyVote: " + place);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("place", place.name());
            map.put("place", place.name());
            amplitudeClient.logEvent("click_on_buy_vote", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_buy_vote", map);
            firebaseAnalytics.logEvent("click_on_buy_vote", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The username is sent under the key email, as in the other account events.
     */
    public void sendClickLogout(String username) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickLogout: " + username);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("email", username);
            map.put("email", username);
            amplitudeClient.logEvent("click_logout", createJsonObject(map));
            YandexMetrica.reportEvent("click_logout", map);
            firebaseAnalytics.logEvent("click_logout", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sends the username as email and the display name as name.
     */
    public void sendClickOnEditProfile(String username, String name) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnEditProfile: " + username);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("email", username);
            map.put("email", username);
            bundle.putString("name", name);
            map.put("name", name);
            amplitudeClient.logEvent("click_on_edit_profile", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_edit_profile", map);
            firebaseAnalytics.logEvent("click_on_edit_profile", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same payload as the edit-profile event, under click_on_save_profile.
     */
    public void sendClickOnSaveProfile(String username, String name) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickOnSaveProfile: " + username);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("email", username);
            map.put("email", username);
            bundle.putString("name", name);
            map.put("name", name);
            amplitudeClient.logEvent("click_on_save_profile", createJsonObject(map));
            YandexMetrica.reportEvent("click_on_save_profile", map);
            firebaseAnalytics.logEvent("click_on_save_profile", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sends song and artist names as separate keys.
     */
    public void sendClickVoteSong(String songName, String artistName) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickVoteSong: " + songName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("songName", songName);
            map.put("songName", songName);
            bundle.putString("artistName", artistName);
            map.put("artistName", artistName);
            amplitudeClient.logEvent("click_vote_song", createJsonObject(map));
            YandexMetrica.reportEvent("click_vote_song", map);
            firebaseAnalytics.logEvent("click_vote_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * fullName goes only into the map, so only Amplitude and AppMetrica get it. Artist A and song
     * S give A-S. Firebase sees songName, artistName and count.
     */
    public void sendVotedForSong(String songName, String artistName, Integer count) {
        try {
            Log.d(AnalyticEvents.class.getSimpleName(), "sendClickVoteSong: " + songName);
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("songName", songName);
            map.put("songName", songName);
            bundle.putString("artistName", artistName);
            map.put("artistName", artistName);
            map.put("fullName", artistName + "-" + songName);
            bundle.putInt("count", count);
            map.put("count", count);
            amplitudeClient.logEvent("voted_for_song", createJsonObject(map));
            YandexMetrica.reportEvent("voted_for_song", map);
            firebaseAnalytics.logEvent("voted_for_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * No parameters: Amplitude gets an empty JSON object, AppMetrica is called without a map and
     * Firebase gets an empty Bundle.
     */
    public void sendShareVocalRange() {
        try {

            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();

            amplitudeClient.logEvent("share_vocal_range", createJsonObject(map));
            YandexMetrica.reportEvent("share_vocal_range");
            firebaseAnalytics.logEvent("share_vocal_range", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * exercise_name joins the title and guid with a spaced hyphen: title T and guid g give T - g.
     * The guid is also sent alone under guid.
     */
    public void logExerciseFromZeroCompleted(String exerciseGuid, String exerciseTitle, String dayTitle) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("guid", exerciseGuid);
            map.put("guid", exerciseGuid);
            bundle.putString("day_name", dayTitle);
            map.put("day_name", dayTitle);
            bundle.putString("exercise_name", exerciseTitle + " - " + exerciseGuid);
            map.put("exercise_name", exerciseTitle + " - " + exerciseGuid);
            amplitudeClient.logEvent("finish_exercise_from_zero", createJsonObject(map));
            YandexMetrica.reportEvent("finish_exercise_from_zero", map);
            firebaseAnalytics.logEvent("finish_exercise_from_zero", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * One dotted key combines all three values in the order id, artist, song: id 12, artist A and
     * song S give 12.A.S.
     */
    public void logStartSong(String songName, String artistName, String songsId) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();

            bundle.putString("song_name", songsId + "." + artistName + "." + songName);
            map.put("song_name", songsId + "." + artistName + "." + songName);

            amplitudeClient.logEvent("start_song", createJsonObject(map));
            YandexMetrica.reportEvent("start_song", map);
            firebaseAnalytics.logEvent("start_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The id and category name are joined with a dot: id 5 and name N give 5.N.
     */
    public void logCategory(String id, String categoryName) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("id_name", id + "." + categoryName);
            map.put("id_name", id + "." + categoryName);

            amplitudeClient.logEvent("open_category", createJsonObject(map));
            YandexMetrica.reportEvent("open_category", map);
            firebaseAnalytics.logEvent("open_category", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Single song_name parameter taken unchanged from the caller.
     */
    public void sendSuggestedSongEvent(String songName) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();

            bundle.putString("song_name", songName);
            map.put("song_name", songName);

            amplitudeClient.logEvent("suggested_song", createJsonObject(map));
            YandexMetrica.reportEvent("suggested_song", map);
            firebaseAnalytics.logEvent("suggested_song", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Reports the audio settings and the exception's full stack trace under the event
     * audio_buffer_dialog. With sample rate 44100 and buffer 1024 the format gives 44100:1024.
     */
    public void sendDeviceIsNotSupported(AudioSettings settings, Exception exception) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            String samplerateBuffersize = String.format(
                    Locale.getDefault(),
                    "%d:%d",
                    settings.getAudioDispatcherSettings().sampleRate(),
                    settings.getAudioDispatcherSettings().audioBufferSize());
            bundle.putString("samplerate_buffersize", samplerateBuffersize);
            map.put("samplerate_buffersize", samplerateBuffersize);

            // The try-with-resources exists only because StringWriter.close declares IOException.
            // Closing a StringWriter has no effect, so the empty catch is never reached in
            // practice.
            try (StringWriter writer = new StringWriter()) {
                exception.printStackTrace(new PrintWriter(writer));
                String exceptionText = writer.toString();
                bundle.putString("exception", exceptionText);
                map.put("exception", exceptionText);
            } catch (IOException ignored) {
            }

            amplitudeClient.logEvent("audio_buffer_dialog", createJsonObject(map));
            YandexMetrica.reportEvent("audio_buffer_dialog", map);
            firebaseAnalytics.logEvent("audio_buffer_dialog", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Logged as disable_ads_dialog, with the FeatureType constant name as the only parameter.
     */
    public void sendPayClickEvent(AnalyticEvents.FeatureType featureType) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("feature_type", featureType.name());
            map.put("feature_type", featureType.name());

            amplitudeClient.logEvent("disable_ads_dialog", createJsonObject(map));
            YandexMetrica.reportEvent("disable_ads_dialog", map);
            firebaseAnalytics.logEvent("disable_ads_dialog", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same payload as sendPayClickEvent, under watch_ads_dialog.
     */
    public void sendWatchAdsClickEvent(AnalyticEvents.FeatureType featureType) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putString("feature_type", featureType.name());
            map.put("feature_type", featureType.name());

            amplitudeClient.logEvent("watch_ads_dialog", createJsonObject(map));
            YandexMetrica.reportEvent("watch_ads_dialog", map);
            firebaseAnalytics.logEvent("watch_ads_dialog", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * No parameters: Amplitude gets an empty JSON object and AppMetrica the name alone.
     */
    public void sendBuyDisableAdsEvent() {
        try {
            Bundle bundle = new Bundle();
            amplitudeClient.logEvent("buy_disable_ads", createJsonObject(new HashMap<>()));
            YandexMetrica.reportEvent("buy_disable_ads");
            firebaseAnalytics.logEvent("buy_disable_ads", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Amplitude gets null properties here rather than an empty object. Firebase gets an empty
     * Bundle.
     */
    public void sendLinkToVocaberryClickedEvent() {
        try {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("vocaberry_link", bundle);
            amplitudeClient.logEvent("vocaberry_link", null);
            YandexMetrica.reportEvent("vocaberry_link");
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same structure as the link event above, under karaoke_link.
     */
    public void sendLinkToKaraokeClickedEvent() {
        try {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("karaoke_link", bundle);
            amplitudeClient.logEvent("karaoke_link", null);
            YandexMetrica.reportEvent("karaoke_link");
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Copies each entry into a new JSONObject in its own try. A key whose value JSONObject
     * rejects, such as a NaN float, is logged and dropped while the rest are kept. A null value
     * leaves its key out.
     */
    private JSONObject createJsonObject(Map<String, Object> values) {
        JSONObject jsonObject = new JSONObject();
        for (String key : values.keySet()) {
            try {
                Object value = values.get(key);
                jsonObject.put(key, value);
            } catch (JSONException e) {
                Log.e(AnalyticEvents.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Amplitude receives subscription as yes or no, while Firebase and AppMetrica receive true or
     * false from String.valueOf. purchase_id and type are set only when hasPurchase is true.
     * Amplitude goes through its default instance, not the injected client.
     */
    public void setUserPropertiesPurchase(boolean hasPurchase, String purchaseId, String type) {
        try {
            Identify identify = new Identify();
            Map<String, String> mapUserProperties = new HashMap<>();
            mapUserProperties.put("subscription", String.valueOf(hasPurchase));
            if (hasPurchase) {
                identify.set("subscription", "yes")
                        .set("purchase_id", purchaseId)
                        .set("type", type);
                mapUserProperties.put("purchase_id", purchaseId);
                mapUserProperties.put("type", type);
            } else {
                identify.set("subscription", "no");
            }
            Amplitude.getInstance().identify(identify);
            sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
            sendUserPropertiesToYandexAnalytics(mapUserProperties);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Sets one Firebase user property per map entry. If no Firebase client was injected, the first
     * setUserProperty throws and the rest are skipped.
     */
    private void sendUserPropertiesToFirebaseAnalytics(Map<String, String> mapUserProperties) {
        try {
            for (String key : mapUserProperties.keySet()) {
                firebaseAnalytics.setUserProperty(key, mapUserProperties.get(key));
            }
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Returns at once without a profile id. Otherwise it turns every entry into a custom string
     * attribute, binds the id with setUserProfileID, then reports the built profile, so the id is
     * set again on every call.
     */
    private void sendUserPropertiesToYandexAnalytics(Map<String, String> mapUserProperties) {
        if (userProfileId == null || userProfileId.isEmpty()) {
            return;
        }
        try {
            UserProfile.Builder userProfileBuilder = UserProfile.newBuilder();
            for (String key : mapUserProperties.keySet()) {
                userProfileBuilder.apply(Attribute.customString(key).withValue(mapUserProperties.get(key)));
            }
            YandexMetrica.setUserProfileID(userProfileId);
            YandexMetrica.reportUserProfile(userProfileBuilder.build());
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Not wrapped in a try, so an exception from the Amplitude identify call reaches the caller.
     * The two helper calls catch their own failures.
     */
    public void setUserPropertyAuthorization(boolean success) {
        Map<String, String> mapUserProperties = new HashMap<>();
        mapUserProperties.put("authorization", String.valueOf(success));

        // Amplitude stores a boolean, while the other two backends get the text true or false.
        Identify identify = new Identify();
        identify.set("authorization", success);
        Amplitude.getInstance().identify(identify);

        sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
        sendUserPropertiesToYandexAnalytics(mapUserProperties);
    }

    /**
     * Same three-backend pattern for prediction_spend. Amplitude keeps the boolean, and the others
     * get its string form.
     */
    public void setPredictionSpendUserProperty(boolean success) {
        Identify identify = new Identify();
        identify.set("prediction_spend", success);
        Amplitude.getInstance().identify(identify);

        Map<String, String> mapUserProperties = new HashMap<>();
        mapUserProperties.put("prediction_spend", String.valueOf(success));
        sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
        sendUserPropertiesToYandexAnalytics(mapUserProperties);
    }

    /**
     * Same pattern for prediction_finish_lesson, also without a surrounding try.
     */
    public void setPredictionFinishLessonUserProperty(boolean success) {
        Identify identify = new Identify();
        identify.set("prediction_finish_lesson", success);
        Amplitude.getInstance().identify(identify);

        Map<String, String> mapUserProperties = new HashMap<>();
        mapUserProperties.put("prediction_finish_lesson", String.valueOf(success));
        sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
        sendUserPropertiesToYandexAnalytics(mapUserProperties);
    }

    /**
     * Amplitude gets one nested vocal_range object, while Firebase and AppMetrica get the flat
     * keys lowNoteSign and highNoteSign holding the same full names.
     */
    public void setVocalRangeUserProperties(NoteSign minNote, NoteSign maxNote) {
        Identify identify = new Identify();
        Map<String, Object> vocalRangeValues = new HashMap<>();
        vocalRangeValues.put("lowNoteSign", minNote.fullName());
        vocalRangeValues.put("highNoteSign", maxNote.fullName());
        identify.set("vocal_range", vocalRangeValues);
        Amplitude.getInstance().identify(identify);

        Map<String, String> mapUserProperties = new HashMap<>();
        mapUserProperties.put("lowNoteSign", minNote.fullName());
        mapUserProperties.put("highNoteSign", maxNote.fullName());
        sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
        sendUserPropertiesToYandexAnalytics(mapUserProperties);
    }

    /**
     * Sends the speaking_note event through setVoicePitch first, then sets user properties.
     * Amplitude gets a nested speaking_note object, and the others get flat note_sign and midi,
     * with midi turned into text, for example 60 becomes 60.
     */
    public void setSpeakingNote(NoteSign noteSign) {
        setVoicePitch(noteSign);

        Identify identify = new Identify();
        Map<String, Object> speakingNotes = new HashMap<>();
        speakingNotes.put("note_sign", noteSign.fullName());
        speakingNotes.put("midi", noteSign.getMidi());
        identify.set("speaking_note", speakingNotes);
        Amplitude.getInstance().identify(identify);

        Map<String, String> mapUserProperties = new HashMap<>();
        mapUserProperties.put("note_sign", noteSign.fullName());
        mapUserProperties.put("midi", String.valueOf(noteSign.getMidi()));
        sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
        sendUserPropertiesToYandexAnalytics(mapUserProperties);
    }

    /**
     * Builds the Bundle and copies it into the map, then logs the event speaking_note with the
     * note name and its int MIDI number.
     */
    public void setVoicePitch(NoteSign noteSign) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();

            bundle.putString("note_sign", noteSign.fullName());
            bundle.putInt("midi", noteSign.getMidi());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }

            amplitudeClient.logEvent("speaking_note", createJsonObject(map));
            YandexMetrica.reportEvent("speaking_note", map);
            firebaseAnalytics.logEvent("speaking_note", bundle);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    public void setString(String key, String value) {
    }

    /**
     * Sets user properties only and logs no event. Amplitude gets a nested start_song object. The
     * others get each value as text: useHeadphones true and tonalityDiff -2 become true and -2,
     * and a null tonality becomes null.
     */
    public void startSong(boolean useHeadphones, String tonality, int tonalityDiff) {
        try {
            Identify identify = new Identify();
            Map<String, Object> values = new HashMap<>();
            values.put("use_headphones", useHeadphones);
            values.put("tonality", tonality);
            values.put("tonality_diff", tonalityDiff);
            identify.set("start_song", values);
            Amplitude.getInstance().identify(identify);

            Map<String, String> mapUserProperties = new HashMap<>();
            for (String key : values.keySet()) {
                mapUserProperties.put(key, String.valueOf(values.get(key)));
            }
            sendUserPropertiesToFirebaseAnalytics(mapUserProperties);
            sendUserPropertiesToYandexAnalytics(mapUserProperties);
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The difficult argument is reported under level. The map is filled from the Bundle, so all
     * three payloads match. The Logcat trace uses error level and runs only after every send
     * succeeds.
     */
    public void sendStartLesson(int difficult, String name, String guid, String lang, int totalAmountExercise) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("level", difficult);
            bundle.putString("name", name);
            bundle.putString("guid", guid);
            bundle.putString("lang", lang);
            bundle.putInt("total_amount_exercise", totalAmountExercise);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }

            amplitudeClient.logEvent("start_lesson", createJsonObject(map));
            YandexMetrica.reportEvent("start_lesson", map);
            firebaseAnalytics.logEvent("start_lesson", bundle);
            Log.e(AnalyticEvents.class.getSimpleName(), "startLesson: " + bundle.toString());
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * Same payload as sendStartLesson, under the event name finished_lesson.
     */
    public void sendFinishedLesson(int difficult, String name, String guid, String lang, int totalAmountExercise) {
        try {
            Bundle bundle = new Bundle();
            Map<String, Object> map = new HashMap<>();
            bundle.putInt("level", difficult);
            bundle.putString("name", name);
            bundle.putString("guid", guid);
            bundle.putString("lang", lang);
            bundle.putInt("total_amount_exercise", totalAmountExercise);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value);
            }

            amplitudeClient.logEvent("finished_lesson", createJsonObject(map));
            YandexMetrica.reportEvent("finished_lesson", map);
            firebaseAnalytics.logEvent("finished_lesson", bundle);
            Log.e(AnalyticEvents.class.getSimpleName(), "finishedLesson: " + bundle.toString());
        } catch (Exception e) {
            sendingError(e.getMessage());
        }
    }

    /**
     * The constant names are sent as the type value of click_on_exercise, so renaming a constant
     * changes what the backends record.
     */
    public enum ClickOnExerciseType {
        video,
        midi
    }

    /**
     * Sent by name as the section value of click_on_exercise.
     */
    public enum ClickOnExerciseSection {
        from_zero,
        lessons,
        how_it_works
    }

    /**
     * Sent by name as the place value of change_tonality.
     */
    public enum ChangeTonalityPlace {
        how_it_works,
        lessons,
        the_voice,
        from_zero,
        blogger,
        additional
    }

    /**
     * Sent by name as the place value of click_on_buy_vote.
     */
    public enum ClickOnBuyVotePlace {
        main,
        profile,
        add_song,
        voting
    }

    public enum EventSongState {
        close,
        finish
    }

    public enum EventExerciseState {
        close,
        finish
    }

    /**
     * Sent by name as the place value of click_on_pro.
     */
    public enum ProTransitionPlace {
        course,
        personal,
        settings,
        result,
        lock_lesson,
        lock_day,
        lock_the_voice
    }

    public enum GoToVocalRangePlace {
        main,
        tutorial
    }

    /**
     * Sent by name as feature_type in the disable_ads_dialog and watch_ads_dialog events.
     */
    public enum FeatureType {
        song_game,
        suggest_song
    }

}
