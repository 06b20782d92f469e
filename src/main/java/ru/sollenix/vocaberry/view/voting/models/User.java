package ru.sollenix.vocaberry.view.voting.models;

/**
 * A voting user as kept in Firestore under apps/<project>/users/<uuid>: email, name, avatar,
 * votes and lang. The uuid is the document id, set after reading. A signed-out user is a local
 * "fake" user whose uuid is "fake".
 */
public class User {
    private String uuid;
    private String email;
    private String name;
    private String avatar;
    private String lang;
    private int votes;

    public User() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public boolean isFake() {
        return "fake".equals(uuid);
    }
}
