/*
 * Stand-in for com.google.firebase:firebase-config's FirebaseRemoteConfigSettings (see FirebaseRemoteConfig.kt).
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        /**
         * Negative values are accepted here, unlike Firebase, whose setter throws.
         */
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
