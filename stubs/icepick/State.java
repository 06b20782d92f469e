// Replaces Icepick 3 (frankiesardo:icepick), which is not served from Maven Central: only the members the app and
// its generated $$Icepick classes call, written from those call sites.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that the class's $$Icepick injector saves to and restores from the instance state. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
