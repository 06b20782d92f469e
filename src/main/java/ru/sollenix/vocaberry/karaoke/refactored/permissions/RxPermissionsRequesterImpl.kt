/*
 * Adapts the library RxPermissions behind RxPermissionsRequester. It looks up the holder's
 * instance on every call, so an instance assigned or cleared later takes effect on the next
 * request. While the holder's instance is null, each method emits a fixed denied result.
 */
package ru.sollenix.vocaberry.karaoke.refactored.permissions

import io.reactivex.Observable

class RxPermissionsRequesterImpl constructor(private val rxPermissionsHolder: RxPermissionsHolder) : RxPermissionsRequester {

    /**
     * If the holder has no instance, this emits a single false without asking the user.
     */
    override fun request(vararg permissions: String): Observable<Boolean> =
            rxPermissionsHolder.rxPermissions?.request(*permissions) ?: Observable.just(false)


    /**
     * Copies each library result into a Permission, field by field. Without an instance, this
     * emits one Permission named "DENIED" with both flags false.
     */
    override fun requestEach(vararg permission: String): Observable<Permission> =
            rxPermissionsHolder.rxPermissions
                    ?.requestEach(*permission)
                    ?.flatMap { x ->
                        Observable.just(Permission(x.name, x.granted, x.shouldShowRequestPermissionRationale))
                    } ?: Observable.just(Permission("DENIED", false))

}
