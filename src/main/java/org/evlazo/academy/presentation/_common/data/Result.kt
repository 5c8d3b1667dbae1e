package org.evlazo.academy.presentation._common.data

/**
 * A type-safe representation of the state of an operation.
 *
 */

sealed class Result<out T> {

    data class Success<out R>(val value: R) : Result<R>()
    data class Failure(
        val message: String? = null,
        val throwable: Throwable? = null
    ) : Result<Nothing>()

    /**
     * Being Result<Nothing>, this one instance fits any Result<T> through covariance.
     */
    object Loading : Result<Nothing>()


}
