/*
 * Generic interval over comparable values that tests membership with compareTo.
 */
package ru.sollenix.vocaberry.domain.userdata;

/**
 * Closed interval: both start and end are inside.
 */
public class NumberInterval<T extends Comparable<? super T>> {

    private final T start;
    private final T end;

    public NumberInterval(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(T value) {
        // For the interval 1..5, value 5 gives 1.compareTo(5) < 0 and 5.compareTo(5) == 0, so the
        // result is true. Value 6 fails the end test. A start above the end contains no value.
        return start.compareTo(value) <= 0 && end.compareTo(value) >= 0;
    }

    public T start() {
        return start;
    }
}
