/*
 * Maps the Blogger model onto a Realm table of twelve columns, with the string column bloggerGuid
 * as its primary key. Column keys are resolved per schema into BloggerColumnInfo. A managed
 * instance reads and writes its fields through the Row held in proxyState, which
 * realm$injectObjectContext fills from the thread-local BaseRealm.objectContext. Callers must set
 * that context before calling the proxy constructor and clear it afterwards, as every construction
 * site below does. The static methods move data into the table (JSON object, JSON stream, copy,
 * copyOrUpdate, update, insert, insertOrUpdate) or out of it (createDetachedCopy to an unmanaged
 * Blogger).
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.domain.firebase.Blogger;

/**
 * Each realmGet$/realmSet$ pair replaces plain field access on Blogger with row access, so a
 * managed instance keeps no field values of its own; everything is read from or written to the
 * database row on each call.
 */
@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy extends Blogger
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface {

  /**
   * Holds the native column key for each of the twelve persisted properties. Every accessor and
   * import method indexes the row through these keys, so they must come from the same schema as
   * the table being read.
   */
  static final class BloggerColumnInfo extends ColumnInfo {
    /**
     * Key of the primary-key column. It is searched with findFirstString or findFirstNull to
     * decide whether an object already exists.
     */
    long bloggerGuidColKey;
    long bloggerNameColKey;
    long circlePhotoLinkColKey;
    long externalLinkColKey;
    long lessonGsheetIdColKey;
    long lessonNameColKey;
    long positionColKey;
    long posterPhotoLinkColKey;
    long scoreColKey;
    long tonalityColKey;
    long langColKey;
    long releaseColKey;

    /**
     * Looks up each property in the "Blogger" object schema and records its key. For all twelve
     * columns the internal name is the same as the Java name. The 12 passed to super matches the
     * number of addColumnDetails calls, and it must change with them.
     */
    BloggerColumnInfo(OsSchemaInfo schemaInfo) {
      super(12);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Blogger");
      this.bloggerGuidColKey = addColumnDetails("bloggerGuid", "bloggerGuid", objectSchemaInfo);
      this.bloggerNameColKey = addColumnDetails("bloggerName", "bloggerName", objectSchemaInfo);
      this.circlePhotoLinkColKey = addColumnDetails("circlePhotoLink", "circlePhotoLink", objectSchemaInfo);
      this.externalLinkColKey = addColumnDetails("externalLink", "externalLink", objectSchemaInfo);
      this.lessonGsheetIdColKey = addColumnDetails("lessonGsheetId", "lessonGsheetId", objectSchemaInfo);
      this.lessonNameColKey = addColumnDetails("lessonName", "lessonName", objectSchemaInfo);
      this.positionColKey = addColumnDetails("position", "position", objectSchemaInfo);
      this.posterPhotoLinkColKey = addColumnDetails("posterPhotoLink", "posterPhotoLink", objectSchemaInfo);
      this.scoreColKey = addColumnDetails("score", "score", objectSchemaInfo);
      this.tonalityColKey = addColumnDetails("tonality", "tonality", objectSchemaInfo);
      this.langColKey = addColumnDetails("lang", "lang", objectSchemaInfo);
      this.releaseColKey = addColumnDetails("release", "release", objectSchemaInfo);
    }

    /**
     * Builds a copy of another column info, with the requested mutability. The per-column keys are
     * then filled by copy(src, this), because super(src, mutable) cannot know about this
     * subclass's fields.
     */
    BloggerColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new BloggerColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final BloggerColumnInfo src = (BloggerColumnInfo) rawSrc;
      final BloggerColumnInfo dst = (BloggerColumnInfo) rawDst;
      dst.bloggerGuidColKey = src.bloggerGuidColKey;
      dst.bloggerNameColKey = src.bloggerNameColKey;
      dst.circlePhotoLinkColKey = src.circlePhotoLinkColKey;
      dst.externalLinkColKey = src.externalLinkColKey;
      dst.lessonGsheetIdColKey = src.lessonGsheetIdColKey;
      dst.lessonNameColKey = src.lessonNameColKey;
      dst.positionColKey = src.positionColKey;
      dst.posterPhotoLinkColKey = src.posterPhotoLinkColKey;
      dst.scoreColKey = src.scoreColKey;
      dst.tonalityColKey = src.tonalityColKey;
      dst.langColKey = src.langColKey;
      dst.releaseColKey = src.releaseColKey;
    }
  }

  /**
   * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo, so every
   * caller shares the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in realm$injectObjectContext; accessors use it to turn a property into a column key
   * on the current row.
   */
  private BloggerColumnInfo columnInfo;

  /**
   * Holds the owning Realm, the row, and the construction flags. It stays null until
   * realm$injectObjectContext runs, so accessors called before then fail with a
   * NullPointerException.
   */
  private ProxyState<Blogger> proxyState;

  /**
   * The body needs proxyState to exist already, which means realm$injectObjectContext must have
   * run before the body executes. Marking construction finished switches the setters from
   * default-value mode to normal writes.
   */
  ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (BloggerColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Blogger>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$bloggerGuid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bloggerGuidColKey);
  }

  public void realmSet$bloggerGuid(String value) {
    // While the object is under construction, any value assigned to the key, such as a field
    // initialiser in Blogger, is dropped because the row already carries its key from creation.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Once constructed, the key is immutable: the validity check runs first, and then every call
    // throws, even when the value is equal to the current one.
    throw new RealmException("Primary key field 'bloggerGuid' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$bloggerName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bloggerNameColKey);
  }

  public void realmSet$bloggerName(String value) {
    // Under construction, the value is either discarded (when the context does not accept
    // defaults) or written through the Table with the trailing true, which marks it as a default
    // value. After construction, a null goes to setNull and anything else to setString on the row.
    // The setters for the other string columns below follow this same pattern.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Null needs its own branch because the column is declared not required in the expected
      // schema, so null is stored as a real null rather than as an empty string.
      if (value == null) {
        row.getTable().setNull(columnInfo.bloggerNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.bloggerNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // The normal write path requires an open, valid Realm, which is checked just above. Writing
    // outside a write transaction is left to the row call to reject.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.bloggerNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.bloggerNameColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$circlePhotoLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.circlePhotoLinkColKey);
  }

  public void realmSet$circlePhotoLink(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the circlePhotoLink
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.circlePhotoLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.circlePhotoLinkColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.circlePhotoLinkColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.circlePhotoLinkColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$externalLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalLinkColKey);
  }

  public void realmSet$externalLink(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the externalLink
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.externalLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.externalLinkColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.externalLinkColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.externalLinkColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$lessonGsheetId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lessonGsheetIdColKey);
  }

  public void realmSet$lessonGsheetId(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the lessonGsheetId
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lessonGsheetIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.lessonGsheetIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lessonGsheetIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lessonGsheetIdColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$lessonName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lessonNameColKey);
  }

  public void realmSet$lessonName(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the lessonName
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lessonNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.lessonNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lessonNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lessonNameColKey, value);
  }

  public int realmGet$position() {
    proxyState.getRealm$realm().checkIfValid();
    // The column stores a long, and the cast keeps only its low 32 bits. For example, a stored
    // 4294967297 (2^32 + 1) reads back as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.positionColKey);
  }

  public void realmSet$position(int value) {
    // The value is a primitive int, so unlike the string setters there is no null branch;
    // otherwise it follows the same default-value gate before writing with setLong.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.positionColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.positionColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$posterPhotoLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.posterPhotoLinkColKey);
  }

  public void realmSet$posterPhotoLink(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the posterPhotoLink
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.posterPhotoLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.posterPhotoLinkColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.posterPhotoLinkColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.posterPhotoLinkColKey, value);
  }

  public int realmGet$score() {
    proxyState.getRealm$realm().checkIfValid();
    // Narrowed from long to int in the same way as realmGet$position, so out-of-range stored
    // values wrap.
    return (int) proxyState.getRow$realm().getLong(columnInfo.scoreColKey);
  }

  public void realmSet$score(int value) {
    // Primitive column: the same construction-time gate as position is used, and there is no null
    // case.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.scoreColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.scoreColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$tonality() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tonalityColKey);
  }

  public void realmSet$tonality(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the tonality
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tonalityColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.tonalityColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tonalityColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tonalityColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$lang() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.langColKey);
  }

  public void realmSet$lang(String value) {
    // Same default-value and null handling as realmSet$bloggerName, applied to the lang column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.langColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.langColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.langColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.langColKey, value);
  }

  public boolean realmGet$release() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.releaseColKey);
  }

  public void realmSet$release(boolean value) {
    // Boolean column: it is gated like the other primitives and written with setBoolean, and there
    // is no null case.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.releaseColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.releaseColKey, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares 12 persisted and 0 computed properties. The boolean arguments mark only bloggerGuid
    // as the primary key, and only position, score and release as required. Every string column is
    // therefore nullable, which is why the JSON importers accept null for them and reject it for
    // the three primitives.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Blogger", 12, 0);
    builder.addPersistedProperty("bloggerGuid", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("bloggerName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("circlePhotoLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("externalLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lessonGsheetId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lessonName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("position", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("posterPhotoLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("score", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("tonality", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lang", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("release", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column keys against the given schema. Call it again whenever a different schema
   * instance is in use, because keys are schema-specific.
   */
  public static BloggerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new BloggerColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "Blogger";
  }

  public static final class ClassNameHelper {
    /**
     * Table name used internally; it is the same string as getSimpleClassName returns and as the
     * schema name used in BloggerColumnInfo.
     */
    public static final String INTERNAL_CLASS_NAME = "Blogger";
  }

  public static Blogger createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(Blogger.class);
      BloggerColumnInfo columnInfo = (BloggerColumnInfo) realm.getSchema().getColumnInfo(Blogger.class);
      long pkColumnKey = columnInfo.bloggerGuidColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is absent. With update set and no bloggerGuid
      // in the JSON, the search therefore looks for a row whose key is null, and if one exists,
      // that row is the one updated.
      if (json.isNull("bloggerGuid")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("bloggerGuid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Points the thread's object context at the found row with default values not accepted,
          // so the proxy built next binds to that row. The finally block clears the context even
          // if construction throws, so a stale row is never picked up by a later construction on
          // this thread.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Blogger.class), false, Collections.<String> emptyList());
          obj = new ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // This check only runs when no existing row was reused. On update with an existing match, a
      // missing key is tolerated.
      if (!json.has("bloggerGuid")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bloggerGuid'.");
      }
      if (json.isNull("bloggerGuid")) {
        // Creates a new managed object whose primary key is null, because the JSON carries an
        // explicit null for bloggerGuid.
        obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy) realm.createObjectInternal(Blogger.class, null, true, excludeFields);
      } else {
        // Creates the new managed object with the key read from the JSON, so the key is fixed at
        // row creation rather than through the setter, which would throw.
        obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy) realm.createObjectInternal(Blogger.class, json.getString("bloggerGuid"), true, excludeFields);
      }
    }
    // From here on, obj is fully constructed, so each realmSet$ call writes straight to the row
    // instead of going through the default-value path.
    if (json.has("bloggerName")) {
      if (json.isNull("bloggerName")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$bloggerName(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$bloggerName((String) json.getString("bloggerName"));
      }
    }
    if (json.has("circlePhotoLink")) {
      if (json.isNull("circlePhotoLink")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$circlePhotoLink(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$circlePhotoLink((String) json.getString("circlePhotoLink"));
      }
    }
    if (json.has("externalLink")) {
      if (json.isNull("externalLink")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$externalLink(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$externalLink((String) json.getString("externalLink"));
      }
    }
    if (json.has("lessonGsheetId")) {
      if (json.isNull("lessonGsheetId")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$lessonGsheetId(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$lessonGsheetId((String) json.getString("lessonGsheetId"));
      }
    }
    if (json.has("lessonName")) {
      if (json.isNull("lessonName")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$lessonName(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$lessonName((String) json.getString("lessonName"));
      }
    }
    // position is required, so an explicit null aborts the import with an exception. Fields
    // already written before this point stay on the row.
    if (json.has("position")) {
      if (json.isNull("position")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$position((int) json.getInt("position"));
      }
    }
    if (json.has("posterPhotoLink")) {
      if (json.isNull("posterPhotoLink")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$posterPhotoLink(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$posterPhotoLink((String) json.getString("posterPhotoLink"));
      }
    }
    // Same rule as position: a null score is rejected, and a present value is written through the
    // setter.
    if (json.has("score")) {
      if (json.isNull("score")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$score((int) json.getInt("score"));
      }
    }
    if (json.has("tonality")) {
      if (json.isNull("tonality")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$tonality(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$tonality((String) json.getString("tonality"));
      }
    }
    if (json.has("lang")) {
      if (json.isNull("lang")) {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$lang(null);
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$lang((String) json.getString("lang"));
      }
    }
    // release is also required; a JSON null throws, and a present value must be readable by
    // getBoolean.
    if (json.has("release")) {
      if (json.isNull("release")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'release' to null.");
      } else {
        ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj).realmSet$release((boolean) json.getBoolean("release"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static Blogger createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    Blogger obj = new Blogger();
    final ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) obj;
    reader.beginObject();
    // Becomes true when the name bloggerGuid appears at all, even with a null value, so
    // {"bloggerGuid":null} passes the check below.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("bloggerGuid")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$bloggerGuid((String) reader.nextString());
        } else {
          // A JSON null must be consumed with skipValue before the next nextName; otherwise the
          // reader would be left pointing at the value.
          reader.skipValue();
          objProxy.realmSet$bloggerGuid(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("bloggerName")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$bloggerName((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$bloggerName(null);
        }
      } else if (name.equals("circlePhotoLink")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$circlePhotoLink((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$circlePhotoLink(null);
        }
      } else if (name.equals("externalLink")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$externalLink((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$externalLink(null);
        }
      } else if (name.equals("lessonGsheetId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$lessonGsheetId((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$lessonGsheetId(null);
        }
      } else if (name.equals("lessonName")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$lessonName((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$lessonName(null);
        }
      } else if (name.equals("position")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader stays positioned past this
          // value for a caller that catches the exception.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
        } else {
          // nextInt throws if the token is not a number that fits in an int, for example 3.5 or
          // 3000000000.
          objProxy.realmSet$position((int) reader.nextInt());
        }
      } else if (name.equals("posterPhotoLink")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$posterPhotoLink((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$posterPhotoLink(null);
        }
      } else if (name.equals("score")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
        } else {
          objProxy.realmSet$score((int) reader.nextInt());
        }
      } else if (name.equals("tonality")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$tonality((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$tonality(null);
        }
      } else if (name.equals("lang")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$lang((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$lang(null);
        }
      } else if (name.equals("release")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'release' to null.");
        } else {
          objProxy.realmSet$release((boolean) reader.nextBoolean());
        }
      } else {
        // Any unrecognised property, including nested objects or arrays, is skipped as a whole
        // value.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bloggerGuid'.");
    }
    // Only at this point does the data reach the database; until then, all values lived in the
    // unmanaged object.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a proxy by setting the thread's object context for exactly one
   * construction, and then clearing it, so that the next proxy built on this thread does not
   * inherit this row.
   */
  private static ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Blogger.class), false, Collections.<String> emptyList());
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy proxyObject = new ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy();
    objectContext.clear();
    return proxyObject;
  }

  /**
   * Returns a managed Blogger for the given object. A live object that already belongs to a Realm
   * at the same path is returned unchanged, and one owned by a Realm on another thread is
   * rejected. Otherwise, if update is true and a row with the same bloggerGuid exists, that row is
   * overwritten through update; in all other cases a new row is created through copy.
   */
  public static Blogger copyOrUpdate(Realm realm, BloggerColumnInfo columnInfo, Blogger object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip the ownership checks and are always copied as values, even when they
    // come from this very Realm file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects already handled in this operation to their managed result, so
    // the same source object reached twice yields one row instead of two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Blogger) cachedRealmObject;
    }

    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Blogger.class);
      long pkColumnKey = columnInfo.bloggerGuidColKey;
      long rowIndex = Table.NO_MATCH;
      String value = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerGuid();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        // An update was requested, but no row holds this key, so the call falls back to inserting
        // a new row.
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy();
          // Cached before update runs, so a later lookup of the same source object in this
          // operation finds the managed target.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding all twelve values of newObject, including its primary key, and
   * returns a proxy over that row. The result is put in the cache so repeated sources map to the
   * same row.
   */
  public static Blogger copy(Realm realm, BloggerColumnInfo columnInfo, Blogger newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Blogger) cachedRealmObject;
    }

    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) newObject;

    Table table = realm.getTable(Blogger.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.bloggerGuidColKey, realmObjectSource.realmGet$bloggerGuid());
    builder.addString(columnInfo.bloggerNameColKey, realmObjectSource.realmGet$bloggerName());
    builder.addString(columnInfo.circlePhotoLinkColKey, realmObjectSource.realmGet$circlePhotoLink());
    builder.addString(columnInfo.externalLinkColKey, realmObjectSource.realmGet$externalLink());
    builder.addString(columnInfo.lessonGsheetIdColKey, realmObjectSource.realmGet$lessonGsheetId());
    builder.addString(columnInfo.lessonNameColKey, realmObjectSource.realmGet$lessonName());
    builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
    builder.addString(columnInfo.posterPhotoLinkColKey, realmObjectSource.realmGet$posterPhotoLink());
    builder.addInteger(columnInfo.scoreColKey, realmObjectSource.realmGet$score());
    builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
    builder.addString(columnInfo.langColKey, realmObjectSource.realmGet$lang());
    builder.addBoolean(columnInfo.releaseColKey, realmObjectSource.realmGet$release());

    // The row is created in one step from the collected values, so the primary key and all other
    // columns are set together.
    Row row = builder.createNewObject();
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes one object straight through native table calls without building a proxy, and returns
   * the object key of its row. If the object is already live in a Realm at this path, its existing
   * key is returned and nothing is written. A row that already holds the same bloggerGuid causes a
   * duplicate-primary-key exception instead of an overwrite.
   */
  public static long insert(Realm realm, Blogger object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Blogger.class);
    long tableNativePtr = table.getNativePtr();
    BloggerColumnInfo columnInfo = (BloggerColumnInfo) realm.getSchema().getColumnInfo(Blogger.class);
    long pkColumnKey = columnInfo.bloggerGuidColKey;
    String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerGuid();
    long rowIndex = Table.NO_MATCH;
    // A null key is searched with findFirstNull, so at most one row with a null key can be
    // inserted before later inserts hit the duplicate check.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // Creates the row with its primary key already set; the other columns start at the row's
      // initial values until they are written below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The variable named rowIndex holds the object key returned by the lookup or creation. It is
    // cached before the field writes so that later lookups of this object within the same
    // operation reuse it.
    cache.put(object, rowIndex);
    String realmGet$bloggerName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerName();
    // Null strings are skipped, not written, because this row is new and has no earlier value to
    // clear.
    if (realmGet$bloggerName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bloggerNameColKey, rowIndex, realmGet$bloggerName, false);
    }
    String realmGet$circlePhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$circlePhotoLink();
    if (realmGet$circlePhotoLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.circlePhotoLinkColKey, rowIndex, realmGet$circlePhotoLink, false);
    }
    String realmGet$externalLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$externalLink();
    if (realmGet$externalLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColKey, rowIndex, realmGet$externalLink, false);
    }
    String realmGet$lessonGsheetId = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonGsheetId();
    if (realmGet$lessonGsheetId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lessonGsheetIdColKey, rowIndex, realmGet$lessonGsheetId, false);
    }
    String realmGet$lessonName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonName();
    if (realmGet$lessonName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, rowIndex, realmGet$lessonName, false);
    }
    // Primitive columns are always written. The trailing false marks each write as an ordinary
    // value rather than a default.
    Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$position(), false);
    String realmGet$posterPhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$posterPhotoLink();
    if (realmGet$posterPhotoLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.posterPhotoLinkColKey, rowIndex, realmGet$posterPhotoLink, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.scoreColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$score(), false);
    String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$tonality();
    if (realmGet$tonality != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
    }
    String realmGet$lang = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lang();
    if (realmGet$lang != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.releaseColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$release(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert. Objects already in the cache, or already live in a Realm at this path,
   * are skipped; the live ones are recorded with their existing key. Each of the others gets a new
   * row, or a duplicate-key exception if its bloggerGuid is already used. The table pointer and
   * column info are fetched once and shared across the loop.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Blogger.class);
    long tableNativePtr = table.getNativePtr();
    BloggerColumnInfo columnInfo = (BloggerColumnInfo) realm.getSchema().getColumnInfo(Blogger.class);
    long pkColumnKey = columnInfo.bloggerGuidColKey;
    Blogger object = null;
    while (objects.hasNext()) {
      object = (Blogger) objects.next();
      // An object seen earlier in this or a previous call with the same cache is not written
      // again.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerGuid();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // Throws for the first duplicate key. Objects processed before it keep their rows, and the
        // rest of the iterator is not consumed.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$bloggerName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerName();
      if (realmGet$bloggerName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bloggerNameColKey, rowIndex, realmGet$bloggerName, false);
      }
      String realmGet$circlePhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$circlePhotoLink();
      if (realmGet$circlePhotoLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.circlePhotoLinkColKey, rowIndex, realmGet$circlePhotoLink, false);
      }
      String realmGet$externalLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$externalLink();
      if (realmGet$externalLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColKey, rowIndex, realmGet$externalLink, false);
      }
      String realmGet$lessonGsheetId = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonGsheetId();
      if (realmGet$lessonGsheetId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lessonGsheetIdColKey, rowIndex, realmGet$lessonGsheetId, false);
      }
      String realmGet$lessonName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonName();
      if (realmGet$lessonName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, rowIndex, realmGet$lessonName, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$position(), false);
      String realmGet$posterPhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$posterPhotoLink();
      if (realmGet$posterPhotoLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.posterPhotoLinkColKey, rowIndex, realmGet$posterPhotoLink, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.scoreColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$score(), false);
      String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$tonality();
      if (realmGet$tonality != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
      }
      String realmGet$lang = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lang();
      if (realmGet$lang != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.releaseColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$release(), false);
    }
  }

  /**
   * Like insert, but an existing row with the same bloggerGuid is overwritten instead of causing
   * an error. Every column is written, null strings included, so nothing from the old row
   * survives. For example, an existing row with lang "en" and an object with lang null end with
   * lang null.
   */
  public static long insertOrUpdate(Realm realm, Blogger object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Blogger.class);
    long tableNativePtr = table.getNativePtr();
    BloggerColumnInfo columnInfo = (BloggerColumnInfo) realm.getSchema().getColumnInfo(Blogger.class);
    long pkColumnKey = columnInfo.bloggerGuidColKey;
    String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerGuid();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // A missing row is created with the key; a found row is reused as is, which is the difference
    // from insert.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$bloggerName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerName();
    if (realmGet$bloggerName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bloggerNameColKey, rowIndex, realmGet$bloggerName, false);
    } else {
      // Explicit null write, needed here because a reused row may hold an older non-null value for
      // this column.
      Table.nativeSetNull(tableNativePtr, columnInfo.bloggerNameColKey, rowIndex, false);
    }
    String realmGet$circlePhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$circlePhotoLink();
    if (realmGet$circlePhotoLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.circlePhotoLinkColKey, rowIndex, realmGet$circlePhotoLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.circlePhotoLinkColKey, rowIndex, false);
    }
    String realmGet$externalLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$externalLink();
    if (realmGet$externalLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColKey, rowIndex, realmGet$externalLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkColKey, rowIndex, false);
    }
    String realmGet$lessonGsheetId = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonGsheetId();
    if (realmGet$lessonGsheetId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lessonGsheetIdColKey, rowIndex, realmGet$lessonGsheetId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lessonGsheetIdColKey, rowIndex, false);
    }
    String realmGet$lessonName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonName();
    if (realmGet$lessonName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, rowIndex, realmGet$lessonName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lessonNameColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$position(), false);
    String realmGet$posterPhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$posterPhotoLink();
    if (realmGet$posterPhotoLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.posterPhotoLinkColKey, rowIndex, realmGet$posterPhotoLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.posterPhotoLinkColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.scoreColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$score(), false);
    String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$tonality();
    if (realmGet$tonality != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
    }
    String realmGet$lang = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lang();
    if (realmGet$lang != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.releaseColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$release(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate, using the same skip rules as the bulk insert. Each remaining
   * object creates or overwrites the row that matches its bloggerGuid, and every column is
   * rewritten, nulls included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Blogger.class);
    long tableNativePtr = table.getNativePtr();
    BloggerColumnInfo columnInfo = (BloggerColumnInfo) realm.getSchema().getColumnInfo(Blogger.class);
    long pkColumnKey = columnInfo.bloggerGuidColKey;
    Blogger object = null;
    while (objects.hasNext()) {
      object = (Blogger) objects.next();
      // Skips objects already handled with this cache. A source object repeated in the iterator is
      // therefore written only once, with the values it had at that first point.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerGuid();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$bloggerName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$bloggerName();
      if (realmGet$bloggerName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bloggerNameColKey, rowIndex, realmGet$bloggerName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bloggerNameColKey, rowIndex, false);
      }
      String realmGet$circlePhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$circlePhotoLink();
      if (realmGet$circlePhotoLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.circlePhotoLinkColKey, rowIndex, realmGet$circlePhotoLink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.circlePhotoLinkColKey, rowIndex, false);
      }
      String realmGet$externalLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$externalLink();
      if (realmGet$externalLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColKey, rowIndex, realmGet$externalLink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkColKey, rowIndex, false);
      }
      String realmGet$lessonGsheetId = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonGsheetId();
      if (realmGet$lessonGsheetId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lessonGsheetIdColKey, rowIndex, realmGet$lessonGsheetId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lessonGsheetIdColKey, rowIndex, false);
      }
      String realmGet$lessonName = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lessonName();
      if (realmGet$lessonName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, rowIndex, realmGet$lessonName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lessonNameColKey, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$position(), false);
      String realmGet$posterPhotoLink = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$posterPhotoLink();
      if (realmGet$posterPhotoLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.posterPhotoLinkColKey, rowIndex, realmGet$posterPhotoLink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.posterPhotoLinkColKey, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.scoreColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$score(), false);
      String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$tonality();
      if (realmGet$tonality != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
      }
      String realmGet$lang = ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$lang();
      if (realmGet$lang != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.releaseColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) object).realmGet$release(), false);
    }
  }

  public static Blogger createDetachedCopy(Blogger realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Blogger unmanagedCopy;
    if (cachedObject == null) {
      unmanagedCopy = new Blogger();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
    } else {
      // Already copied at this depth or a shallower one, so the existing copy is returned without
      // reading the row again.
      if (currentDepth >= cachedObject.minDepth) {
        return (Blogger) cachedObject.object;
      }
      unmanagedCopy = (Blogger) cachedObject.object;
      // Reached now at a shallower depth than before: the same copy object is reused and refilled,
      // and its recorded minimum depth is lowered.
      cachedObject.minDepth = currentDepth;
    }
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface unmanagedCopyInterface = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) unmanagedCopy;
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) realmObject;
    // The getters read from the managed row, so realmObject must be valid on this thread when this
    // runs.
    unmanagedCopyInterface.realmSet$bloggerGuid(realmSource.realmGet$bloggerGuid());
    unmanagedCopyInterface.realmSet$bloggerName(realmSource.realmGet$bloggerName());
    unmanagedCopyInterface.realmSet$circlePhotoLink(realmSource.realmGet$circlePhotoLink());
    unmanagedCopyInterface.realmSet$externalLink(realmSource.realmGet$externalLink());
    unmanagedCopyInterface.realmSet$lessonGsheetId(realmSource.realmGet$lessonGsheetId());
    unmanagedCopyInterface.realmSet$lessonName(realmSource.realmGet$lessonName());
    unmanagedCopyInterface.realmSet$position(realmSource.realmGet$position());
    unmanagedCopyInterface.realmSet$posterPhotoLink(realmSource.realmGet$posterPhotoLink());
    unmanagedCopyInterface.realmSet$score(realmSource.realmGet$score());
    unmanagedCopyInterface.realmSet$tonality(realmSource.realmGet$tonality());
    unmanagedCopyInterface.realmSet$lang(realmSource.realmGet$lang());
    unmanagedCopyInterface.realmSet$release(realmSource.realmGet$release());

    return unmanagedCopy;
  }

  /**
   * Overwrites every column of the existing managed row with the values from newObject, including
   * the key, which is the same value this row was found by in copyOrUpdate. It returns realmObject
   * itself, whose accessors then reflect the new values.
   */
  static Blogger update(Realm realm, BloggerColumnInfo columnInfo, Blogger realmObject, Blogger newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) realmObject;
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface) newObject;
    Table table = realm.getTable(Blogger.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.bloggerGuidColKey, realmObjectSource.realmGet$bloggerGuid());
    builder.addString(columnInfo.bloggerNameColKey, realmObjectSource.realmGet$bloggerName());
    builder.addString(columnInfo.circlePhotoLinkColKey, realmObjectSource.realmGet$circlePhotoLink());
    builder.addString(columnInfo.externalLinkColKey, realmObjectSource.realmGet$externalLink());
    builder.addString(columnInfo.lessonGsheetIdColKey, realmObjectSource.realmGet$lessonGsheetId());
    builder.addString(columnInfo.lessonNameColKey, realmObjectSource.realmGet$lessonName());
    builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
    builder.addString(columnInfo.posterPhotoLinkColKey, realmObjectSource.realmGet$posterPhotoLink());
    builder.addInteger(columnInfo.scoreColKey, realmObjectSource.realmGet$score());
    builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
    builder.addString(columnInfo.langColKey, realmObjectSource.realmGet$lang());
    builder.addBoolean(columnInfo.releaseColKey, realmObjectSource.realmGet$release());
    // All values are applied in one call after the builder has collected them, rather than one
    // setter per field.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted object or closed Realm yields the fixed text instead of throwing from the getters
    // below.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Blogger = proxy[");
    stringBuilder.append("{bloggerGuid:");
    // Null string columns are printed as the word null; the primitives at position, score and
    // release are printed by value.
    stringBuilder.append(realmGet$bloggerGuid() != null ? realmGet$bloggerGuid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bloggerName:");
    stringBuilder.append(realmGet$bloggerName() != null ? realmGet$bloggerName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{circlePhotoLink:");
    stringBuilder.append(realmGet$circlePhotoLink() != null ? realmGet$circlePhotoLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{externalLink:");
    stringBuilder.append(realmGet$externalLink() != null ? realmGet$externalLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lessonGsheetId:");
    stringBuilder.append(realmGet$lessonGsheetId() != null ? realmGet$lessonGsheetId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lessonName:");
    stringBuilder.append(realmGet$lessonName() != null ? realmGet$lessonName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{position:");
    stringBuilder.append(realmGet$position());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{posterPhotoLink:");
    stringBuilder.append(realmGet$posterPhotoLink() != null ? realmGet$posterPhotoLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{score:");
    stringBuilder.append(realmGet$score());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tonality:");
    stringBuilder.append(realmGet$tonality() != null ? realmGet$tonality() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lang:");
    stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{release:");
    stringBuilder.append(realmGet$release());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Mixes the Realm path, the table name and the object key, starting from 17 with factor 31.
    // The long key is folded with its upper half, so key 5 contributes 5 ^ 0 = 5. Because equals
    // also compares these three values, equal proxies always get equal hash codes.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only if they have the same class, Realm path, frozen state, Realm
    // version, table name and object key. Two proxies on the same row read at different versions
    // are therefore not equal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy aBlogger = (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy)o;

    BaseRealm otherRealm = aBlogger.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Compares the snapshot versions. This step is not in hashCode, which only makes collisions
    // more likely and never breaks the equals and hashCode contract.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aBlogger.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The object key identifies the row within the table, and it is the last thing checked once
    // path, version and table already match.
    if (proxyState.getRow$realm().getObjectKey() != aBlogger.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
