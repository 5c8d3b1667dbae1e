/*
 * Declares the user account contract: onboarding, profile patching and goals, profile picture
 * upload and removal, auth profile, MFA verification, professional info constants, public name
 * validation, credential generation, and a stored last greeting time. Profile-changing calls
 * return a UserProfileModel, so callers can use it in place of a separate read.
 */
package org.evlazo.academy.domain.repository

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.evlazo.academy.data.network.body.OnBoardingBody
import org.evlazo.academy.data.network.body.ProfileBody
import org.evlazo.academy.data.network.response.ProfilePictureResponse
import org.evlazo.academy.data.network.response.constants.DeleteUserProfileResponse
import org.evlazo.academy.domain.model.AuthProfileModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.model.professional_info.ProfessionalInfoModel
import org.evlazo.academy.domain.model.professional_info.UniquePublicNameModel
import java.util.Date

interface UserRepository {
    suspend fun postOnboardingOne(value: OnBoardingBody): UserProfileModel

    suspend fun patchUserProfile(value: ProfileBody): UserProfileModel

    suspend fun updateUserGoals(goal: String): UserProfileModel

    suspend fun setLastTimeDisplayGreetings(time: Date)

    /**
     * Sends the picture as an OkHttp multipart part, with its name as a separate RequestBody.
     */
    suspend fun updateUserProfilePic(
        name: RequestBody,
        requestBody: MultipartBody.Part,
    ): ProfilePictureResponse

    suspend fun deleteUserProfilePicture(): DeleteUserProfileResponse

    /**
     * forceRefresh defaults to false; callers pass true to ask for a refresh.
     */
    suspend fun getUserProfile(forceRefresh: Boolean = false): UserProfileModel

    /**
     * Nullable, so callers must handle the case where no time is available.
     */
    suspend fun getLastTimeDisplayGreetings(): Date?

    suspend fun getUserOnboardedStatus(): Boolean
    suspend fun getAuthProfile(): AuthProfileModel

    suspend fun putMfaVerification(redirectUri: String): Boolean

    suspend fun getConstantsDetail(): ProfessionalInfoModel

    /**
     * Returns a UniquePublicNameModel rather than a Boolean, so callers read the validation
     * outcome from that model.
     */
    suspend fun getUniquePublicNameValidation(publicName: String): UniquePublicNameModel

    suspend fun getUserCredentialsGeneration(courseId: String): CredentialGenerationModel
}
