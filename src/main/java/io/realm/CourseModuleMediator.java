/*
 * Sends each operation it overrides to the right proxy class for nineteen model types. It picks
 * the target by testing the incoming Class object against each model class in a fixed if-else
 * chain. The static class set, the schema-info map, the column-info factory and the name lookup
 * describe the schema. newInstance, copyOrUpdate, insert, insertOrUpdate, the two JSON readers and
 * createDetachedCopy move objects in and out of it. Methods that get an object rather than a Class
 * find the model class from that object, using the superclass when the object is a proxy. A class
 * outside the nineteen falls through to the exception from getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.domain.firebase.Blogger;
import ru.sollenix.vocaberry.domain.firebase.BloggerLessonScore;
import ru.sollenix.vocaberry.domain.firebase.CourseFromZero;
import ru.sollenix.vocaberry.domain.firebase.DictionaryText;
import ru.sollenix.vocaberry.domain.firebase.DictionaryTextMapper;
import ru.sollenix.vocaberry.domain.firebase.EducationDictionary;
import ru.sollenix.vocaberry.domain.firebase.EducationDictionaryRealm;
import ru.sollenix.vocaberry.domain.firebase.ExerciseFromZero;
import ru.sollenix.vocaberry.domain.firebase.FbCourse;
import ru.sollenix.vocaberry.domain.firebase.FbExercise;
import ru.sollenix.vocaberry.domain.firebase.FbLesson;
import ru.sollenix.vocaberry.domain.firebase.FbLessonSimplicitySettings;
import ru.sollenix.vocaberry.domain.firebase.FbText;
import ru.sollenix.vocaberry.domain.firebase.LessonFromZero;
import ru.sollenix.vocaberry.domain.firebase.SectionFromZero;
import ru.sollenix.vocaberry.domain.firebase.VoiceHitsModel;
import ru.sollenix.vocaberry.domain.firebase.VoiceHitsRealm;
import ru.sollenix.vocaberry.utils.FbTextMapper;
import ru.sollenix.vocaberry.utils.StringMapper;

/**
 * The class has no fields apart from the static class set, so calls on one instance do not affect
 * each other. Adding a model type means editing MODEL_CLASSES, the schema map and every dispatch
 * chain below. Each method lists the classes on its own, and a class left out of one chain reaches
 * that method's missing-proxy exception.
 */
@RealmModule
class CourseModuleMediator extends RealmProxyMediator {

