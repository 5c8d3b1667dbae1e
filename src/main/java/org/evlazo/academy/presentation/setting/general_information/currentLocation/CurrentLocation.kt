package org.evlazo.academy.presentation.setting.general_information.currentLocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import java.util.Locale
import timber.log.Timber

/**
 * Looks up the country of the last known location. onFailure runs when no location provider is
 * enabled; onSuccess gets null when no location or address is known.
 */
@SuppressLint("MissingPermission")
fun checkAndGetCurrentCountry(
    context: Context,
    onSuccess: (String?) -> Unit,
    onFailure: () -> Unit,
) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val providers = locationManager.getProviders(true)
    if (providers.isEmpty()) {
        onFailure()
        return
    }
    val location = providers.firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
    val country = location?.let {
        try {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.getDefault())
                .getFromLocation(it.latitude, it.longitude, 1)
                ?.firstOrNull()?.countryName
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
    onSuccess(country)
}
