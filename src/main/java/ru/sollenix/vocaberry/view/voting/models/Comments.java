package ru.sollenix.vocaberry.view.voting.models;

/**
 * One comment on a song: who wrote it (author uuid, name, avatar), the text, the votes given with
 * it and the time already formatted for display.
 */
public class Comments {
    private String author;
    private String name;
    private String text;
    private String timestamp;
    private String avatar;
    private int votes;

    public Comments() {
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }
}