    /**
     * Holds the nineteen model classes this module covers, and getModelClasses returns this set as
     * is. Because it is wrapped in Collections.unmodifiableSet, any add or remove through a
     * returned reference throws UnsupportedOperationException, so callers can share it without
     * copying.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 19 matches the number of adds below. HashSet rounds it up to a
        // table of 32 slots with a resize threshold of 24 at the default 0.75 load factor, so all
        // nineteen entries fit without a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(19);
        // The order of these adds has no meaning, since HashSet keeps no order. Each class is
        // added once here, and adding a duplicate would leave the set unchanged.
        modelClasses.add(FbTextMapper.class);
        modelClasses.add(ExerciseFromZero.class);
        modelClasses.add(FbExercise.class);
        modelClasses.add(EducationDictionary.class);
        modelClasses.add(FbLesson.class);
        modelClasses.add(BloggerLessonScore.class);
        modelClasses.add(VoiceHitsModel.class);
        modelClasses.add(LessonFromZero.class);
        modelClasses.add(DictionaryText.class);
        modelClasses.add(DictionaryTextMapper.class);
        modelClasses.add(Blogger.class);
        modelClasses.add(FbLessonSimplicitySettings.class);
        modelClasses.add(VoiceHitsRealm.class);
        modelClasses.add(EducationDictionaryRealm.class);
        modelClasses.add(StringMapper.class);
        modelClasses.add(FbCourse.class);
        modelClasses.add(FbText.class);
        modelClasses.add(CourseFromZero.class);
        modelClasses.add(SectionFromZero.class);
        // The wrapper is made only after every add, and modelClasses is a local variable that
        // never leaves the static block. The published set therefore cannot change after class
        // initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by the same nineteen classes as MODEL_CLASSES, with
     * each key mapped to the expected schema info its proxy reports. The caller owns the returned
     * HashMap, so changing it does not affect what later calls return.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the nineteen puts that follow, in the same way as the class set, so filling it
        // needs no resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(19);
        // FbTextMapper and StringMapper come from the utils package, unlike the domain classes,
        // but they are handled the same way. The key is the Class object itself, so the package
        // plays no part in the lookup.
        infoMap.put(FbTextMapper.class, ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExerciseFromZero.class, ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FbExercise.class, ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EducationDictionary.class, ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FbLesson.class, ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BloggerLessonScore.class, ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VoiceHitsModel.class, ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LessonFromZero.class, ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DictionaryText.class, ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DictionaryTextMapper.class, ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Blogger.class, ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FbLessonSimplicitySettings.class, ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VoiceHitsRealm.class, ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EducationDictionaryRealm.class, ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StringMapper.class, ru_sollenix_vocaberry_utils_StringMapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FbCourse.class, ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FbText.class, ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CourseFromZero.class, ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last entry. A class present in MODEL_CLASSES but absent here would have no
        // expected schema info in the map, so the two lists must be kept in step.
        infoMap.put(SectionFromZero.class, ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        // The map goes straight back to the caller, and no other reference to it is kept here.
        return infoMap;
    }

    /**
     * Returns the column description for one model class, built by that class's proxy from the
     * given OsSchemaInfo. checkClass from the base mediator runs first on the raw argument. If it
     * returns normally and no branch matches, the exception built by getMissingProxyClassException
     * is thrown.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Class.equals is identity comparison. A proxy class or a subclass passed in here
        // therefore matches no branch, so callers must pass the model class itself.
        if (clazz.equals(FbTextMapper.class)) {
            // The proxy that gave this class's expected schema info in
            // getExpectedObjectSchemaInfoMap also builds its column info here. For each model
            // class, both schema calls go to one proxy.
            return ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExerciseFromZero.class)) {
            return ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FbExercise.class)) {
            return ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EducationDictionary.class)) {
            return ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FbLesson.class)) {
            return ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BloggerLessonScore.class)) {
            return ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VoiceHitsModel.class)) {
            return ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LessonFromZero.class)) {
            return ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DictionaryText.class)) {
            return ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            return ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Blogger.class)) {
            return ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            return ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            return ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            return ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StringMapper.class)) {
            return ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FbCourse.class)) {
            return ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FbText.class)) {
            return ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CourseFromZero.class)) {
            return ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SectionFromZero.class)) {
            return ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the nineteen; every other path returns a
            // value from one of the branches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string equal to its simple class name without the package.
     * For example, the utils FbTextMapper class yields "FbTextMapper". The names are string
     * literals, not clazz.getSimpleName(), so renaming a model class leaves the returned name
     * unchanged unless the literal is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(FbTextMapper.class)) {
            return "FbTextMapper";
        } else if (clazz.equals(ExerciseFromZero.class)) {
            return "ExerciseFromZero";
        } else if (clazz.equals(FbExercise.class)) {
            return "FbExercise";
        } else if (clazz.equals(EducationDictionary.class)) {
            return "EducationDictionary";
        } else if (clazz.equals(FbLesson.class)) {
            return "FbLesson";
        } else if (clazz.equals(BloggerLessonScore.class)) {
            return "BloggerLessonScore";
        } else if (clazz.equals(VoiceHitsModel.class)) {
            return "VoiceHitsModel";
        } else if (clazz.equals(LessonFromZero.class)) {
            return "LessonFromZero";
        } else if (clazz.equals(DictionaryText.class)) {
            return "DictionaryText";
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            return "DictionaryTextMapper";
        } else if (clazz.equals(Blogger.class)) {
            return "Blogger";
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            return "FbLessonSimplicitySettings";
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            // VoiceHitsRealm and EducationDictionaryRealm keep the Realm suffix in their returned
            // names. Each literal copies the full simple name, and nothing is stripped.
            return "VoiceHitsRealm";
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            return "EducationDictionaryRealm";
        } else if (clazz.equals(StringMapper.class)) {
            return "StringMapper";
        } else if (clazz.equals(FbCourse.class)) {
            return "FbCourse";
        } else if (clazz.equals(FbText.class)) {
            return "FbText";
        } else if (clazz.equals(CourseFromZero.class)) {
            return "CourseFromZero";
        } else if (clazz.equals(SectionFromZero.class)) {
            return "SectionFromZero";
        } else {
            // An unlisted class throws here instead of returning null, so callers get either one
            // of the nineteen literals or an exception, never a null name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object for a row of clazz. The base realm, row, column info, default-value
     * flag and excluded field list are not passed to the proxy constructor. They are stored in the
     * shared object context first, so they are in place while the proxy object is built, and the
     * finally block clears them again.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once from BaseRealm.objectContext. The same reference is filled
        // below and cleared in finally, so set and clear act on one object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm comes in typed as Object and is cast to BaseRealm here. A value of another
            // type fails with ClassCastException before set runs, and the finally block still
            // calls clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been filled. If it throws, the context
            // already holds this call's values and is emptied by the finally block on the way out.
            checkClass(clazz);

            if (clazz.equals(FbTextMapper.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of clazz. This
                // lets the method hand back the proxy typed as E, and it throws ClassCastException
                // if the proxy is not an instance of the requested model class.
                return clazz.cast(new ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy());
            } else if (clazz.equals(ExerciseFromZero.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy());
            } else if (clazz.equals(FbExercise.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy());
            } else if (clazz.equals(EducationDictionary.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy());
            } else if (clazz.equals(FbLesson.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy());
            } else if (clazz.equals(BloggerLessonScore.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy());
            } else if (clazz.equals(VoiceHitsModel.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy());
            } else if (clazz.equals(LessonFromZero.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy());
            } else if (clazz.equals(DictionaryText.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy());
            } else if (clazz.equals(DictionaryTextMapper.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy());
            } else if (clazz.equals(Blogger.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy());
            } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy());
            } else if (clazz.equals(VoiceHitsRealm.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy());
            } else if (clazz.equals(EducationDictionaryRealm.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy());
            } else if (clazz.equals(StringMapper.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_utils_StringMapperRealmProxy());
            } else if (clazz.equals(FbCourse.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy());
            } else if (clazz.equals(FbText.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy());
            } else if (clazz.equals(CourseFromZero.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy());
            } else if (clazz.equals(SectionFromZero.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy());
            } else {
                // Throwing here also passes through the finally block, so the context is cleared
                // whether a proxy is returned or an exception escapes.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit means the next caller that fills the context starts from an
            // empty one. Otherwise it would start with this call's realm, row and column info
            // still in place.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so every call yields the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Dispatches obj to its proxy's static copyOrUpdate, together with the column info that the
     * realm's schema holds for that class. The update flag, cache map and import flags are passed
     * on unchanged, and this method neither reads nor writes the cache. No checkClass call is
     * made, because the class comes from obj itself.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For example, a managed FbLesson object has a proxy as its runtime class whose superclass
        // is FbLesson, so it lands in the FbLesson branch. A plain new FbLesson() matches through
        // its own class. A null obj fails with NullPointerException at getClass before any branch
        // is tried.
        if (clazz.equals(FbTextMapper.class)) {
            // The column info is looked up on every call through realm.getSchema() and downcast to
            // FbTextMapperColumnInfo. If the schema held column info of another type for this
            // class, the downcast would throw ClassCastException.
            return clazz.cast(ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.FbTextMapperColumnInfo) realm.getSchema().getColumnInfo(FbTextMapper.class), (FbTextMapper) obj, update, cache, flags));
        } else if (clazz.equals(ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class), (ExerciseFromZero) obj, update, cache, flags));
        } else if (clazz.equals(FbExercise.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class), (FbExercise) obj, update, cache, flags));
        } else if (clazz.equals(EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.EducationDictionaryColumnInfo) realm.getSchema().getColumnInfo(EducationDictionary.class), (EducationDictionary) obj, update, cache, flags));
        } else if (clazz.equals(FbLesson.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class), (FbLesson) obj, update, cache, flags));
        } else if (clazz.equals(BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.BloggerLessonScoreColumnInfo) realm.getSchema().getColumnInfo(BloggerLessonScore.class), (BloggerLessonScore) obj, update, cache, flags));
        } else if (clazz.equals(VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsModel.class), (VoiceHitsModel) obj, update, cache, flags));
        } else if (clazz.equals(LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class), (LessonFromZero) obj, update, cache, flags));
        } else if (clazz.equals(DictionaryText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.DictionaryTextColumnInfo) realm.getSchema().getColumnInfo(DictionaryText.class), (DictionaryText) obj, update, cache, flags));
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.DictionaryTextMapperColumnInfo) realm.getSchema().getColumnInfo(DictionaryTextMapper.class), (DictionaryTextMapper) obj, update, cache, flags));
        } else if (clazz.equals(Blogger.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.BloggerColumnInfo) realm.getSchema().getColumnInfo(Blogger.class), (Blogger) obj, update, cache, flags));
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.FbLessonSimplicitySettingsColumnInfo) realm.getSchema().getColumnInfo(FbLessonSimplicitySettings.class), (FbLessonSimplicitySettings) obj, update, cache, flags));
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.VoiceHitsRealmColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsRealm.class), (VoiceHitsRealm) obj, update, cache, flags));
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(EducationDictionaryRealm.class), (EducationDictionaryRealm) obj, update, cache, flags));
        } else if (clazz.equals(StringMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_utils_StringMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_utils_StringMapperRealmProxy.StringMapperColumnInfo) realm.getSchema().getColumnInfo(StringMapper.class), (StringMapper) obj, update, cache, flags));
        } else if (clazz.equals(FbCourse.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.FbCourseColumnInfo) realm.getSchema().getColumnInfo(FbCourse.class), (FbCourse) obj, update, cache, flags));
        } else if (clazz.equals(FbText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.FbTextColumnInfo) realm.getSchema().getColumnInfo(FbText.class), (FbText) obj, update, cache, flags));
        } else if (clazz.equals(CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.CourseFromZeroColumnInfo) realm.getSchema().getColumnInfo(CourseFromZero.class), (CourseFromZero) obj, update, cache, flags));
        } else if (clazz.equals(SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(SectionFromZero.class), (SectionFromZero) obj, update, cache, flags));
        } else {
            // Any class outside the nineteen ends here, including an unmanaged subclass of a model
            // class, because its own class equals none of the listed ones.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert and returns nothing. The caller's map,
     * keyed by model object with Long values, is passed on as is, so calls that share one map also
     * share whatever the proxies store in it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class matching works as in copyOrUpdate: a proxy resolves to its superclass and a plain
        // object to its own class, with no checkClass call beforehand.
        if (clazz.equals(FbTextMapper.class)) {
            ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insert(realm, (FbTextMapper) object, cache);
        } else if (clazz.equals(ExerciseFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, (ExerciseFromZero) object, cache);
        } else if (clazz.equals(FbExercise.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insert(realm, (FbExercise) object, cache);
        } else if (clazz.equals(EducationDictionary.class)) {
            ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insert(realm, (EducationDictionary) object, cache);
        } else if (clazz.equals(FbLesson.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insert(realm, (FbLesson) object, cache);
        } else if (clazz.equals(BloggerLessonScore.class)) {
            ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.insert(realm, (BloggerLessonScore) object, cache);
        } else if (clazz.equals(VoiceHitsModel.class)) {
            ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.insert(realm, (VoiceHitsModel) object, cache);
        } else if (clazz.equals(LessonFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insert(realm, (LessonFromZero) object, cache);
        } else if (clazz.equals(DictionaryText.class)) {
            ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.insert(realm, (DictionaryText) object, cache);
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.insert(realm, (DictionaryTextMapper) object, cache);
        } else if (clazz.equals(Blogger.class)) {
            ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.insert(realm, (Blogger) object, cache);
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, (FbLessonSimplicitySettings) object, cache);
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.insert(realm, (VoiceHitsRealm) object, cache);
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.insert(realm, (EducationDictionaryRealm) object, cache);
        } else if (clazz.equals(StringMapper.class)) {
            ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insert(realm, (StringMapper) object, cache);
        } else if (clazz.equals(FbCourse.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.insert(realm, (FbCourse) object, cache);
        } else if (clazz.equals(FbText.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.insert(realm, (FbText) object, cache);
        } else if (clazz.equals(CourseFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.insert(realm, (CourseFromZero) object, cache);
        } else if (clazz.equals(SectionFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.insert(realm, (SectionFromZero) object, cache);
        } else {
            // Thrown before anything is written for an unlisted class, so the cache map is left as
            // this method received it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using only the first element to choose the proxy. That element
     * goes through the single-object insert, and the rest of the same iterator goes to that
     * proxy's bulk insert. Both steps share one cache map created here, which the caller can
     * neither supply nor inspect.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. After next() below it already points past the first
        // element, so the bulk call never sees that element and it is written once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity equals the collection size: 50 objects give an initial capacity of 50. An
        // empty collection gives capacity 0, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection this test is false, so nothing is inserted and no exception is
        // thrown, even though no class was determined.
        if (iterator.hasNext()) {
            //  We access the first item to figure out the concrete class type.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For a list of three FbLesson objects, the first is inserted here. The iterator then
            // still holds two, and the FbLesson proxy's bulk insert receives that iterator to
            // handle them.
            if (clazz.equals(FbTextMapper.class)) {
                ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insert(realm, (FbTextMapper) object, cache);
            } else if (clazz.equals(ExerciseFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, (ExerciseFromZero) object, cache);
            } else if (clazz.equals(FbExercise.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insert(realm, (FbExercise) object, cache);
            } else if (clazz.equals(EducationDictionary.class)) {
                ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insert(realm, (EducationDictionary) object, cache);
            } else if (clazz.equals(FbLesson.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insert(realm, (FbLesson) object, cache);
            } else if (clazz.equals(BloggerLessonScore.class)) {
                ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.insert(realm, (BloggerLessonScore) object, cache);
            } else if (clazz.equals(VoiceHitsModel.class)) {
                ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.insert(realm, (VoiceHitsModel) object, cache);
            } else if (clazz.equals(LessonFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insert(realm, (LessonFromZero) object, cache);
            } else if (clazz.equals(DictionaryText.class)) {
                ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.insert(realm, (DictionaryText) object, cache);
            } else if (clazz.equals(DictionaryTextMapper.class)) {
                ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.insert(realm, (DictionaryTextMapper) object, cache);
            } else if (clazz.equals(Blogger.class)) {
                ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.insert(realm, (Blogger) object, cache);
            } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, (FbLessonSimplicitySettings) object, cache);
            } else if (clazz.equals(VoiceHitsRealm.class)) {
                ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.insert(realm, (VoiceHitsRealm) object, cache);
            } else if (clazz.equals(EducationDictionaryRealm.class)) {
                ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.insert(realm, (EducationDictionaryRealm) object, cache);
            } else if (clazz.equals(StringMapper.class)) {
                ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insert(realm, (StringMapper) object, cache);
            } else if (clazz.equals(FbCourse.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.insert(realm, (FbCourse) object, cache);
            } else if (clazz.equals(FbText.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.insert(realm, (FbText) object, cache);
            } else if (clazz.equals(CourseFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.insert(realm, (CourseFromZero) object, cache);
            } else if (clazz.equals(SectionFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.insert(realm, (SectionFromZero) object, cache);
            } else {
                // An unlisted first element throws here, before this method has written any
                // element of the collection.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element this test is false, and the single-object insert above was the
            // only write.
            if (iterator.hasNext()) {
                // The class taken from the first element chooses the bulk proxy for all remaining
                // elements, and later elements are not checked again here. The collection is
                // therefore expected to hold objects of one model class only.
                if (clazz.equals(FbTextMapper.class)) {
                    ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExerciseFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FbExercise.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EducationDictionary.class)) {
                    ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FbLesson.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BloggerLessonScore.class)) {
                    ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VoiceHitsModel.class)) {
                    ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LessonFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DictionaryText.class)) {
                    ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DictionaryTextMapper.class)) {
                    ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Blogger.class)) {
                    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VoiceHitsRealm.class)) {
                    ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EducationDictionaryRealm.class)) {
                    ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringMapper.class)) {
                    ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FbCourse.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FbText.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SectionFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Dispatches exactly like the single-object insert but calls each proxy's insertOrUpdate.
     * Whether a row is added or changed is decided inside the proxy, not in this chain.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // FbTextMapper is tested first in every chain. The order has no effect on the result,
        // because for any given class at most one equals test can succeed.
        if (clazz.equals(FbTextMapper.class)) {
            ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, (FbTextMapper) obj, cache);
        } else if (clazz.equals(ExerciseFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, (ExerciseFromZero) obj, cache);
        } else if (clazz.equals(FbExercise.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, (FbExercise) obj, cache);
        } else if (clazz.equals(EducationDictionary.class)) {
            ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, (EducationDictionary) obj, cache);
        } else if (clazz.equals(FbLesson.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, (FbLesson) obj, cache);
        } else if (clazz.equals(BloggerLessonScore.class)) {
            ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.insertOrUpdate(realm, (BloggerLessonScore) obj, cache);
        } else if (clazz.equals(VoiceHitsModel.class)) {
            ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.insertOrUpdate(realm, (VoiceHitsModel) obj, cache);
        } else if (clazz.equals(LessonFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, (LessonFromZero) obj, cache);
        } else if (clazz.equals(DictionaryText.class)) {
            ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.insertOrUpdate(realm, (DictionaryText) obj, cache);
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.insertOrUpdate(realm, (DictionaryTextMapper) obj, cache);
        } else if (clazz.equals(Blogger.class)) {
            ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.insertOrUpdate(realm, (Blogger) obj, cache);
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, (FbLessonSimplicitySettings) obj, cache);
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.insertOrUpdate(realm, (VoiceHitsRealm) obj, cache);
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.insertOrUpdate(realm, (EducationDictionaryRealm) obj, cache);
        } else if (clazz.equals(StringMapper.class)) {
            ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, (StringMapper) obj, cache);
        } else if (clazz.equals(FbCourse.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.insertOrUpdate(realm, (FbCourse) obj, cache);
        } else if (clazz.equals(FbText.class)) {
            ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.insertOrUpdate(realm, (FbText) obj, cache);
        } else if (clazz.equals(CourseFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.insertOrUpdate(realm, (CourseFromZero) obj, cache);
        } else if (clazz.equals(SectionFromZero.class)) {
            ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.insertOrUpdate(realm, (SectionFromZero) obj, cache);
        } else {
            // Reached only for a class outside the nineteen; the caller's cache map is not touched
            // on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Works like the collection insert. The first element fixes the class and is written with the
     * single-object insertOrUpdate. The rest of the shared iterator then goes to that proxy's bulk
     * insertOrUpdate with the same cache map.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache is made on each call, so nothing stored while writing one collection carries
        // over into the next call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection makes this call a no-op: no write, no exception and no class lookup.
        if (iterator.hasNext()) {
            //  We access the first item to figure out the concrete class type.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(FbTextMapper.class)) {
                ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, (FbTextMapper) object, cache);
            } else if (clazz.equals(ExerciseFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, (ExerciseFromZero) object, cache);
            } else if (clazz.equals(FbExercise.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, (FbExercise) object, cache);
            } else if (clazz.equals(EducationDictionary.class)) {
                ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, (EducationDictionary) object, cache);
            } else if (clazz.equals(FbLesson.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, (FbLesson) object, cache);
            } else if (clazz.equals(BloggerLessonScore.class)) {
                ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.insertOrUpdate(realm, (BloggerLessonScore) object, cache);
            } else if (clazz.equals(VoiceHitsModel.class)) {
                ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.insertOrUpdate(realm, (VoiceHitsModel) object, cache);
            } else if (clazz.equals(LessonFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, (LessonFromZero) object, cache);
            } else if (clazz.equals(DictionaryText.class)) {
                ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.insertOrUpdate(realm, (DictionaryText) object, cache);
            } else if (clazz.equals(DictionaryTextMapper.class)) {
                ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.insertOrUpdate(realm, (DictionaryTextMapper) object, cache);
            } else if (clazz.equals(Blogger.class)) {
                ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.insertOrUpdate(realm, (Blogger) object, cache);
            } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, (FbLessonSimplicitySettings) object, cache);
            } else if (clazz.equals(VoiceHitsRealm.class)) {
                ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.insertOrUpdate(realm, (VoiceHitsRealm) object, cache);
            } else if (clazz.equals(EducationDictionaryRealm.class)) {
                ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.insertOrUpdate(realm, (EducationDictionaryRealm) object, cache);
            } else if (clazz.equals(StringMapper.class)) {
                ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, (StringMapper) object, cache);
            } else if (clazz.equals(FbCourse.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.insertOrUpdate(realm, (FbCourse) object, cache);
            } else if (clazz.equals(FbText.class)) {
                ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.insertOrUpdate(realm, (FbText) object, cache);
            } else if (clazz.equals(CourseFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.insertOrUpdate(realm, (CourseFromZero) object, cache);
            } else if (clazz.equals(SectionFromZero.class)) {
                ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.insertOrUpdate(realm, (SectionFromZero) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, having been fully handled by the single-object
            // insertOrUpdate above.
            if (iterator.hasNext()) {
                // The remaining elements go to the proxy chosen from the first element without
                // being checked again, so mixed model classes in one collection are not sorted out
                // here.
                if (clazz.equals(FbTextMapper.class)) {
                    ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExerciseFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FbExercise.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EducationDictionary.class)) {
                    ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FbLesson.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BloggerLessonScore.class)) {
                    ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VoiceHitsModel.class)) {
                    ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LessonFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DictionaryText.class)) {
                    ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DictionaryTextMapper.class)) {
                    ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Blogger.class)) {
                    ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VoiceHitsRealm.class)) {
                    ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EducationDictionaryRealm.class)) {
                    ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StringMapper.class)) {
                    ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FbCourse.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FbText.class)) {
                    ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SectionFromZero.class)) {
                    ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an object of clazz from a JSONObject through the proxy's static method, passing the
     * update flag on unchanged. A JSONException from the proxy reaches the caller untouched.
     * Unlike the object-based methods, the class is given explicitly, and checkClass runs on it
     * before any branch.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(FbTextMapper.class)) {
            // clazz.cast is a checked cast, so a proxy result of the wrong type would throw
            // ClassCastException instead of being returned as a wrongly typed E.
            return clazz.cast(ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FbExercise.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FbLesson.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DictionaryText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Blogger.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StringMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FbCourse.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FbText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only for a class outside the nineteen; the JSONObject is not read on this
            // path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android JsonReader through the proxy's static method.
     * Unlike the JSONObject variant it has no update flag, and any IOException from reading
     * reaches the caller. The reader is passed on as is, so its position afterwards is wherever
     * the proxy leaves it.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before any branch, as in the JSONObject variant, so the reader is not
        // touched for a class that makes checkClass throw.
        checkClass(clazz);

        if (clazz.equals(FbTextMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FbExercise.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FbLesson.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DictionaryText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Blogger.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FbCourse.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FbText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // For a class outside the nineteen the exception is thrown before the reader is passed
            // to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a copy of realmObject through its proxy's static createDetachedCopy, handing on
     * maxDepth and the caller's cache map. The class is always taken from the superclass, with no
     * instanceof test as in copyOrUpdate, so only proxy objects are expected here.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // An unmanaged FbLesson, for example, has as its superclass whatever FbLesson extends, not
        // FbLesson itself. Unless that parent happens to be a listed class, no branch matches and
        // the missing-proxy exception is thrown.
        if (clazz.equals(FbTextMapper.class)) {
            // The current depth is passed as the literal 0 because this call is where the copy
            // starts; maxDepth and the cache map go through unchanged.
            return clazz.cast(ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createDetachedCopy((FbTextMapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createDetachedCopy((ExerciseFromZero) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FbExercise.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createDetachedCopy((FbExercise) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createDetachedCopy((EducationDictionary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FbLesson.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createDetachedCopy((FbLesson) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerLessonScoreRealmProxy.createDetachedCopy((BloggerLessonScore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy.createDetachedCopy((VoiceHitsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createDetachedCopy((LessonFromZero) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DictionaryText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxy.createDetachedCopy((DictionaryText) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxy.createDetachedCopy((DictionaryTextMapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Blogger.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxy.createDetachedCopy((Blogger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createDetachedCopy((FbLessonSimplicitySettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxy.createDetachedCopy((VoiceHitsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy.createDetachedCopy((EducationDictionaryRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringMapper.class)) {
            return clazz.cast(ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createDetachedCopy((StringMapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FbCourse.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy.createDetachedCopy((FbCourse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FbText.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxy.createDetachedCopy((FbText) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxy.createDetachedCopy((CourseFromZero) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy.createDetachedCopy((SectionFromZero) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any superclass that is not one of the nineteen model classes; the cache
            // map is left unchanged on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. Nothing in this class reads or changes that value, and it does
     * not depend on any model class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
