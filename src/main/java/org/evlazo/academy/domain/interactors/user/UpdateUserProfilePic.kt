/*
 * Builds a multipart upload from an image file and sends it through UserRepository, reporting
 * progress as a cold Flow that does nothing until collected. A successful run emits Loading and
 * then Success with the server response. Any exception thrown inside the flow block is logged with
 * Timber and turned into Failure.
 */
package org.evlazo.academy.domain.interactors.user

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.evlazo.academy.data.network.response.ProfilePictureResponse
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class UpdateUserProfilePic @Inject constructor(private val userRepository: UserRepository) {


    operator fun invoke(imageFile: File): Flow<Result<ProfilePictureResponse>> = flow<Result<ProfilePictureResponse>> {
        // The media type is always image/jpeg, whatever the file's real format, and the file's
        // bytes are only read when OkHttp writes the request.
        val requestFile: RequestBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData("profile_image", imageFile.name, requestFile)
        // The file name is sent a second time as its own plain form part, next to the image part.
        val fileNameBody = imageFile.name.toRequestBody(MultipartBody.FORM)

        this.emit(Result.Loading)
        val response  = userRepository.updateUserProfilePic(fileNameBody, imagePart)
        this.emit(Result.Success(value = response))
    }.catch{
        Timber.e(it)
        this.emit(Result.Failure(message = it.message, throwable = it))
    }

}
