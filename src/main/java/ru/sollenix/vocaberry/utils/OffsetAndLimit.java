package ru.sollenix.vocaberry.utils;

/**
 * A page of a list: skip offset items, then take at most limit.
 */
public class OffsetAndLimit {

    private final int offset;
    private final int limit;

    public OffsetAndLimit(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int offset() {
        return offset;
    }

    public int limit() {
        return limit;
    }
}
