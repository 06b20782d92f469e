/*
 * Holds a permission name with its granted and rationale flags, where the rationale flag defaults
 * to false.
 */
package ru.sollenix.vocaberry.karaoke.refactored.permissions

class Permission @JvmOverloads constructor(val name: String, val isGranted: Boolean, val isShouldShowRequestPermissionRationale: Boolean = false)
