/*
 * Holds a nullable RxPermissions instance that requesters read at each call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.permissions

import com.tbruyelle.rxpermissions2.RxPermissions

class RxPermissionsHolder {
    var rxPermissions: RxPermissions? = null
}
