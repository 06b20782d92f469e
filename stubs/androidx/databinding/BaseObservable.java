// Replaces the data binding runtime (androidx.databinding:databinding-runtime/-adapters), which is not served from
// Maven Central: only the members the committed binding classes and the app call, written from those call sites.
// Observable and its callback come from databinding-common, which is served.
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the property callbacks of an observable and tells them of changes. */
public class BaseObservable implements Observable {
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Every property changed (id 0, BR._all). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
