/*
 * Holds one blogger lesson entry as a Realm-persisted object keyed by bloggerGuid, and can build
 * such an entry from a JSON string. The public getters and setters never touch the fields
 * directly. Each one goes through the matching realmGet$/realmSet$ method, so a managed Realm
 * proxy, which overrides those accessors, reads and writes the stored row instead of the plain
 * fields. jsonToObject is the only factory here. It parses the text, fills a new unmanaged
 * instance and returns null on any JSON error, so callers must check the result.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("CanBeFinal")
public class Blogger extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface {
    ///////////////////////////////////////////////////////////////////////////
    // FIELD
    ///////////////////////////////////////////////////////////////////////////

    @PrimaryKey
    private String bloggerGuid;

    private String bloggerName;

    private String circlePhotoLink;

    private String posterPhotoLink;

    private String externalLink;

    private String lessonGsheetId;

    private String lessonName;

    /**
     * Never read by jsonToObject, so an entry built from JSON keeps 0 here until setPosition is
     * called.
     */
    private int position;

    /**
     * Like position, this keeps the int default of 0 unless set explicitly, because the JSON
     * parser does not read it.
     */
    private int score;

    private String tonality;

    private String lang;

    /**
     * Filled from the JSON "release" key by jsonToObject; a plain new instance starts as false.
     */
    private boolean release;

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    ///////////////////////////////////////////////////////////////////////////

    public Blogger(){
        // Only a Realm proxy subclass passes this check. For a plain new Blogger() the body does
        // nothing, so the fields start as null, 0 and false.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // GETTER AND SETTER
    ///////////////////////////////////////////////////////////////////////////

    public String getBloggerName() {
        // Reads through the accessor rather than the field, so a managed instance returns the
        // stored value. Every getter and setter below follows the same route.
        return realmGet$bloggerName();
    }

    public void setBloggerName(String bloggerName) {
        realmSet$bloggerName(bloggerName);
    }

    public String getCirclePhotoLink() {
        return realmGet$circlePhotoLink();
    }

    public void setCirclePhotoLink(String circlePhotoLink) {
        realmSet$circlePhotoLink(circlePhotoLink);
    }

    public String getPosterPhotoLink() {
        return realmGet$posterPhotoLink();
    }

    public void setPosterPhotoLink(String posterPhotoLink) {
        realmSet$posterPhotoLink(posterPhotoLink);
    }

    public String getExternalLink() {
        return realmGet$externalLink();
    }

    public void setExternalLink(String externalLink) {
        realmSet$externalLink(externalLink);
    }

    public String getLessonGsheetId() {
        return realmGet$lessonGsheetId();
    }

    public void setLessonGsheetId(String lessonGsheetId) {
        realmSet$lessonGsheetId(lessonGsheetId);
    }

    public String getLessonName() {
        return realmGet$lessonName();
    }

    public void setLessonName(String lessonName) {
        realmSet$lessonName(lessonName);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    public String getTonality() {
        return realmGet$tonality();
    }

    public void setTonality(String tonality) {
        realmSet$tonality(tonality);
    }

    public String getBloggerGuid() {
        return realmGet$bloggerGuid();
    }

    public void setBloggerGuid(String bloggerGuid) {
        realmSet$bloggerGuid(bloggerGuid);
    }

    public String getLang() {
        return realmGet$lang();
    }

    public void setLang(String lang) {
        realmSet$lang(lang);
    }

    public boolean isRelease() {
        return realmGet$release();
    }

    public void setRelease(boolean release) {
        realmSet$release(release);
    }

    ///////////////////////////////////////////////////////////////////////////
    // JSON
    ///////////////////////////////////////////////////////////////////////////

    public static Blogger jsonToObject(String strObj){
        // Any JSONException, whether from malformed text or from a missing key, jumps straight to
        // the catch. A partly filled Blogger is therefore never returned.
        try {
            JSONObject jsonBlogger = new JSONObject(strObj);
            Blogger blogger = new Blogger();
            // getString throws when a key is absent, so the JSON must carry all seven string keys
            // read here plus "release". posterPhotoLink, position, score and lang are not read and
            // keep null, 0, 0 and null.
            blogger.setBloggerGuid(jsonBlogger.getString("bloggerGuid"));
            blogger.setBloggerName(jsonBlogger.getString("bloggerName"));
            blogger.setCirclePhotoLink(jsonBlogger.getString("circlePhotoLink"));
            blogger.setExternalLink(jsonBlogger.getString("externalLink"));
            blogger.setLessonName(jsonBlogger.getString("lessonName"));
            blogger.setTonality(jsonBlogger.getString("tonality"));
            blogger.setLessonGsheetId(jsonBlogger.getString("lessonGsheetId"));
            // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case; any
            // other value throws and leads to the null result.
            blogger.setRelease(jsonBlogger.getBoolean("release"));

            return blogger;
        } catch (JSONException e) {
            // The error is only printed, not rethrown, so a bad string surfaces to the caller as a
            // null return.
            e.printStackTrace();
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // REALM ACCESSORS
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public String realmGet$bloggerGuid() {
        // Plain field read. A managed proxy overrides this and every other realm accessor below to
        // use the database, so logic added in these bodies would be skipped for managed objects.
        return bloggerGuid;
    }

    @Override
    public String realmGet$bloggerName() {
        return bloggerName;
    }

    @Override
    public String realmGet$circlePhotoLink() {
        return circlePhotoLink;
    }

    @Override
    public String realmGet$externalLink() {
        return externalLink;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public String realmGet$lessonGsheetId() {
        return lessonGsheetId;
    }

    @Override
    public String realmGet$lessonName() {
        return lessonName;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$posterPhotoLink() {
        return posterPhotoLink;
    }

    @Override
    public boolean realmGet$release() {
        return release;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public String realmGet$tonality() {
        return tonality;
    }

    @Override
    public void realmSet$bloggerGuid(String bloggerGuid) {
        this.bloggerGuid = bloggerGuid;
    }

    @Override
    public void realmSet$bloggerName(String bloggerName) {
        this.bloggerName = bloggerName;
    }

    @Override
    public void realmSet$circlePhotoLink(String circlePhotoLink) {
        this.circlePhotoLink = circlePhotoLink;
    }

    @Override
    public void realmSet$externalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$lessonGsheetId(String lessonGsheetId) {
        this.lessonGsheetId = lessonGsheetId;
    }

    @Override
    public void realmSet$lessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$posterPhotoLink(String posterPhotoLink) {
        this.posterPhotoLink = posterPhotoLink;
    }

    @Override
    public void realmSet$release(boolean release) {
        this.release = release;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$tonality(String tonality) {
        this.tonality = tonality;
    }
}
