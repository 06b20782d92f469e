/*
 * Realm-persisted dictionary entry keyed by guidString whose per-language texts are stored as a
 * RealmList of DictionaryTextMapper pairs. textByLang rebuilds a HashMap from that list on every
 * call, and getTextByLangCode looks a code up in it with "en" as the fallback. Both constructors
 * start the list empty, so pairs can be added without a null check.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxyInterface;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("CanBeFinal")
public class EducationDictionary extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxyInterface {

    @PrimaryKey
    private String guidString;

    private RealmList<DictionaryTextMapper> dictionaryTextByLang;

    public EducationDictionary(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$dictionaryTextByLang(new RealmList<>());
    }//reqierd for realm

    public EducationDictionary(String guidString){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$guidString(guidString);
        realmSet$dictionaryTextByLang(new RealmList<>());
    }

    public String getGuidString() {
        return realmGet$guidString();
    }

    public void setGuidString(String guidString) {
        realmSet$guidString(guidString);
    }

    public RealmList<DictionaryTextMapper> getDictionaryTextByLang() {
        return realmGet$dictionaryTextByLang();
    }

    /**
     * For a known code, the method returns a new unmanaged DictionaryText copied from the stored
     * one. For an unknown code, it returns the stored "en" object itself, not a copy, or null when
     * no "en" pair exists. For example, with pairs for ru and en, the code "de" yields the en
     * object.
     */
    public DictionaryText getTextByLangCode(String langCode){
        Map<String, DictionaryText> textMap =  textByLang();
        if (textMap.containsKey(langCode)) {
            DictionaryText text = textMap.get(langCode);
            DictionaryText dictionaryText = new DictionaryText(text.getName(), text.getDescription(),
                    text.getLink(), text.getYoutubeId());
            return dictionaryText;
        } else {
            // This calls textByLang a second time, so the whole map is rebuilt again for the
            // fallback lookup.
            return textByLang().get("en");
        }
    }

    /**
     * Iterates the pair list in order on every call; no map is cached between calls.
     */
    public Map<String, DictionaryText> textByLang(){
        Map<String, DictionaryText> map = new HashMap<>();
        for (DictionaryTextMapper mapper : getDictionaryTextByLang()) {
            // HashMap.put overwrites an existing key, so with duplicates the later pair in list
            // order wins. For example, two "en" pairs leave the second one's text.
            map.put(mapper.getKey(), mapper.getValue());
        }
        return map;
    }

    @Override
    public RealmList realmGet$dictionaryTextByLang() {
        return dictionaryTextByLang;
    }

    @Override
    public String realmGet$guidString() {
        return guidString;
    }

    @Override
    public void realmSet$dictionaryTextByLang(RealmList dictionaryTextByLang) {
        this.dictionaryTextByLang = dictionaryTextByLang;
    }

    @Override
    public void realmSet$guidString(String guidString) {
        this.guidString = guidString;
    }
}
