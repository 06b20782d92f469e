// Part of the local stand-in for the Firebase Android SDKs (not served on Maven Central): turns the
// app's model objects into the plain values the local stores keep (maps, lists, String, Long, Double,
// Boolean) and back, by bean getters/setters and public fields, honouring @Exclude, @PropertyName and
// @IgnoreExtraProperties.
package com.google.firebase;

import android.util.Log;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalClassMapper {

    private LocalClassMapper() {
    }

    /** A plain copy of the value: what a store keeps. */
    public static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        // Any other Number, Short, Byte and BigDecimal included, becomes a Long here; the Firebase
        // mapper throws for numbers other than int, long, float and double.
        if (value instanceof Number) return ((Number) value).longValue();
        // Characters become one-letter Strings here, where the Firebase mapper throws and asks for
        // Strings.
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are stringified here; the Firebase mapper throws for a Map
                // whose keys are not Strings.
                map.put(String.valueOf(e.getKey()), toPlain(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) list.add(toPlain(o));
            return list;
        }
        // Arrays turn into lists here, while the Firebase mapper refuses to serialize arrays.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(toPlain(Array.get(value, i)));
            return list;
        }
        Class<?> cls = value.getClass();
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method m : cls.getMethods()) {
                String javaName = propertyOf(m, m.getParameterCount() == 0, "get", "is");
                if (javaName == null || excluded(cls, javaName, m)) continue;
                if (m.getName().startsWith("is") && m.getReturnType() != boolean.class
                        && m.getReturnType() != Boolean.class) continue;
                map.put(storedName(cls, javaName, m), toPlain(m.invoke(value)));
            }
            for (Field f : cls.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || excluded(cls, f.getName(), f)) continue;
                map.put(storedName(cls, f.getName(), f), toPlain(f.get(value)));
            }
        } catch (ReflectiveOperationException e) {
            // Failures surface as IllegalArgumentException here rather than the DatabaseException
            // the Firebase mapper throws.
            throw new IllegalArgumentException("Could not serialize " + cls.getName(), e);
        }
        return map;
    }

    /** The plain value converted to the given type (a model class, a boxed or primitive type, a list or map). */
    @SuppressWarnings("unchecked")
    public static <T> T fromPlain(Object value, Type type) {
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value == null) {
            if (!raw.isPrimitive()) return null;
            value = raw == boolean.class ? Boolean.FALSE : (Object) 0L;
        }
        if (raw == Object.class) return (T) value;
        if (raw == String.class) return (T) checked(value, String.class, raw);
        if (raw == Boolean.class || raw == boolean.class) return (T) checked(value, Boolean.class, raw);
        // Numbers narrow by plain Java conversion, so a stored 3000000000 read as int wraps to
        // -1294967296, where the Firebase mapper throws for values outside the 32-bit range.
        if (raw == Integer.class || raw == int.class) return (T) (Integer) checked(value, Number.class, raw).intValue();
        if (raw == Long.class || raw == long.class) return (T) (Long) checked(value, Number.class, raw).longValue();
        if (raw == Double.class || raw == double.class) return (T) (Double) checked(value, Number.class, raw).doubleValue();
        if (raw == Float.class || raw == float.class) return (T) (Float) checked(value, Number.class, raw).floatValue();
        // Short targets are accepted here, though the Firebase mapper refuses to deserialize to
        // short.
        if (raw == Short.class || raw == short.class) return (T) (Short) checked(value, Number.class, raw).shortValue();
        if (raw.isEnum()) return (T) Enum.valueOf((Class<Enum>) raw, checked(value, String.class, raw));
        Type[] args = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) checked(value, Map.class, raw)).entrySet()) {
                map.put(String.valueOf(e.getKey()), fromPlain(e.getValue(), args[args.length - 1]));
            }
            return (T) map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object o : checked(value, List.class, raw)) list.add(fromPlain(o, args[0]));
            return (T) list;
        }
        return (T) toBean(checked(value, Map.class, raw), raw);
    }

    private static Object toBean(Map<?, ?> map, Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            Object bean = c.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = String.valueOf(e.getKey());
                if (!set(bean, cls, key, e.getValue()) && !cls.isAnnotationPresent(IgnoreExtraProperties.class)) {
                    Log.w("ClassMapper", "No setter/field for " + key + " found on class " + cls.getName());
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + cls.getName(), e);
        }
    }

    private static boolean set(Object bean, Class<?> cls, String key, Object value) throws ReflectiveOperationException {
        for (Method m : cls.getMethods()) {
            String javaName = propertyOf(m, m.getParameterCount() == 1, "set");
            if (javaName == null || excluded(cls, javaName, m) || !storedName(cls, javaName, m).equals(key)) continue;
            m.invoke(bean, (Object) fromPlain(value, m.getGenericParameterTypes()[0]));
            return true;
        }
        for (Field f : cls.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || excluded(cls, f.getName(), f)
                    || !storedName(cls, f.getName(), f).equals(key)) continue;
            f.set(bean, fromPlain(value, f.getGenericType()));
            return true;
        }
        return false;
    }

    private static <V> V checked(Object value, Class<V> expected, Class<?> target) {
        if (!expected.isInstance(value)) {
            throw new IllegalArgumentException("Failed to convert value of type "
                    + value.getClass().getName() + " to " + target.getName());
        }
        return expected.cast(value);
    }

    /** The Java property name of a getter/setter, like the real mapper: getPhotoURL -> photoURL, getURL -> url. */
    private static String propertyOf(Method m, boolean arity, String... prefixes) {
        if (!arity || Modifier.isStatic(m.getModifiers()) || m.isBridge()
                || m.getDeclaringClass() == Object.class) return null;
        for (String p : prefixes) {
            String n = m.getName();
            if (n.length() > p.length() && n.startsWith(p)) {
                char[] chars = n.substring(p.length()).toCharArray();
                for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                    chars[i] = Character.toLowerCase(chars[i]);
                }
                return new String(chars);
            }
        }
        return null;
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.getName().equals(name)) return f;
        }
        return null;
    }

    private static boolean excluded(Class<?> cls, String javaName, AnnotatedElement member) {
        Field f = field(cls, javaName);
        return member.isAnnotationPresent(Exclude.class) || (f != null && f.isAnnotationPresent(Exclude.class));
    }

    private static String storedName(Class<?> cls, String javaName, AnnotatedElement member) {
        PropertyName p = member.getAnnotation(PropertyName.class);
        Field f = field(cls, javaName);
        if (p == null && f != null) p = f.getAnnotation(PropertyName.class);
        return p != null ? p.value() : javaName;
    }
}
