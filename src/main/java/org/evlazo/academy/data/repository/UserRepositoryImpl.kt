/*
 * Serves user data and settings to the domain layer. Most methods wrap one authenticated API call
 * in BaseRepository's requestWithToken, passing an apiCall lambda that receives the header and a
 * transform that maps the response. The last greeting time is kept in LocalDataStore as epoch
 * milliseconds. The profile comes from UserProfileDao unless a refresh is forced while the network
 * is available; in that case the fetched profile is stored before it is returned. patchUserProfile
 * and updateUserGoals also keep their result in the userProfile property.
 */
package org.evlazo.academy.data.repository

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.local.LocalDataStore
import org.evlazo.academy.data.local.dao.UserProfileDao
import org.evlazo.academy.data.network.body.GoalsBody
import org.evlazo.academy.data.network.body.OnBoardingBody
import org.evlazo.academy.data.network.body.ProfileBody
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.response.ProfilePictureResponse
import org.evlazo.academy.data.network.response.toDomainModel
import org.evlazo.academy.data.network.response.constants.DeleteUserProfileResponse
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.domain.model.AuthProfileModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.model.professional_info.ProfessionalInfoModel
import org.evlazo.academy.domain.model.professional_info.UniquePublicNameModel
import org.evlazo.academy.domain.repository.UserRepository
import timber.log.Timber

/**
 * authService, cookieManager and errorHandler are only passed to BaseRepository. networkHandler is
 * passed there too and is also kept here so getUserProfile can check connectivity itself.
 */
