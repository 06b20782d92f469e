/*
 * Plain holder, not a Realm object, for one language's text of an EducationDictionary. toList maps
 * a list of dictionaries to these holders for a chosen language code, resolving each entry through
 * getTextByLangCode.
 */
package ru.sollenix.vocaberry.domain.firebase;

import com.annimon.stream.Stream;

import java.util.List;

public class DictionaryViewModel {

    private String name;

    private String description;

    private String link;

    private String youtubeId;

    public DictionaryViewModel(){

    }

    public DictionaryViewModel(String name, String description, String link, String youtubeId) {
        this.name = name;
        this.description = description;
        this.link = link;
        this.youtubeId = youtubeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    /**
     * A null input list yields an empty result instead of an exception, and the output keeps the
     * input order, one holder per dictionary.
     */
    public static List<DictionaryViewModel> toList(List<EducationDictionary> dictionary, String langCode) {
        return Stream.ofNullable(dictionary)
                .map((item) -> DictionaryViewModel.fromDictionary(item, langCode))
                .toList();
    }

    /**
     * Each of the four getTextByLangCode calls rebuilds the language map and looks the code up
     * again. When langCode is absent, all four fall back to the "en" entry.
     */
    private static DictionaryViewModel fromDictionary(EducationDictionary item, String langCode) {
        return new DictionaryViewModel(item.getTextByLangCode(langCode).getName(),
                item.getTextByLangCode(langCode).getDescription(),
                item.getTextByLangCode(langCode).getLink(),
                item.getTextByLangCode(langCode).getYoutubeId());
    }
}
