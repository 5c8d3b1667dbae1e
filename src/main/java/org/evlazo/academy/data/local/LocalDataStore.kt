/*
 * Stores when the greetings were last shown, as a Long in a Preferences DataStore named
 * "settings". The suspend setter writes the value under one key, and the flow reads it back from
 * the store's data stream.
 */
package org.evlazo.academy.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalDataStore(val context: Context) {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    val LAST_TIME_GREETINGS_DISPLAYED = longPreferencesKey("LAST_TIME_GREETINGS_DISPLAYED")

    /**
     * Emits null until a value has been written, then re-emits the stored time whenever the
     * store's data changes.
     */
    val getLastTimeDisplayGreetings: Flow<Long?> = context.dataStore.data
        .map { preferences ->
            preferences[LAST_TIME_GREETINGS_DISPLAYED]
        }

    suspend fun setLastTimeDisplayGreetings(time: Long) {
        context.dataStore.edit { settings ->
            settings[LAST_TIME_GREETINGS_DISPLAYED] = time
        }
    }
}
