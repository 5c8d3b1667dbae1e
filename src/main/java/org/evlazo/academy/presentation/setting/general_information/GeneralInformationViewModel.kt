/*
 * Backs a profile settings screen. It keeps one Compose-observed State, loads the gender and
 * country lists and the user's profile as soon as it is created, records each field edit, and
 * sends changes to the server. Every server call is a Flow of Result (Loading, Failure or Success)
 * collected in viewModelScope, and each emission replaces state with a modified copy of the
 * current one. The upload event first sends a captured image, if one exists, and then patches the
 * profile fields; the UpdateUserGeneralInfo event patches directly. Public-name edits start an
 * async uniqueness check whose answer, together with non-empty names and the dots-and-spaces rule,
 * decides whether saving is allowed.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.interactors.professional_info_constants.GetUniquePublicNameValidation
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails
import org.evlazo.academy.domain.interactors.user.DeleteUserProfilePicture
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile
import org.evlazo.academy.domain.interactors.user.UpdateUserProfilePic
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.setting.general_information.currentLocation.checkAndGetCurrentCountry
import org.evlazo.academy.util.Constants
import org.evlazo.academy.util.extensions.serverFormatToUserFormat
import org.evlazo.academy.util.extensions.toServerFormat
import timber.log.Timber

@HiltViewModel
class GeneralInformationViewModel @Inject constructor(
    private val getUserProfile: GetUserProfile,
    private val patchUserProfile: UpdateUserProfile,
    private val updateUserProfilePic: UpdateUserProfilePic,
    private val deleteUserProfilePicture: DeleteUserProfilePicture,
    private val getProfessionalInfoConstantsDetails: ProfessionalInfoConstantDetails,
    private val getUniquePublicNameValidation: GetUniquePublicNameValidation,
) : ViewModel() {

    /**
     * Compose snapshot state: readers recompose on each assignment, so every change below builds a
     * new copy through copy() instead of mutating fields.
     */
    var state by mutableStateOf(GeneralInformationScreenContract.State())

    init {
        // Both loads start at once and run concurrently; each Success copies from the current
        // state, so neither one wipes out the fields the other sets.
        getProfessionalInfoConstantsData()
        getProfileDetailFromServer()
    }

    fun onEvent(event: GeneralInformationScreenContract.Event) {
        // Event types not listed here are ignored by this ViewModel.
        when (event) {
            is GeneralInformationScreenContract.Event.RequestConstantsData -> getProfessionalInfoConstantsData()
            is GeneralInformationScreenContract.Event.LoadProfile -> getProfileDetailFromServer()
            is GeneralInformationScreenContract.Event.UpdateUserGeneralInfo -> updateUserGeneralInfo()
            is GeneralInformationScreenContract.Event.UploadUserProfileImage -> {
                uploadUserProfileImage()
            }

            GeneralInformationScreenContract.Event.DeleteUserProfileImage -> deleteUserProfileImage()
            else -> Unit
        }
    }

    private fun getProfessionalInfoConstantsData() {
        // Each call starts a new collection tied to viewModelScope, so it is cancelled when the
        // ViewModel is cleared; a repeated RequestConstantsData runs alongside any earlier one.
        getProfessionalInfoConstantsDetails.execute().onEach { result ->
            state = when (result) {
                is Result.Failure -> {
                    // On failure the previously loaded country and gender lists are kept.
                    showErrorMessage()
                }

                Result.Loading -> {
                    // loading() also clears hasEditsUserDetails, but hasSaveButtonEnable is not
                    // recomputed here.
                    loading()
                }

                is Result.Success -> {
                    state.copy(
                        isLoading = false,
                        countryList = result.value.countriesList,
                        genderList = result.value.gendersList,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns a copy without assigning it, so callers decide whether to store it;
     * checkUniquePublicNameValidation passes false to mark an edit as pending without showing a
     * loading state.
     */
    private fun loading(isLoading: Boolean = true): GeneralInformationScreenContract.State {
        return state.copy(
            hasEditsUserDetails = false,
            isLoading = isLoading
        )
    }

    private fun uploadUserProfileImage() {
        // With no captured file, the branch below saves the text fields straight away; with a
        // file, the fields are saved only after the image upload succeeds.
        state.capturedImageFile?.let {
            updateUserProfilePic(it).onEach { result ->
                if (result is Result.Failure) {
                    state = showErrorMessage()
                } else if (result is Result.Loading) {
                    state = state.copy(isLoading = true)
                } else if (result is Result.Success) {
                    // Removes the local upload file once the server has it, and clears
                    // capturedImageFile in state.
                    state.capturedImageFile?.let { capturedImageFile ->
                        if (capturedImageFile.exists()) {
                            // The result of delete() is ignored; the state is cleared below
                            // whether or not the file was removed.
                            capturedImageFile.delete()
                        }
                    }
                    // capturedImageFile is cleared before the patch so that a later save does not
                    // upload the same image again.
                    state = state.copy(profileImage = result.value.profileImageUrl, capturedImageFile = null)
                    // The profile fields go in a second request; if the upload emits Failure, this
                    // patch never runs.
                    updateUserGeneralInfo()
                }
            }.catch { throwable ->
                Timber.e(throwable)
                // onEach sits upstream of catch, so exceptions thrown inside the handler above end
                // up here too; unlike showErrorMessage, this leaves the snackbar message
                // unchanged.
                state = state.copy(isLoading = false, isApiError = true)
            }.launchIn(viewModelScope)
        } ?: run {
            updateUserGeneralInfo()
        }
    }

    private fun deleteUserProfileImage() {
        deleteUserProfilePicture().onEach {
            // Success clears both the server image URL and the local captured image, so the screen
            // shows no picture.
            state = when (it) {
                is Result.Failure -> {
                    showErrorMessage()
                }

                Result.Loading -> {
                    state.copy(isLoading = true)
                }

                is Result.Success -> {
                    state.copy(
                        profileImage = null,
                        capturedImageUri = null,
                        capturedImageFile = null,
                        isLoading = false,
                        isImageDeletedSuccessFull = true,
                        snackBarMessage = R.string.successfully_deleted_image,
                        snackBarIcon = AcademyIcon.completedTick,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getProfileDetailFromServer() {
        // Keeps two copies each of the public name and the date of birth: one for editing and one
        // as the server sent it. publicNameFromServer lets updatePublicName skip the uniqueness
        // check when the user types their own saved name.
        getUserProfile.invoke().onEach {
            if (it is Result.Failure) {
                state = showErrorMessage()
            } else if (it is Result.Loading) {
                state = state.copy(isLoading = true)
            } else if (it is Result.Success) {
                state = state.copy(
                    profileImage = it.value.profilePic,
                    firstName = it.value.firstName,
                    lastName = it.value.familyName,
                    publicName = it.value.displayName,
                    publicNameFromServer = it.value.displayName,
                    dateOfBirth = it.value.dateOfBirth.serverFormatToUserFormat(),
                    serverDateOfBirth = it.value.dateOfBirth,
                    emailId = it.value.email,
                    gender = it.value.gender,
                    isGenderOtherText = it.value.gender.id == Constants.GenderOtherTextId,
                    genderOtherText = if (it.value.gender.id == Constants.GenderOtherTextId) {
                        // genderUdf is kept only when the gender is the "other" option; otherwise
                        // the free text starts empty.
                        it.value.genderUdf
                    } else {
                        ""
                    },
                    cityName = it.value.cityName,
                    isLoading = false,
                    countryName = it.value.country.name,
                    countryId = it.value.country.id,
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun updateUserGeneralInfo() {
        // Ids are strings in State; toIntOrNull sends null for a blank or non-numeric id instead
        // of throwing.
        val genderId = state.gender.id.toIntOrNull()
        // The free-text gender is sent only while the "other" flag is set, so text left over from
        // an earlier choice is not saved.
        val genderUdf = if (state.isGenderOtherText) state.genderOtherText else ""
        // The role, tenure, experience, affiliation and education values come from whatever State
        // holds; no method shown here sets them.
        val roleId = state.role.id.toIntOrNull()
        patchUserProfile.execute(
            firstName = state.firstName,
            lastName = state.lastName,
            publicName = state.publicName,
            genderId = genderId,
            genderUdf = genderUdf,
            countryId = state.countryId,
            dateOfBirth = state.dateOfBirth.toServerFormat(),
            city = state.cityName,
            roleId = roleId,
            roleUdf = state.roleUdf,
            tenure = state.roleTenure.id.toIntOrNull(),
            experience = state.currentExperience?.id?.toIntOrNull(),
            affiliation = state.currentAffiliation?.id?.toIntOrNull(),
            education = state.currentEducation?.id?.toIntOrNull(),
        ).onEach {
            if (it is Result.Failure) {
                state = showErrorMessage()
            } else if (it is Result.Loading) {
                state = state.copy(isLoading = true)
            } else if (it is Result.Success) {
                // Success resets the edit flag and disables save until the next change, then asks
                // the UI to show the success snackbar.
                state = state.copy(
                    hasEditsUserDetails = false,
                    hasSaveButtonEnable = false,
                    isLoading = false,
                    isUpdatedSuccessFull = true,
                    snackBarMessage = R.string.successfully_api,
                    snackBarIcon = AcademyIcon.completedTick,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Shared failure state for every request; callers assign the returned copy themselves.
     */
    private fun showErrorMessage(): GeneralInformationScreenContract.State {
        return state.copy(
            isLoading = false,
            isApiError = true,
            snackBarMessage = R.string.failed_api,
            snackBarIcon = AcademyIcon.snackbarWarning,
        )
    }

    fun updateFirstName(update: String) {
        state = state.copy(firstName = update, hasEditsUserDetails = true)
        hasEnableSaveButton()
    }

    fun updateLastName(update: String) {
        state = state.copy(lastName = update, hasEditsUserDetails = true)
        hasEnableSaveButton()
    }

    fun updatePublicName(update: String) {

        // An input longer than PUBLIC_NAME_TEXT_LIMIT keeps the previous publicName, so typing one
        // character past the limit has no effect on the text.
        val isLessThan100Chars = update.length <= Constants.PUBLIC_NAME_TEXT_LIMIT
        val showErrorForDotsAndSpaces = update.contains('.') || update.contains(' ')

        // Names longer than 100 characters are rejected and do not count as an edit
        state = state.copy(
            publicName = if (isLessThan100Chars) update else state.publicName,
            hasEditsUserDetails = isLessThan100Chars || state.hasEditsUserDetails,
            showErrorForDotsAndSpaces = showErrorForDotsAndSpaces,
            isUniquePublicName = if (update == state.publicNameFromServer) false else state.isUniquePublicName,
        )

        // Asks the server only for a non-empty name that is within the limit, free of dots and
        // spaces, and different from the saved name. For example, typing back the saved name
        // "anna" resets isUniquePublicName to false above and makes no call.
        if (update.isNotEmpty() && isLessThan100Chars && state.publicNameFromServer != update && !showErrorForDotsAndSpaces) {
            checkUniquePublicNameValidation(update)
        }
        // Runs right away with the current isUniquePublicName; the async check calls it again when
        // its answer arrives.
        hasEnableSaveButton()
    }

    /**
     * isUniquePublicName is true when the name is already taken. With an edit made and both names
     * filled, a taken name or one with a dot or space keeps save disabled.
     */
    private fun hasEnableSaveButton() {
        val enable = state.hasEditsUserDetails && state.firstName.isNotEmpty() &&
                state.lastName.isNotEmpty() && !state.showErrorForDotsAndSpaces &&
                !state.isUniquePublicName
        state = state.copy(hasSaveButtonEnable = enable)
    }

    fun updateDateOfBirth(dateOfBirth: String) {
        state = state.copy(dateOfBirth = dateOfBirth, hasEditsUserDetails = true)
        hasEnableSaveButton()
    }

    fun updateGenderOther(isGenderOtherText: Boolean) {
        state = state.copy(
            isGenderOtherText = isGenderOtherText,
            hasEditsUserDetails = true,
        )
        hasEnableSaveButton()
    }

    fun updateImageUri(capturedImageUri: Uri?, fileToUpload: File) {
        state = state.copy(
            capturedImageUri = capturedImageUri,
            capturedImageFile = fileToUpload,
            hasEditsUserDetails = true,
        )
        hasEnableSaveButton()
    }

    fun updateSelectedGender(selectedId: String) {

        // first() throws if selectedId is not in genderList, for example while the constants have
        // not loaded yet.
        val selectedGender = state.genderList.first { it.id == selectedId }

        // Only id and title are copied into the stored gender.
        val genderModel = ConstantModel(
            id = selectedGender.id,
            title = selectedGender.title,
        )
        state = state.copy(
            gender = genderModel,
            hasEditsUserDetails = true,
        )
        hasEnableSaveButton()
    }

    fun updateGenderOtherText(enteredText: String) {
        state = state.copy(genderOtherText = enteredText, hasEditsUserDetails = true)
        hasEnableSaveButton()
    }

    fun updateSelectedCountry(
        selectedId: Int,
        selectedCountryName: String,
    ) {
        state = state.copy(
            countryId = selectedId,
            countryName = selectedCountryName,
            hasEditsUserDetails = true,
        )
        hasEnableSaveButton()
    }

    fun updateCity(cityName: String) {
        state = state.copy(cityName = cityName, hasEditsUserDetails = true)
        hasEnableSaveButton()
    }

    /**
     * Clears only the flags. snackBarMessage and snackBarIcon keep their last values.
     */
    fun onDismiss() {
        state = state.copy(
            isApiError = false,
            isUpdatedSuccessFull = false,
            isImageDeletedSuccessFull = false,
            isShowGPS = false,
        )
    }

    /**
     * callback runs only when a non-null country name comes back; a null value changes nothing and
     * skips callback, while a failure shows the GPS snackbar instead.
     */
    fun getCurrentLocationCountry(context: Context, callback: () -> Unit) {
        checkAndGetCurrentCountry(
            context = context,
            onSuccess = { value ->
                if (value != null) {
                    state = state.copy(
                        isCountryAvailable = true,
                        currentLocationCountryName = value,
                        countryList = state.countryList,
                    )
                    callback()
                }
            },
            onFailure = {
                showGPSSettingSnackBar()
            }
        )
    }

    /**
     * isShowGPS stays true until onDismiss clears it.
     */
    private fun showGPSSettingSnackBar() {
        state = state.copy(
            isShowGPS = true,
            isCountryAvailable = false,
            snackBarMessage = R.string.please_enable_gps_to_use_this_feature,
            snackBarIcon = AcademyIcon.snackbarWarning,
        )
    }

    private fun checkUniquePublicNameValidation(publicName: String) {
        // The guard below drops answers for a name the user has since changed, so a slow reply for
        // "ann" cannot override the state for "anna".
        getUniquePublicNameValidation.execute(publicName).onEach { result ->
            if (publicName != state.publicName) return@onEach
            state = when (result) {
                is Result.Failure -> showErrorMessage()
                Result.Loading -> {
                    // loading(false) clears hasEditsUserDetails, so the hasEnableSaveButton call
                    // below disables save while the check is pending; Success sets the flag back
                    // to true.
                    loading(false)
                }

                is Result.Success -> {
                    state.copy(
                        isUniquePublicName = result.value.exists,
                        hasEditsUserDetails = true,
                        isLoading = false,
                    )
                }
            }
            // isUniquePublicName now holds whether the name is already taken, and a taken name
            // disables the save button.
            hasEnableSaveButton()
        }.launchIn(viewModelScope)
    }

    /**
     * Only stores the flag for the UI; no request is made here.
     */
    fun updatedLocationPermissionDenied(locationPermissionDenied: Boolean) {
        state = state.copy(
            locationPermissionDenied = locationPermissionDenied
        )
    }

    /**
     * Only stores the flag for the UI; no request is made here.
     */
    fun updatedCameraPermission(cameraPermission: Boolean) {
        state = state.copy(
            cameraPermission = cameraPermission
        )
    }
}
