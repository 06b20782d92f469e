/*
 * Source of one page of items, fetched as an Observable list for a given offset and limit.
 */
package ru.sollenix.vocaberry.utils;

import io.reactivex.Observable;

import java.util.List;

public interface ILoading <T> {
    Observable<List<T>> getLoadingObservable(OffsetAndLimit offsetAndLimit);
}
