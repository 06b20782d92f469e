// Stand-in for the Firebase Realtime Database SDK annotation (not served on Maven Central):
// the name a property is stored under, used by LocalClassMapper.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
