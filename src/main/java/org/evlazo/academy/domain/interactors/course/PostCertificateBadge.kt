/*
 * Turns one repository digital-credentials request for a course key and section id into a cold
 * flow of Loading, then Success or a logged Failure.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class PostCertificateBadge @Inject constructor(private val repository: CourseRepository) {
    fun execute(courseKey: String, sectionId: String): Flow<Result<Boolean>> = flow {
        emit(Result.Loading)
        val response = repository.getDigitalCredentials(courseKey, sectionId)
        emit(Result.Success(response))
    }.catch { e ->
        Timber.e(e)
        // Catches only upstream exceptions; the message may be null, so the throwable travels with
        // it.
        emit(Result.Failure(e.message, e))
    }
}
