/*
 * Queues ErrorCode values on a buffered channel. trySend never suspends, so callers do not have to
 * be coroutines.
 */
package org.evlazo.academy.data.network.util

import kotlinx.coroutines.channels.Channel

class ErrorHandler {
    val errorChannel = Channel<ErrorCode>(Channel.BUFFERED)

    fun errorType(errorCode: ErrorCode) {
        errorChannel.trySend(errorCode)
    }
}
