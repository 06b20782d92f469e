// Replaces io.realm.annotations.Ignore of realm-android-library (see io/realm/Realm.java for why). Kept at runtime:
// the in-memory store (io.realm.Store) leaves such fields out of what it stores and copies.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field that is not stored. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
