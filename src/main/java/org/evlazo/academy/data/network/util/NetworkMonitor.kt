/*
 * Keeps a connected flag current. The flag is seeded from NetworkHandlerImpl, and the
 * default-network callback then sets it on onAvailable and onLost. isRegistered pairs the register
 * and unregister calls so that each runs only once per cycle.
 */
package org.evlazo.academy.data.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the connection state as Compose state. The callback is registered on the first
 * isConnected() after creation or after unregisterNetworkCallback().
 */
class NetworkMonitor(context: Context) {
    private val networkHandler = NetworkHandlerImpl(context)
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Seeded at construction. It is re-read on each registration because nothing updates it while
     * the callback is unregistered.
     */
    private val connected = mutableStateOf(networkHandler.isNetworkAvailable())
    private var isRegistered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected.value = true
        }

        override fun onLost(network: Network) {
            connected.value = false
        }
    }

    fun isConnected(): State<Boolean> {
        if (!isRegistered) {
            connected.value = networkHandler.isNetworkAvailable()
            // ConnectivityManager throws if the same callback is registered twice, and the
            // isRegistered check prevents that.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            isRegistered = true
        }
        return connected
    }

    fun unregisterNetworkCallback() {
        if (isRegistered) {
            // Unregistering a callback that is not registered also throws, hence this guard.
            connectivityManager.unregisterNetworkCallback(networkCallback)
            isRegistered = false
        }
    }
}
