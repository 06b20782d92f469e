// Replaces Icepick 3 (frankiesardo:icepick), which is not served from Maven Central: only the members the app and
// its generated $$Icepick classes call, written from those call sites.
package icepick;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Saves and restores the @State fields of an object through the generated injector named after its class. */
public final class Icepick {
    private static final Injector.Object<Object> NO_OP = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<Object>> INJECTORS = new LinkedHashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).restore(target, state);
    }

    /**
     * The injector of the class, or else of the nearest class above it that has one; framework classes have none.
     */
    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<Object> getInjector(Class<?> cls) {
        Injector.Object<Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            return NO_OP;
        }
        try {
            injector = (Injector.Object<Object>) Class.forName(name + "$$Icepick", true, cls.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            injector = getInjector(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the injector of " + name, e);
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
