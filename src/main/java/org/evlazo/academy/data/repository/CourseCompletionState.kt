/*
 * Reduces a completion response to its success flag alone.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CompleteResponse

internal val courseCompletionState: suspend (CompleteResponse) -> Boolean = { it.success }
