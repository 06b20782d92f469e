/*
 * Defines the two int values that the NetworkState annotation accepts.
 */
@file:JvmName("NetworkStateChangeInteractorKt")

package ru.sollenix.vocaberry.karaoke.refactored.interactor

const val CONNECTED = 0
const val DISCONNECTED = 1
