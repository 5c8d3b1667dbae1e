/*
 * Provides a suspend callback that ignores its Unit input and does nothing.
 */
package org.evlazo.academy.data.repository

internal val deleteSearchHistoryAction: suspend (Unit) -> Unit = { }
