// Replaces Icepick 3 (frankiesardo:icepick), which is not served from Maven Central: only the members the app and
// its generated $$Icepick classes call, written from those call sites.
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

/** Base of the generated $$Icepick classes. */
public class Injector {

    /** Reads and writes the state values under keys prefixed by the injector's name. */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public Serializable getSerializable(Bundle state, String key) {
            return state.getSerializable(baseKey + key);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(baseKey + key, value);
        }
    }

    /**
     * Injector of an object; a generated subclass handles its class's fields and calls super for those of the
     * classes above (this base has none).
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }
}
