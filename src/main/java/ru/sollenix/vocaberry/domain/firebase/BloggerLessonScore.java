/*
 * Realm-persisted object whose only column is the string primary key bloggerLessonScore. The
 * getter and setter route through the realmGet$/realmSet$ accessors, so a managed instance reads
 * and writes the stored value.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxyInterface;

import java.io.Serializable;

public class BloggerLessonScore extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxyInterface {
    @PrimaryKey
    String bloggerLessonScore;

    public BloggerLessonScore(){
        // Attaches the object context only when the instance is a Realm proxy; a plain new
        // instance starts with a null key.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBloggerLessonScore() {
        return realmGet$bloggerLessonScore();
    }

    public void setBloggerLessonScore(String bloggerLessonScore) {
        realmSet$bloggerLessonScore(bloggerLessonScore);
    }

    @Override
    public String realmGet$bloggerLessonScore() {
        return bloggerLessonScore;
    }

    @Override
    public void realmSet$bloggerLessonScore(String bloggerLessonScore) {
        this.bloggerLessonScore = bloggerLessonScore;
    }
}