class UserRepositoryImpl @Inject constructor(
    private val apiClient: WhoApiClient,
    private val localDataStore: LocalDataStore,
    private val userProfileDao: UserProfileDao,
    private val networkHandler: NetworkHandler,
    authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler,
) : BaseRepository(networkHandler, authService.authManager, cookieManager, errorHandler), UserRepository {

    /**
     * Only patchUserProfile and updateUserGoals assign this. Reading it before either has
     * succeeded throws UninitializedPropertyAccessException. getUserProfile never sets it.
     */
    lateinit var userProfile: UserProfileModel

    override suspend fun getUserCredentialsGeneration(courseId: String): CredentialGenerationModel {
        return requestWithToken(
            apiCall = { header ->
                apiClient.getUserCredentialsGeneration(
                    headers = header,
                    courseId = courseId
                )
            },
            transform = { apiResponse ->
                apiResponse.toDomainModel()
            }
        )
    }

    /**
     * Takes only the first value the flow emits. It returns null when nothing has been stored and
     * otherwise turns the stored milliseconds back into a Date.
     */
    override suspend fun getLastTimeDisplayGreetings(): Date? {
        return localDataStore.getLastTimeDisplayGreetings
            .first()
            ?.let { millis -> Date(millis) }
    }

    override suspend fun setLastTimeDisplayGreetings(time: Date) {
        // Stores the epoch milliseconds from Date.time, which is the form
        // getLastTimeDisplayGreetings reads back.
        localDataStore.setLastTimeDisplayGreetings(time.time)
    }

    override suspend fun getUserOnboardedStatus(): Boolean {
        // Returns the shouldUserOnboard flag from the response data unchanged, so true means the
        // user still has to go through onboarding.
        return requestWithToken(
            apiCall = { header ->
                apiClient.getUserOnboardedStatus(headers = header)
            },
            transform = { apiResponse ->
                apiResponse.data.shouldUserOnboard
            }
        )
    }

    /**
     * Holds the result in a local nullable so the network branch and the cached branch can share
     * the final null check.
     */
    override suspend fun getUserProfile(forceRefresh: Boolean): UserProfileModel {
        var userProfileModel: UserProfileModel? = null
        val isNetworkAvailable = networkHandler.isNetworkAvailable()

        if (forceRefresh && isNetworkAvailable) {
            // transform maps the response, marks every stored profile as not latest, and only then
            // inserts the new entity built with toEntity(true). localOperation reads the stored
            // profile instead; when it runs is decided inside requestWithToken.
            requestWithToken(
                apiCall = { header ->
                    apiClient.getUserProfile(headers = header)
                },
                transform = {
                    userProfileModel = it.data.toDomainModel()
                    val entity = userProfileModel!!.toEntity(true)
                    Timber.tag("Profile Entity").i(entity.toString())
                    userProfileDao.markAllAsNotLatest()
                    userProfileDao.insertUserProfile(entity)
                },
                localOperation = { userProfileModel = userProfileDao.getUserProfile()?.toDomainModel() }
            )
        } else {
            // Used when no refresh is asked for or the device is offline. The result is null if
            // the DAO holds no profile.
            userProfileModel = userProfileDao.getUserProfile()?.toDomainModel()
        }

        // Throws when neither branch produced a profile, for example on a first launch offline
        // with an empty DAO. The message names the lateinit property, but that property is not
        // involved here.
        return userProfileModel
            ?: throw UninitializedPropertyAccessException("lateinit property userProfile has not been initialized")
    }

    override suspend fun getAuthProfile(): AuthProfileModel {
        return requestWithToken(
            apiCall = { header ->
                apiClient.getAuthProfile(headers = header)
            },
            transform = { apiResponse ->
                apiResponse.data.toDomainModel()
            }
        )
    }

    /**
     * The response body is ignored. Reaching transform is reported as true.
     */
    override suspend fun putMfaVerification(redirectUri: String): Boolean {
        return requestWithToken(
            apiCall = { headers ->
                apiClient.putMfaVerification(headers, redirectUri)
            },
            transform = { true }
        )
    }

    override suspend fun postOnboardingOne(
        value: OnBoardingBody
    ): UserProfileModel {
        // The mapped profile is returned without being stored in the DAO or in userProfile.
        return requestWithToken(
            apiCall = { header ->
                apiClient.postOnboarding(headers = header, body = value)
            },
            transform = { apiResponse ->
                apiResponse.data.toDomainModel()
            }
        )
    }

    override suspend fun patchUserProfile(
        value: ProfileBody
    ): UserProfileModel {
        // The mapped profile is assigned to userProfile before being returned, so later reads of
        // the property see the patched values.
        return requestWithToken(
            apiCall = { header ->
                apiClient.patchUserProfile(headers = header, body = value)
            },
            transform = { apiResponse ->
                userProfile = apiResponse.data.toDomainModel()
                userProfile
            }
        )
    }

    override suspend fun updateUserProfilePic(
        name: RequestBody,
        requestBody: MultipartBody.Part
    ): ProfilePictureResponse {
        // The identity transform returns the API response object unchanged. Only requestBody is
        // sent with the header.
        return requestWithToken(
            apiCall = { header ->
                apiClient.updateUserProfilePicture(headers = header, requestBody)
            },
            transform = { it }
        )
    }

    override suspend fun deleteUserProfilePicture(): DeleteUserProfileResponse {
        // Returns the raw delete response unchanged, with no mapping to a domain model.
        return requestWithToken(
            apiCall = { header ->
                apiClient.deleteUserProfilePicture(headers = header)
            },
            transform = { it }
        )
    }

    override suspend fun updateUserGoals(goal: String): UserProfileModel {
        // The stage value names the profile attribute being updated, and interests carries the
        // new value.
        val goalsBody = GoalsBody(stage = "learning_goals", interests = goal)
        // The same goalsBody is sent, and the updated profile is stored in userProfile the same
        // way patchUserProfile does.
        return requestWithToken(
            apiCall = { header ->
                apiClient.updateGoals(
                    headers = header,
                    body = goalsBody
                )
            },
            transform = {
                userProfile = it.data.toDomainModel()
                userProfile
            }
        )
    }

    override suspend fun getConstantsDetail(): ProfessionalInfoModel {
        // The apiCall lambda ignores the header it receives, so getConstantsDetail is called
        // without auth headers.
        return requestWithToken(
            apiCall = {
                apiClient.getConstantsDetail()
            },
            transform = { it.data.toDomainModel() }
        )
    }

    override suspend fun getUniquePublicNameValidation(publicName: String):
            UniquePublicNameModel {
        // Sends the candidate public name as given, with no trimming or checks here, and maps the
        // response data to UniquePublicNameModel.
        return requestWithToken(
            apiCall = { header ->
                apiClient.getUniquePublicNameValidation(
                    headers = header,
                    publicName = publicName
                )
            },
            transform = { it.data.toDomainModel() }
        )
    }
}
