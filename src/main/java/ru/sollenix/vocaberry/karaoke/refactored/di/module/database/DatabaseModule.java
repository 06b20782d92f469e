/*
 * Sets up Realm as the local store for karaoke data and provides a KaraokeDatabase repository on
 * top of it. Constructing the module initializes Realm and installs the default configuration,
 * which must happen before providesRealm calls Realm.getDefaultInstance. providesDatabase then
 * wraps that Realm together with the songs API, Gson, and the language and preference helpers.
 * Neither method is scoped, so each injection gets its own Realm instance and its own repository.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.database;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.karaoke.refactored.model.DefaultKaraokeModule;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSongsApi;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.utils.UserDataModule;

@dagger.Module
public class DatabaseModule {

    /**
     * Realm.init has to run before the configuration is built and set, because Realm rejects other
     * calls until it is initialized.
     */
    public DatabaseModule(Context context) {
        Realm.init(context);
        Realm.setDefaultConfiguration(getDefaultRealmConfiguration());
    }

    private RealmConfiguration getDefaultRealmConfiguration() {
        // deleteRealmIfMigrationNeeded makes a schema version change wipe the stored database
        // instead of migrating it. The schema covers the default module plus the karaoke and user
        // data modules.
        return new RealmConfiguration.Builder()
                .schemaVersion(C.KARAOKE.KARAOKE_DB_SCHEMA_VERSION.intValue())
                .deleteRealmIfMigrationNeeded()
                .modules(Realm.getDefaultModule(), new DefaultKaraokeModule(), new UserDataModule())
                .build();
    }

    @Provides
    Realm providesRealm(){
        return Realm.getDefaultInstance();
    }

    @Provides
    KaraokeDatabase providesDatabase(final Realm realm,
                                     Context context,
                                     TestSongsApi testSongsApi,
                                     Gson gson,
                                     LanguageUtils languageUtils,
                                     PreferencesUtils preferencesUtils){
        return new KaraokeDatabase(realm, context, testSongsApi, gson, languageUtils, preferencesUtils);
    }

}
