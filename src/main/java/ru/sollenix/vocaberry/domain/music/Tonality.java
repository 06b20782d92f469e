/*
 * Represents a key as a tonic plus a mode type, parsed from names such as "C#m" and printed as the
 * tonic name followed by the mode's short name. getTransposeTonalityRange builds the neighbouring
 * keys, each paired with a step offset, for choosing a transposition, and transponate moves the
 * tonic while keeping the mode. Equality and hashing use both parts, so equal keys can serve as
 * map or set keys.
 */
package ru.sollenix.vocaberry.domain.music;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.annimon.stream.Stream;

import java.util.List;

public class Tonality {
        private final Tonika tonika;
        private final MusicToneType musicToneType;

        public Tonality(Tonika tonika, MusicToneType musicToneType) {
            this.tonika = tonika;
            this.musicToneType = musicToneType;

        }

        public Tonality transponate(int toneDifferenceFromOriginTone) {
           return new Tonality(tonika.noteWithDifference(toneDifferenceFromOriginTone), musicToneType);
        }

        /**
         * Each half is ordered from higher pitch to lower, and the half above the tonic comes
         * first in the list.
         */
        @NonNull
        public static List<Pair<Tonality, Integer>> getTransposeTonalityRange(Tonality currentTonality, Integer currentTonalityOffset, Integer toLowCount, Integer toHighCount) {
            List<Pair<Tonality, Integer>> tonalitiesQuantityInSteps = highRange(currentTonality, currentTonalityOffset, toHighCount);
            tonalitiesQuantityInSteps.addAll(lowRange(currentTonality, currentTonalityOffset, toLowCount));
            return tonalitiesQuantityInSteps;
        }

        /**
         * Takes the notes from toLowCount below the tonic up to one below it, highest first; the
         * first gets currentTonalityOffset - 1 and each next one a step less, e.g. offset 0 gives
         * -1, -2, -3.
         */
        @NonNull
        private static List<Pair<Tonality, Integer>> lowRange(Tonality currentTonality, Integer currentTonalityOffset, Integer toLowCount) {
            return Stream.ofNullable(NoteSign.notesInRange(currentTonality.tonika.noteSignWithOctave(7).someLower(toLowCount), currentTonality.tonika.noteSignWithOctave(7).oneLower()))
                .sorted((noteSign1, noteSign2) -> noteSign2.getMidi().compareTo(noteSign1.getMidi()))
                .mapIndexed((noteIndex, noteSign) -> new Pair<>(new Tonality(noteSign.tonika(), currentTonality.musicToneType), currentTonalityOffset - 1 - noteIndex))
                .toList();
        }

        /**
         * Takes the notes from the tonic up to toHighCount above it, highest first; the first gets
         * currentTonalityOffset + toHighCount and each next one a step less, e.g. offset 0 and
         * count 3 start 3, 2, 1.
         */
        @NonNull
        private static List<Pair<Tonality, Integer>> highRange(Tonality currentTonality, Integer currentTonalityOffset, Integer toHighCount) {
            return Stream.ofNullable(NoteSign.notesInRange(currentTonality.tonika.noteSignWithOctave(1), currentTonality.tonika.noteSignWithOctave(1).someHigher(toHighCount)))
                .sorted((noteSign1, noteSign2) -> noteSign2.getMidi().compareTo(noteSign1.getMidi()))
                .mapIndexed((noteIndex, noteSign) -> new Pair<>(new Tonality(noteSign.tonika(), currentTonality.musicToneType), currentTonalityOffset + toHighCount - noteIndex))
                .toList();
        }

        /**
         * A trailing "m" selects natural minor and anything else natural major; the tonic comes
         * from the leading letter plus an optional "#", so "C#m" gives C_SHARP minor.
         */
        public static Tonality fromString(String tonalityName) {
            if (tonalityName.endsWith("m")) {
                return new Tonality(Tonika.fromStartString(tonalityName), MusicToneType.MINOR_NATURAL);
            } else {
                return new Tonality(Tonika.fromStartString(tonalityName), MusicToneType.MAJOR_NATURAL);
            }
        }

       @Override
       public String toString() {
            return tonika.getName() + musicToneType.shortName();
       }

        public Pair<Integer, Integer> resourceIdPair() {
            return Pair.create(tonika.resId(),musicToneType.getMusicTone().resId());
        }


    public boolean hasNote(NoteSign note) {
            return musicToneType.hasNote(tonika, note);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tonality tonality = (Tonality) o;
        return tonika == tonality.tonika &&
                musicToneType == tonality.musicToneType;
    }

    @Override
    public int hashCode() {
        int result = (tonika != null ? tonika.hashCode() : 0);
        result = 31 * result + (musicToneType != null ? musicToneType.hashCode() : 0);
        return result;
    }
}
