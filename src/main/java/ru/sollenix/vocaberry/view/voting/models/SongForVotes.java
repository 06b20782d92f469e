/*
 * Mutable model of a song in the voting list: remote id, image, artist, name, vote counters, adder
 * details, progress, a comment and flags. Natural ordering puts the highest countVote first, while
 * equals and hashCode use a narrower field set. songSearchQuery builds a plus-joined search string
 * from artist and name.
 */
package ru.sollenix.vocaberry.view.voting.models;

import java.util.Objects;

public  class SongForVotes implements Comparable<SongForVotes>{
    private String songRemoteId;
    private String image;
    private String artist;
    private String name;
    private int votes;
    private String addBy;
    private String added;
    private int progress;
    private String comment;
    private boolean isSuccessSongCount;

    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Backs both getCountVote and getUserCount, and is the only field compareTo reads.
     */
    private int countVote;

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    /**
     * Returns the same countVote value as getCountVote.
     */
    public int getUserCount() {
        return countVote;
    }

    public void setCountVote(int countVote) {
        this.countVote = countVote;
    }

    public String getAddBy() {
        return addBy;
    }

    public void setAddBy(String addBy) {
        this.addBy = addBy;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public int getCountVote() {
        return countVote;
    }

    public String getSongRemoteId() {
        return songRemoteId;
    }

    public void setSongRemoteId(String songRemoteId) {
        this.songRemoteId = songRemoteId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isSuccessSongCount() {
        return isSuccessSongCount;
    }

    public void setSuccessSongCount(boolean successSongCount) {
        isSuccessSongCount = successSongCount;
    }

    /**
     * Orders by countVote descending: with this at 5 and o at 8 the result is 1, so o sorts first.
     * Equal counts give 0 regardless of any other field.
     */
    @Override
    public int compareTo(SongForVotes o) {
        if (o.countVote > this.countVote) {
            return 1;
        } else if(o.countVote < this.countVote) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Compares only votes, countVote, addBy, added, artist and name; songRemoteId, image,
     * progress, comment and both flags are ignored, so songs differing only in id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SongForVotes votes = (SongForVotes) o;
        return this.votes == votes.votes &&
                countVote == votes.countVote &&
                Objects.equals(addBy, votes.addBy) &&
                Objects.equals(added, votes.added) &&
                Objects.equals(artist, votes.artist) &&
                Objects.equals(name, votes.name);
    }

    /**
     * Hashes exactly the six fields equals compares, keeping the two in agreement.
     */
    @Override
    public int hashCode() {
        return Objects.hash(votes, countVote, addBy, added, artist, name);
    }

    /**
     * Trims artist and name, joins them with a space and a fixed suffix, then turns every space
     * into a plus: artist "A B " and name " C" give "A+B+C+official+music+video". Inner double
     * spaces become "++"; both fields must be non-null or trim throws.
     */
    public String songSearchQuery() {
        return changeAllSpacesToPluses(getArtist().trim() + " " + getName().trim() + " official music video");
    }

    /**
     * The pattern is a single space, so tabs and other whitespace are left unchanged.
     */
    private String changeAllSpacesToPluses(String artistName) {
        return artistName.replaceAll(" ", "+");
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
