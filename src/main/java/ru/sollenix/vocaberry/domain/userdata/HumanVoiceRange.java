/*
 * Matches a singer's measured low and high notes to the nearest classical voice type, choosing
 * only among the three male or the three female types depending on gender. Each constant holds a
 * two-octave NoteRange, a display string resource, and a name used for lookups from storage.
 * byNoteRange picks the type whose range has the smallest diff to the user's range. closeEnough
 * accepts the same type or a neighbouring type within one gender group.
 */
package ru.sollenix.vocaberry.domain.userdata;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.NoteRange;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;

public enum HumanVoiceRange {
    SOPRANO(new NoteRange(NoteSign.C_4, NoteSign.C_6), R.string.soprano, "SOPRANO"),
    MEZZO_SOPRANO(new NoteRange(NoteSign.A_3, NoteSign.A_5), R.string.mezzo_soprano, "MEZZO-SOPRANO"),
    CONTRALTO(new NoteRange(NoteSign.F_3, NoteSign.F_5), R.string.contralto, "CONTRALTO"),
    TENOR(new NoteRange(NoteSign.C_3, NoteSign.C_5), R.string.tenor, "TENOR"),
    BARITONE(new NoteRange(NoteSign.A_2, NoteSign.A_4), R.string.baritone, "BARITONE"),
    BASS(new NoteRange(NoteSign.E_2, NoteSign.E_4), R.string.bass, "BASS");

    private NoteRange vocalRange;
    private int stringRes;
    /**
     * Matched case-insensitively by byDbName; MEZZO_SOPRANO is stored with a hyphen rather than an
     * underscore.
     */
    private String dbName;

    HumanVoiceRange(NoteRange vocalRange, int stringRes, String dbName) {
        this.vocalRange = vocalRange;
        this.stringRes = stringRes;
        this.dbName = dbName;
    }

    public NoteRange getNoteRange() {
        return vocalRange;
    }

    public int getStringRes() {
        return stringRes;
    }

    /**
     * Reads the gender from shared preferences.
     */
    public static HumanVoiceRange byNoteRange(NoteSign noteLow, NoteSign noteHigh) {
        return byNoteRange(noteLow, noteHigh, SharedPreferenceManager.getInstance().getGender());
    }

    public static HumanVoiceRange byNoteRange(NoteSign noteLow, NoteSign noteHigh, String gender) {

        List<HumanVoiceRange> listVoice;

        // Only "male" (after trimming, case-sensitive) selects the male list; any other value
        // selects the female list.
        if (gender.trim().equals("male")) {
            listVoice = getMaleListVoice();
        } else {
            listVoice = getFemaleListVoice();
        }

        // Builds the user's range from the two notes and keeps the candidate with the smallest
        // diff, using compareDiff.
        return Stream.ofNullable(listVoice)
                .min((o1, o2) -> compareDiff(o1, o2, new NoteRange(noteLow, noteHigh)))
                .orElse(null);
    }

    public static List<HumanVoiceRange> getMaleListVoice() {
        List<HumanVoiceRange> listVoice = new ArrayList<>();

        listVoice.add(BARITONE);
        listVoice.add(BASS);
        listVoice.add(TENOR);

        return listVoice;
    }

    public static List<HumanVoiceRange> getFemaleListVoice() {
        List<HumanVoiceRange> listVoice = new ArrayList<>();

        listVoice.add(SOPRANO);
        listVoice.add(MEZZO_SOPRANO);
        listVoice.add(CONTRALTO);

        return listVoice;
    }

    /**
     * Returns null when no constant matches.
     */
    public static HumanVoiceRange byDbName(String dbName) {
        return Stream.ofNullable(values())
                .filter(it -> it.dbName.equalsIgnoreCase(dbName))
                .findFirst()
                .orElse(null);
    }

    /**
     * Orders candidates by how far each one's range is from userRange; a smaller diff sorts first.
     */
    private static int compareDiff(HumanVoiceRange o1, HumanVoiceRange o2, NoteRange userRange) {
        return Integer.valueOf(o1.getNoteRange().diff(userRange))
                .compareTo(o2.getNoteRange().diff(userRange));
    }

    /**
     * The relation is symmetric: soprano–mezzo, mezzo–contralto, baritone–bass and baritone–tenor.
     * Soprano–contralto, tenor–bass and any male–female pair are never close enough.
     */
    public boolean closeEnough(HumanVoiceRange other) {
        if (other == this) {
            return true;
        }
        switch (this) {
            case SOPRANO:
                if (other == MEZZO_SOPRANO) {
                    return true;
                }
                break;
            case MEZZO_SOPRANO:
                if (other == SOPRANO) {
                    return true;
                }
                if (other == CONTRALTO) {
                    return true;
                }
                break;
            case CONTRALTO:
                if (other == MEZZO_SOPRANO) {
                    return true;
                }
                break;

            case BARITONE:
                if (other == BASS) {
                    return true;
                }
                if (other == TENOR) {
                    return true;
                }
                break;
            case TENOR:
                if (other == BARITONE) {
                    return true;
                }
                break;
            case BASS:
                if (other == BARITONE) {
                    return true;
                }
                break;

        }
        return false;
    }
}
