/*
 * Holds the professional-info settings screen's state as one Compose state object and keeps it in
 * step with three use cases. On creation it starts two separate flow collections. One loads the
 * option lists, and the other loads the user profile into the fields and current selections. UI
 * events either restart one of those loads, replace one current selection and mark changes as
 * pending, or send the whole state back through the update use case. In each flow, Loading sets
 * the loading flag, Failure sets the error snackbar fields and Success merges new data, while
 * onDismiss clears the popup flags.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.util.Constants
import org.evlazo.academy.util.extensions.serverFormatToUserFormat
import org.evlazo.academy.util.extensions.toServerFormat

@HiltViewModel
class ProfessionalInfoViewModel @Inject constructor(
    private val getUserProfile: GetUserProfile,
    private val getProfessionalInfoConstantsDetails: ProfessionalInfoConstantDetails,
    private val patchUserProfile: UpdateUserProfile,
) : ViewModel() {
    /**
     * Every change replaces the whole object through copy(), so Compose sees a new value. Each
     * writer copies the state as it is at that moment, and the constants and profile loads touch
     * different data fields, so their results may arrive in either order.
     */
    var state by mutableStateOf(ProfessionalInfoContract.State())

    init {
        // Starts both loads as soon as the ViewModel is created, before the UI sends any event.
        initView()
    }

    /**
     * Each call launches two new collections in viewModelScope and does not cancel any started
     * earlier, so several collections may write state at once.
     */
    fun initView() {
        getProfessionalInfoConstantsData()
        getUserProfileResponse()
    }

    /**
     * Only UpdateProfile sends data to the server; the four Update* selection events change local
     * state alone until then.
     */
    fun onEvent(event: ProfessionalInfoContract.Event) {
        when (event) {
            is ProfessionalInfoContract.Event.RequestConstantsData -> {
                getProfessionalInfoConstantsData()
            }
            is ProfessionalInfoContract.Event.GetUserProfile -> {
                getUserProfileResponse()
            }
            is ProfessionalInfoContract.Event.UpdateAffiliation -> {
                getUpdateAffiliation(event.affiliation)
            }
            is ProfessionalInfoContract.Event.UpdateExperience -> {
                getUpdateExperience(event.experience)
            }
            is ProfessionalInfoContract.Event.UpdateRole -> {
                getUpdateRole(event.role)
            }
            is ProfessionalInfoContract.Event.UpdateEducation -> {
                getUpdateEducation(event.education)
            }
            is ProfessionalInfoContract.Event.UpdateProfile -> {
                updateProfessionalInfo()
            }
        }
    }

    /**
     * Collects the constants flow; on failure the lists already in state stay as they are and only
     * the error fields change.
     */
    private fun getProfessionalInfoConstantsData() {
        getProfessionalInfoConstantsDetails.execute()
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        // Previously loaded data stays in state.
                        showErrorMessage()
                    }
                    Result.Loading -> {
                        state = loading(true)
                    }
                    is Result.Success -> {
                        result.value.apply {
                            // For example, experience titles B, A and C with C failing isValid
                            // become the list A, B.
                            val filteredSortedExperienceList =
                                result.value.experienceList.filter { it.isValid }
                                    .sortedBy { it.title }
                            val filteredSortedAffiliationList =
                                result.value.affiliationList.filter { it.isValid }
                                    .sortedBy { it.title }
                            val filteredSortedEducationList =
                                result.value.educationList.filter { it.isValid }
                                    .sortedBy { it.title }
                            val filteredSortedRoleList = result.value.rolesList.filter { it.isValid }
                                .sortedBy { it.title }
                            // Each list keeps only items passing isValid, sorted by title.
                            // professionalInfo still holds the unfiltered response.
                            state = state.copy(
                                isLoading = false,
                                professionalInfo = result.value,
                                educationList = filteredSortedEducationList,
                                rolesList = filteredSortedRoleList,
                                affiliationList = filteredSortedAffiliationList,
                                experienceList = filteredSortedExperienceList,
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Copies the fetched profile into the editable state fields, so later saves start from the
     * server's values.
     */
    private fun getUserProfileResponse() {
        getUserProfile().onEach { result ->
            when (result) {
                is Result.Failure -> {
                    showErrorMessage()
                }
                is Result.Loading -> {
                    state = loading(true)
                }
                is Result.Success -> {
                    result.value.apply {
                        // Inside apply, the right-hand role is the profile's role, so this local
                        // holds only its id and title. That local becomes currentRole, while the
                        // state's role field receives the profile's own object.
                        val role = ConstantModel(role.id, role.title)

                        // The profile's genderUdf goes into genderOtherText, and the state's
                        // genderUdf keeps its current value. The date is turned into user format
                        // here and back with toServerFormat on save. The country id becomes a
                        // string and is parsed back with toIntOrNull on save.
                        state = state.copy(
                            firstName = result.value.firstName,
                            familyName = result.value.familyName,
                            publicName = result.value.displayName,
                            gender = result.value.gender,
                            genderOtherText = result.value.genderUdf,
                            genderUdf = state.genderUdf,
                            dateOfBirth = result.value.dateOfBirth.serverFormatToUserFormat(),
                            cityName = result.value.cityName,
                            country = ConstantModel(result.value.country.id.toString(), result.value.country.name),
                            ageDecade = result.value.age,
                            roleTenure = result.value.roleTenure,
                            role = result.value.role,
                            currentRole = role,
                            email = result.value.email,
                            isLoading = false,
                            profile = result.value,
                            currentExperience = ConstantModel(
                                result.value.experience.id,
                                result.value.experience.title,
                            ),
                            currentAffiliation = ConstantModel(
                                result.value.affiliation.id,
                                result.value.affiliation.title,
                            ),
                            currentEducation = ConstantModel(
                                result.value.education.id,
                                result.value.education.title,
                            ),
                            shouldDisplayRoleView = shouldDisplayRoleBasedOnId(result.value.experience.id)
                        )
                    }

                }
            }
        }.launchIn(viewModelScope)
    }
    /**
     * Builds the request only from what is in state when it is called, including unsaved
     * selections; nothing is read from the stored profile object.
     */
    private fun updateProfessionalInfo() {
        val firstName = state.firstName
        val familyName = state.familyName
        val publicName = state.publicName
        // toIntOrNull turns a non-numeric id into null instead of throwing, so "7" is sent as 7
        // and "abc" as null.
        val genderId = state.gender.id.toIntOrNull()
        val genderUdf = state.genderOtherText
        val countryId = state.country.id.toIntOrNull()
        val dateOfBirth  = state.dateOfBirth.toServerFormat()
        val cityName  = state.cityName
        // A missing current selection and a non-numeric id both end up as a null argument.
        val roleId = state.currentRole?.id?.toIntOrNull()
        // roleUdf is never filled by the profile load in this class, so it holds whatever the
        // state already had.
        val roleUdf   = state.roleUdf
        val tenureId  = state.roleTenure.id.toIntOrNull()
        val affiliationId  = state.currentAffiliation?.id?.toIntOrNull()
        val experienceId  = state.currentExperience?.id?.toIntOrNull()
        val educationId = state.currentEducation?.id?.toIntOrNull()

        // The arguments are matched by position, so their order must follow the use case's
        // parameters; experienceId is passed before affiliationId.
        patchUserProfile.execute(firstName,
            familyName,
            publicName,
            genderId,
            genderUdf,
            countryId,
            dateOfBirth,
            cityName,
            roleId,
            roleUdf,
            tenureId,
            experienceId,
            affiliationId,
            educationId,
        ).onEach { result ->
            when (result) {
                is Result.Failure -> showErrorMessage()
                // Shows the loader while the save is in flight.
                Result.Loading -> state = loading(true)
                is Result.Success -> {
                    // Clearing isChangeAvailable marks the current selections as saved.
                    // Each update handler below sets it back to true.
                    state = state.copy(
                        isLoading = false,
                        isApiSuccess = true,
                        snackBarMessage = R.string.successfully_api,
                        snackBarIcon = AcademyIcon.checkmarkGreen,
                        isChangeAvailable = false,
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Changes only the loading flag and keeps all other fields.
     */
    private fun loading(isLoading: Boolean) = state.copy(
        isLoading = isLoading,
    )

    /**
     * Sets the error snackbar and popup flag without touching loaded data, so the form keeps its
     * current values. It is public, so callers outside this class can use it too.
     */
    fun showErrorMessage() {
        state = state.copy(
            isLoading = false,
            isApiFailure = true,
            snackBarMessage = R.string.failed_api,
            snackBarIcon = AcademyIcon.snackbarWarning,
        )
    }

    /**
     * Like the other selection handlers, it marks the form as changed so a save can be offered.
     */
    private fun getUpdateEducation(education: ConstantModel) {
        state = state.copy(
            isChangeAvailable = true,
            currentEducation = education,
        )
    }

    private fun getUpdateExperience(experience: ConstantModel) {
        // shouldDisplayRoleView is recomputed with the same rule used on profile load, so the field
        // follows the newly chosen experience.
        state = state.copy(
            currentExperience = experience,
            isChangeAvailable = true,
            shouldDisplayRoleView = shouldDisplayRoleBasedOnId(experience.id)
        )
    }

    /**
     * Returns true when the id equals either of the two practitioner constants and false for any
     * other value. This same rule is used both when the profile loads and when a new experience is
     * picked.
     */
    private fun shouldDisplayRoleBasedOnId(id: String?): Boolean {
        return id == Constants.MentalHealthOrRelatedPractitionersId || id == Constants.HealthPractitionerId
    }

    /**
     * Stores the whole chosen model; only its id is sent when the profile is saved.
     */
    private fun getUpdateRole(role: ConstantModel) {
        state = state.copy(
            isChangeAvailable = true,
            currentRole = role,
            )

    }

    /**
     * Replaces the current affiliation and marks it unsaved until the next successful save clears
     * the change flag.
     */
    private fun getUpdateAffiliation(affiliation: ConstantModel) {
        state = state.copy(
            isChangeAvailable = true,
            currentAffiliation = affiliation,
            )
    }

    /**
     * Only the popup flags are reset. snackBarMessage and snackBarIcon keep their last values until the
     * next success or error sets them.
     */
    fun onDismiss() {
        state = state.copy(
            isApiSuccess = false,
            isApiFailure = false,
        )
    }
}
