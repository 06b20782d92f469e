// Stand-in for the Firebase Realtime Database SDK annotation (not served on Maven Central):
// marks a property that LocalClassMapper leaves out of writes and reads.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
