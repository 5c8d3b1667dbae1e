/*
 * Stand-in for com.google.firebase:firebase-config's real-time update types (see FirebaseRemoteConfig.kt):
 * ConfigUpdateListener, ConfigUpdate, ConfigUpdateListenerRegistration and FirebaseRemoteConfigException.
 */
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
