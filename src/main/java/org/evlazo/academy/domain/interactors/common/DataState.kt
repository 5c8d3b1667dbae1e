/*
 * Models an operation's outcome as loading, a typed success value, or an exception.
 */
package org.evlazo.academy.domain.interactors.common

sealed class DataState<out R> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error(val exception: Exception) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
