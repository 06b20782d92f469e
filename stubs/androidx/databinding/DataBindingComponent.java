// Replaces the data binding runtime (androidx.databinding:databinding-runtime/-adapters), which is not served from
// Maven Central: only the members the committed binding classes and the app call, written from those call sites.
// Observable and its callback come from databinding-common, which is served.
package androidx.databinding;

/** Holder of binding adapter instances; the app's bindings use only static adapters, so it has no members. */
public interface DataBindingComponent {
}
