// Replaces Icepick 3 (frankiesardo:icepick), which is not served from Maven Central: only the members the app and
// its generated $$Icepick classes call, written from those call sites.
package icepick;

/** A custom way of putting a @State field into a Bundle; the generated injectors only name the type. */
public interface Bundler<T> {
}
