/*
 * Source-retained int annotation that limits annotated values to CONNECTED or DISCONNECTED for
 * lint checks.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(CONNECTED, DISCONNECTED)
@Retention(AnnotationRetention.SOURCE)
annotation class NetworkState
