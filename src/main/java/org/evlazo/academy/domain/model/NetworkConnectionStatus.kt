package org.evlazo.academy.domain.model

/**
 * Model representing the network connection status of the device.
 */
enum class NetworkConnectionStatus{
    CONNECTED,
    DISCONNECTED,
    /**
     * UNKNOWN is its own state, so a when over this enum must handle it apart from DISCONNECTED.
     */
    UNKNOWN
}
