/*
 * Defines the failure kinds as Exception subclasses, so they can be thrown or caught like any
 * exception. The data-class cases override message with the value they are built with, while the
 * object cases keep the default message.
 */
package org.evlazo.academy.domain.interactors.common

sealed class Failure : Exception() {
    //Global Failures
    data class ServerError(override val message: String?) : Failure()
    object NetworkConnection : Failure()
    data class DataError(override val message: String?) : Failure()
    data class InternalServerError(override val message: String?) : Failure()
    data class ServerUnderMaintenance(override val message: String?) : Failure()
    data class UnauthorizedError(override val message: String?) : Failure()
    object AccessTokenInvalid : Failure()

    object InvalidObject : Failure()

    //Feature Failures
    abstract class FeatureFailure(open val stringId: Int? = null) : Failure()
}
