package org.evlazo.academy.data.local.cache

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Class used to check the expiration date of a certain [CachedDataType]
 * and also to update the expiration date some data displayed
 */
class CacheManager(private val sharedPreferences: SharedPreferences) {

    private val lastUpdatedPrefix = "last_updated_"

    /**
     * Save last updated time for a specific screen, and an optional id.
     * This is used to know when the data needs to be refreshed
     */
    fun saveLastUpdated(screen: CachedDataType, id: String? = null) {
        val currentTimeMillis = System.currentTimeMillis()
        sharedPreferences.edit() { putLong(getKey(screen, id), currentTimeMillis) }
    }

    /**
     * Reports the cache as expired once the screen's cacheDuration has passed since the last save.
     */
    fun isCacheExpired(screen: CachedDataType, id: String? = null) : Boolean{
        val lastUpdatedTime = sharedPreferences.getLong(getKey(screen, id), 0)
        val currentTime = System.currentTimeMillis()
        return currentTime - lastUpdatedTime > screen.cacheDuration
    }

    /**
     * Returns the time in minutes that the data has been cached for.
     */
    fun isCachedSince(screen: CachedDataType, id: String? = null) : Long{
        // A time that was never saved reads as 0, so this yields minutes since the epoch.
        val lastUpdatedTime = sharedPreferences.getLong(getKey(screen, id), 0)
        val currentTime = System.currentTimeMillis()
        // Integer division drops partial minutes: 150000 ms gives 2.
        return (currentTime - lastUpdatedTime) / MINUTE_IN_MILLIS
    }

    private fun getKey(screen : CachedDataType, id : String?) : String {
        // A null or empty id maps to the same key as no id.
        if(id.isNullOrEmpty()){
            return lastUpdatedPrefix + screen.name
        } else{
            // For example, COURSE_DETAIL with id "42" gives "last_updated_COURSE_DETAIL_42".
            // Renaming an enum constant leaves its stored times under the old key.
            return lastUpdatedPrefix + screen.name + "_" + id
        }
    }

}
