// Replaces io.realm.RealmQuery of realm-android-library (see Realm.java for why). Conditions name the model's
// fields, as Realm's do, and are checked against the in-memory store's objects. Conditions joined with or() bind
// looser than the ones between them: a.b.or().c.d means (a and b) or (c and d). A sort applies to the filtered
// result, wherever it stands in the chain.
// Differences from Realm: Case.INSENSITIVE folds case over all of Unicode, and strings sort by code point (Realm has
// its own collation table).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** Finds stored objects of one class, from a whole table or from one stored list. */
public class RealmQuery<E> {
    private final Store store;
    private final Class<E> type;
    private final Store.Model model;
    /** Null for a query over the whole table. */
    private final RealmList<E> list;
    /** Alternatives of conjunctions. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Store store, Class<E> type, RealmList<E> list) {
        this.store = store;
        this.type = type;
        this.model = type == null ? null : Store.model(type);
        this.list = list;
        groups.add(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static <E> RealmQuery<E> overList(RealmList<E> list) {
        Class<E> type;
        synchronized (Store.LOCK) {
            type = list.items.isEmpty() ? null : (Class<E>) list.items.get(0).getClass();
        }
        if (type == null) {
            // An empty list matches nothing, whatever the conditions; any model class will do to check them against.
            return new RealmQuery<>(list.store, null, list);
        }
        return new RealmQuery<>(list.store, type, list);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value, v -> equal(v, value));
    }

    /** Also true where the field is null. */
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, value, v -> !equal(v, value));
    }

    /** True where the field equals one of the values; an empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        Set<String> set = new HashSet<>(Arrays.asList(values));
        return condition(fieldName, "", set::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        String needle = casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
        return condition(fieldName, value, v -> v instanceof String
                && (casing == Case.INSENSITIVE ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(needle));
    }

    /** Starts an alternative to the conditions before it. */
    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        if (model != null) {
            Field field = model.field(fieldName);
            if (RealmList.class.isAssignableFrom(field.getType()) || RealmModel.class.isAssignableFrom(field.getType())) {
                throw new IllegalArgumentException("Field '" + fieldName + "' cannot be sorted on.");
            }
            Comparator<Object> byField = Comparator.comparing(row -> (Comparable<Object>) comparable(model.get(field, row)),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** A copy of this query with another sort, for RealmResults.sort. */
    RealmQuery<E> sorted(String fieldName, Sort sortOrder) {
        RealmQuery<E> copy = new RealmQuery<>(store, type, list, this);
        return copy.sort(fieldName, sortOrder);
    }

    private RealmQuery(Store store, Class<E> type, RealmList<E> list, RealmQuery<E> source) {
        this.store = store;
        this.type = type;
        this.model = source.model;
        this.list = list;
        for (List<Predicate<Object>> group : source.groups) {
            groups.add(new ArrayList<>(group));
        }
        this.order = source.order;
    }

    Store store() {
        return store;
    }

    /** The matching objects, sorted if asked. */
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        synchronized (Store.LOCK) {
            List<?> rows = list != null ? list.items : store.rows(type);
            for (Object row : rows) {
                if (matches(row)) {
                    found.add(type.cast(row));
                }
            }
            if (order != null) {
                found.sort(order);
            }
        }
        return found;
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a condition on a field's value; a list field of plain values matches when any element does. The sample
     * value's type must suit the field (a string for a String field, a number for a number field).
     */
    private RealmQuery<E> condition(String fieldName, Object sample, Predicate<Object> test) {
        if (model == null) {
            groups.get(groups.size() - 1).add(row -> false);
            return this;
        }
        Field field = model.field(fieldName);
        Class<?> valueType = model.valueType(field);
        if (sample != null && !suits(valueType, sample)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a valid " + sample.getClass().getSimpleName()
                    + " field.");
        }
        boolean isList = RealmList.class.isAssignableFrom(field.getType());
        groups.get(groups.size() - 1).add(row -> {
            Object value = model.get(field, row);
            if (!isList) {
                return test.test(value);
            }
            if (value == null) {
                return false;
            }
            for (Object element : (RealmList<?>) value) {
                if (test.test(element)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static boolean suits(Class<?> fieldType, Object sample) {
        if (fieldType == Object.class) {
            return true;
        }
        if (sample instanceof String) {
            return fieldType == String.class;
        }
        if (sample instanceof Boolean) {
            return fieldType == Boolean.class || fieldType == boolean.class;
        }
        if (sample instanceof Number) {
            return Number.class.isAssignableFrom(fieldType)
                    || (fieldType.isPrimitive() && fieldType != boolean.class && fieldType != char.class);
        }
        return true;
    }

    private static boolean equal(Object fieldValue, Object value) {
        if (fieldValue == null || value == null) {
            return fieldValue == value;
        }
        if (fieldValue instanceof Number && value instanceof Number) {
            return compareNumbers((Number) fieldValue, (Number) value) == 0;
        }
        return fieldValue.equals(value);
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }

    /** Numbers of any box compare with each other. */
    private static Comparable<?> comparable(Object value) {
        if (value instanceof Number && !(value instanceof Double) && !(value instanceof Float)) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return (Comparable<?>) value;
    }
}
