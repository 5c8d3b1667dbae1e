/*
 * A contract with one check: whether a network is available.
 */
package org.evlazo.academy.data.network.util

interface NetworkHandler {
    fun isNetworkAvailable(): Boolean
}
