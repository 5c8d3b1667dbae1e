/*
 * Turns a repository request for an MFA email verification into a cold flow that emits Loading,
 * then the returned flag, or Failure on any error.
 */
package org.evlazo.academy.domain.interactors.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class PutMfaEmailVerification @Inject constructor(
  private val repository: UserRepository
) {
  operator fun  invoke(redirectUri:String
  ): Flow<Result<Boolean>> = flow {
    emit(Result.Loading)
    val isVerificationSent = repository.putMfaVerification(redirectUri)
    emit(Result.Success(isVerificationSent))
  }.catch { e ->
    Timber.e(e)
    // This comes after Loading, because catch only handles errors raised upstream of it.
    emit(Result.Failure(e.message, e))
  }
}
