/*
 * Declares how utility objects are built from Context, Resources, DisplayMetrics and each other.
 * Most bindings are singletons, but ResourcesUtils, LanguageUtils and LocaleUtils are unscoped, so
 * each injection site that asks for them directly gets a new object. Singletons that depend on
 * unscoped types capture whatever instance existed when they were first created.
 * HeadsetStateReceiver and the ACTION_HEADSET_PLUG IntentFilter are provided separately, so a
 * caller can pair them when registering the receiver.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DensityUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.LocaleUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetStateReceiver;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.repository.MidiCache;

@dagger.Module
public class UtilsModule {

    @Provides
    @Singleton
    PreferencesUtils preferencesUtils(Context context) {
        return new PreferencesUtils(context);
    }

    @Provides
    @Singleton
    AudioUtils provideAudioUtils(Context context) {
        return new AudioUtils(context);
    }

    @Provides
    @Singleton
    HeadsetStateReceiver provideHeadsetStateReceiver(HeadsetStateInteractor headsetStateInteractor) {
        return new HeadsetStateReceiver(headsetStateInteractor);
    }

    @Provides
    @Singleton
    @Named("ACTION_HEADSET_PLUG")
    IntentFilter provideHeadsetStateIntentFilter() {
        return new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    }

    @Provides
    @Singleton
    Gson gson() {
        // A default Gson built with no custom adapters or naming policy. It is shared as one
        // singleton across the component.
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    MidiCache midiCache() {
        // The instance comes from MidiCache's own static accessor rather than a constructor, so
        // the component's scope wraps an object whose lifetime MidiCache controls.
        return MidiCache.getInstance();
    }

    @Provides
    ResourcesUtils provideResourceUtils(Resources resources) {
        return new ResourcesUtils(resources);
    }

    @Provides
    LanguageUtils provideLanguageUtils(Context context, ResourcesUtils resourcesUtils, PreferencesUtils preferencesUtils) {
        return new LanguageUtils(context, resourcesUtils, preferencesUtils);
    }

    @Provides
    @Singleton
    DensityUtils provideDensityUtils(DisplayMetrics displayMetrics) {
        return new DensityUtils(displayMetrics);
    }

    @Provides
    @Singleton
    CategoryUtils provideSelectionUtils(ResourcesUtils resourcesUtils, DensityUtils densityUtils, LanguageUtils languageUtils) {
        return new CategoryUtils(resourcesUtils, densityUtils, languageUtils);
    }

    @Provides
    @Singleton
    MessageUtils provideMessageUtils(Context context) {
        return new MessageUtils(context);
    }

    @Provides
    @Singleton
    SharedPrefs provideSharedPrefs(Context context, LocaleUtils localeUtils) {
        return new SharedPrefs(context, localeUtils);
    }

    @Provides
    LocaleUtils provideLocaleUtils(Context context) {
        return new LocaleUtils(context);
    }

}
