/*
 * Stand-in for com.google.firebase:firebase-config, whose SDK fetches only from Firebase's own servers.
 * Only the members the app calls.
 *
 * Fetch asks the app's API stand-in server instead:
 *   GET ${BuildConfig.API_BASE_URL}remote-config
 * which answers a JSON object of booleans, e.g. {"enableWalkThrough": true, "enableDownloads": false}.
 * A key missing from the answer reads false, as in the SDK without defaults. Every fetch goes to the
 * server: minimumFetchIntervalInSeconds is kept but not applied. When a fetch brings keys whose value
 * differs from the active one, the ConfigUpdateListeners get them (the SDK's real-time updates).
 * A failed fetch fails the Task and leaves the active values as they were.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.evlazo.academy.BuildConfig
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    @Volatile
    private var fetched: Map<String, Boolean> = emptyMap()

    @Volatile
    private var active: Map<String, Boolean> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        fetchNow()
        activateNow()
    }

    fun activate(): Task<Boolean> = Tasks.call(executor) { activateNow() }

    fun getBoolean(key: String): Boolean = active[key] ?: false

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    private fun fetchNow() {
        val request = Request.Builder().url("${BuildConfig.API_BASE_URL}remote-config").build()
        val body = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw FirebaseRemoteConfigException("Remote config fetch failed: HTTP ${response.code}")
            }
            response.body?.string().orEmpty()
        }
        val json = JSONObject(body)
        fetched = json.keys().asSequence().associateWith { json.getBoolean(it) }
        val updatedKeys = (fetched.keys + active.keys).filterTo(mutableSetOf()) { fetched[it] != active[it] }
        if (updatedKeys.isNotEmpty()) listeners.forEach { it.onUpdate(ConfigUpdate(updatedKeys)) }
    }

    private fun activateNow(): Boolean {
        val changed = fetched != active
        active = fetched
        return changed
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
