/*
 * Stores two boolean home-screen preferences in a Preferences DataStore named homePref and exposes
 * each one as a Flow that emits again whenever the stored data changes. Both flows read true when
 * their key has never been written. Each setter suspends until its edit is persisted, then returns
 * its own argument.
 */
package org.evlazo.academy.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HomeDataStore (val context: Context) {

    /**
     * The delegate is a member, so every HomeDataStore instance builds its own DataStore for
     * homePref, and DataStore throws if two are active for one file in a process.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "homePref"
    )

    private val isHelpfulTipsDisplayed = booleanPreferencesKey("IS_HELPFUL_TIPS_DISPLAYED")
    private val userStatus = booleanPreferencesKey("USER_STATUS")
    val getIsHelpfulTipsDisplayed: Flow<Boolean> = context.dataStore.data
        .map { preferences -> preferences[isHelpfulTipsDisplayed] ?: true }

    val getUserStatus: Flow<Boolean> = context.dataStore.data
        .map { preferences -> preferences[userStatus] ?: true }

    suspend fun setIsHelpfulTipsDisplayed(isTipsDisplayed: Boolean) : Boolean {
        context.dataStore.edit { preferences -> preferences[isHelpfulTipsDisplayed] = isTipsDisplayed }
        return isTipsDisplayed
    }

    suspend fun setUserStatus (isOnboarded: Boolean): Boolean {
        context.dataStore.edit {
            preferences -> preferences[userStatus] = isOnboarded
        }
        return isOnboarded
    }
}
