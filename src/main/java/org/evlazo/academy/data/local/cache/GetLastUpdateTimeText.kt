/*
 * Formats a cache age in minutes as a localized last-update text in minutes, whole hours or whole
 * days.
 */
package org.evlazo.academy.data.local.cache

import android.content.Context
import org.evlazo.academy.R

fun getLastUpdateTimeText(timeInMinutes: Long, context: Context): String {
    return if(timeInMinutes < 60){
        context.getString(
            R.string.last_update_min_ago_pull_to_refresh,
            timeInMinutes.toString()
        )
    } else if(timeInMinutes < 60 * 24){
        // Division truncates: 150 minutes shows 2 hours, and 1500 minutes shows 1 day.
        context.getString(R.string.last_update_hour_ago_pull_to_refresh, (timeInMinutes / 60).toString())
    } else{
        context.getString(R.string.last_update_day_ago_pull_to_refresh, (timeInMinutes / (60 * 24)).toString())
    }
}
