/*
 * Sends the edited profile fields to the server, then copies the server's reply into the local
 * profile table before reporting it. Collectors see Loading, then Success with the returned model,
 * or Failure if the patch or the local write throws. The local row is written only after the
 * network call returns, so a failed patch leaves the stored profile unchanged.
 */
package org.evlazo.academy.domain.interactors.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.local.dao.UserProfileDao
import org.evlazo.academy.data.network.body.ProfileBody
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

/**
 * Interactor that sends user info to be patched into the server and stores the result locally
 *
 */
class UpdateUserProfile @Inject constructor(
  private val userRepository: UserRepository,
  private val userProfileDao: UserProfileDao
) {
  fun execute(
    firstName: String,
    lastName: String,
    publicName: String,
    genderId: Int?,
    genderUdf: String?,
    countryId: Int?,
    dateOfBirth: String?,
    city: String?,
    roleId: Int?,
    roleUdf: String,
    tenure: Int?,
    experience: Int?,
    affiliation: Int?,
    education: Int?,
    isAwardNameConfirmation: Boolean? = null,
    onboarding: Boolean? = null
  ): Flow<Result<UserProfileModel>> = flow {

    emit(Result.Loading)

    // Only firstName, lastName and publicName are passed by position, so their order must match
    // the ProfileBody constructor.
    val profile = ProfileBody(
      firstName,
      lastName,
      publicName,
      gender = genderId,
      genderUdf = genderUdf,
      country =countryId,
      role = roleId,
      udf_role = roleUdf,
      tenure = tenure,
      education = education,
      experience = experience,
      affiliation = affiliation,
      dateOfBirth = dateOfBirth,
      city  = city,
      onboarding = onboarding,
      isAwardNameConfirmation = isAwardNameConfirmation
    )

    userRepository.patchUserProfile(profile).let { userProfile ->
      val profileEntity = userProfile.toEntity(isLatest = true)
      // The write finishes before Success is emitted, so the table already holds the new profile,
      // marked latest, when collectors get it.
      userProfileDao.updateUserProfile(profileEntity)
      emit(Result.Success(userProfile))
    }

  }.catch { e ->
    Timber.e(e)
    emit(Result.Failure(e.message, e))
  }

}
