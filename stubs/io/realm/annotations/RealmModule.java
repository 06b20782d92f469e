// Replaces io.realm.annotations.RealmModule of realm-android-library (see io/realm/Realm.java for why). Kept at
// runtime: RealmConfiguration.Builder.modules reads classes() to know which model classes a Realm holds.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a set of model classes that a configuration can take in as one. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes() default {};

    boolean library() default false;
}
