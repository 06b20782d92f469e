/*
 * Realm-persisted text entry with a name, description, link and YouTube id. It has no primary key
 * and no public setters, so values come only from the four-argument constructor or the realm
 * accessors. EducationDictionary builds its per-language copies through that constructor.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxyInterface;

import java.io.Serializable;

@SuppressWarnings("CanBeFinal")
public class DictionaryText extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxyInterface {

    private String name;

    private String description;

    private String link;

    private String youtubeId;

    /**
     * All four fields start null when this constructor is used.
     */
    public DictionaryText(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }//reqierd for realm

    /**
     * Each value is stored through its realmSet$ accessor, so the same constructor stores values
     * whether the instance is plain or a proxy.
     */
    public DictionaryText(String name, String description, String link, String youtubeId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(name);
        realmSet$description(description);
        realmSet$link(link);
        realmSet$youtubeId(youtubeId);
    }


    /**
     * Getter for the name; like the getters below, it reads through the realm accessor.
     */
    public String getName() {
        return realmGet$name();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getYoutubeId() {
        return realmGet$youtubeId();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$youtubeId() {
        return youtubeId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$youtubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
