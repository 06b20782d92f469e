// Stand-in for the Firebase Realtime Database SDK annotation (not served on Maven Central):
// stored keys the class has no property for are skipped without a warning by LocalClassMapper.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
