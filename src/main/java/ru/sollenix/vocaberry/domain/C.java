package ru.sollenix.vocaberry.domain;

/**
 * Constants shared by the app, grouped by the part that reads them.
 */
public final class C {

    private C() {
    }

    public static final class ADS {
        /**
         * Every product that unlocks the karaoke; the default of KaraokePricesLogic.
         */
        public static final String[] ALL_PURCHASE_IN_KARAOKE = {"karaoke_subscription_year_3days_free_01"};
    }

    public static final class GAME {
        public static final int FRAMES_PER_SECOND = 30;
        /**
         * A gap between sung samples longer than this breaks the drawn voice curve.
         */
        public static final Long VOICE_SILENCE_SPLITTER_MS = 150L;
    }

    public static final class KARAOKE {
        public static final Long KARAOKE_DB_SCHEMA_VERSION = 1L;
        public static final long MINIMUM_FETCH_INTERVAL_IN_SECONDS = 3600L;
    }

    public static final class MAIN {
        public static final int VOCAL_RANGE_REQUEST_CODE = 101;
    }

    /**
     * Defaults of the SOUND_SETTINGS preferences.
     */
    public static final class SHARED_SETTINGS {
        /**
         * Music volume as a fraction of full volume.
         */
        public static final float GAME_MUSIC_VOLUME_DEFAULT = 1.0f;
        /**
         * Silence threshold in dB (DB_LEVEL), as the sound settings use it.
         */
        public static final float GAME_MIC_SENSITIVITY_DEFAULT = -68.0f;
        /**
         * Velocity of the vocal track's notes, 1 to 127.
         */
        public static final float GAME_VOICE_VOLUME_DEFAULT = 100f;
        /**
         * Difficulty from 0 to 1.
         */
        public static final float GAME_DIFFICULTY_DEFAULT = 0.5f;
    }

    public static final class TUTORIAL {
        public static final Long HOLD_NOTE_MS = 2000L;
    }

    public static final class PACKAGE_NAMES {
        /**
         * The Firebase project (document and function prefix) of an app is the last part of its
         * package name: "ru.sollenix.vocaberry.karaoke" gives "karaoke".
         */
        public static String getProjectNameForFirebase(String packageName) {
            return packageName.substring(packageName.lastIndexOf('.') + 1);
        }
    }
}
