/*
 * Requests runtime permissions reactively, either as one combined result or as one Permission per
 * requested name.
 */
package ru.sollenix.vocaberry.karaoke.refactored.permissions

import io.reactivex.Observable

interface RxPermissionsRequester {

    fun request(vararg permissions: String): Observable<Boolean>

    fun requestEach(vararg permission: String): Observable<Permission>

}
