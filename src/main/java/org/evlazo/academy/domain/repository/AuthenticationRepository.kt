/*
 * Declares sign-up by name and email, answered as a Flow of strings.
 */
package org.evlazo.academy.domain.repository

import kotlinx.coroutines.flow.Flow

interface AuthenticationRepository {

    suspend fun signUp(name: String, email: String): Flow<String>
}
