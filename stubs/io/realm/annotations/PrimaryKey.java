// Replaces io.realm.annotations.PrimaryKey of realm-android-library, which is not served as a JVM jar and whose
// native core cannot load under Robolectric. Kept at runtime: the in-memory store (io.realm.Store) reads it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field that identifies an object: copyToRealmOrUpdate replaces the stored object with the same value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
