/*
 * Contract for clearing a pending log-out intent and handling unauthorized errors.
 */
package org.evlazo.academy.data.auth

abstract class AuthService(open val authManager: AuthManager) {

    abstract fun resetLogOutIntent()

    abstract fun handleUnauthorizedError()
}
