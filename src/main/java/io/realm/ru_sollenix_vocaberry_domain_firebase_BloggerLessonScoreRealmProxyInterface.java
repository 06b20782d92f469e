/*
 * Realm get and set pair for the single string field bloggerLessonScore.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxyInterface {
    public String realmGet$bloggerLessonScore();
    public void realmSet$bloggerLessonScore(String value);
}
