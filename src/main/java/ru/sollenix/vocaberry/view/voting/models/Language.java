package ru.sollenix.vocaberry.view.voting.models;

/**
 * A song language offered when suggesting a song: its 1-based id, whether it is the chosen one,
 * the title shown and the language code sent.
 */
public class Language {
    private int id;
    private boolean isChoose;
    private String title;
    private String code;

    public Language(int id, boolean isChoose, String title, String code) {
        this.id = id;
        this.isChoose = isChoose;
        this.title = title;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
