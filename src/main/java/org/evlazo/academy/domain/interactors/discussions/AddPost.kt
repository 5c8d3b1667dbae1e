/*
 * Creates a discussion post under a topic as a cold flow that emits Loading, then Success with the
 * repository's Boolean, or Failure if building or sending the post throws.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.network.body.CoursePostBody
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class AddPost @Inject constructor(
    private val repo: DiscussionsRepository
){
    operator fun invoke(courseId: String, topicId: String, title: String, body: String, anonymous: Boolean): Flow<Result<Boolean>> = flow {
        emit(Result.Loading)
        val coursePostBody = CoursePostBody(courseId, topicId, title, body, anonymous)
        val response = repo.addPost(coursePostBody)
        emit(Result.Success(value = response))

    }.catch { e ->
        Timber.e(e)
        // Failure keeps both the message, which may be null, and the exception itself, after
        // collectors have already seen Loading.
        emit(Result.Failure(message = e.message, throwable = e))
    }
}
