/*
 * Drives a two-page onboarding form, general then professional information, and holds it all in
 * one Compose state value that every handler replaces with a modified copy. At construction it
 * starts two flows in viewModelScope: one loads the selectable constants and one fills the form
 * from the server profile. The screen sends onEvent calls; general-info edits recompute
 * hasNextButtonEnable, while professional-info edits recompute hasSaveButtonEnable. Going forward
 * from the professional page submits the profile. On success it asks for the user status and sends
 * a one-shot navigation effect through a channel, which the screen reads as uiEvent.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.interactors.GetUserStatus
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.util.extensions.serverFormatToUserFormat
import org.evlazo.academy.util.extensions.toServerFormat

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val getUserProfile: GetUserProfile,
    private val patchUserProfile: UpdateUserProfile,
    private val getProfessionalInfoConstantsDetails: ProfessionalInfoConstantDetails,
    private val getUserStatus: GetUserStatus,
) : ViewModel() {

    private val _viewState = mutableStateOf(OnboardingContract.State())
    val viewState: State<OnboardingContract.State> = _viewState

    /**
     * The channel has the default rendezvous capacity, so send suspends until the screen collects.
     * receiveAsFlow hands each effect to a single collector, so an effect is consumed once rather
     * than replayed.
     */
    private val _uiEvent = Channel<OnboardingContract.Effect>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Both loads start at once, and neither waits for the other.
     */
    init {
        getProfessionalInfoConstantsData()
        getProfileDetailFromServer()
    }

    fun onEvent(event: OnboardingContract.Event) {
        // Any event type without a branch falls to else and changes nothing.
        when (event) {
            is OnboardingContract.Event.SetLocationSelected -> setLocationSelected(event.countryName)
            is OnboardingContract.Event.UpdateSelectedCountry -> updateSelectedCountry(
                event.countryId,
                event.countryName,
            )

            is OnboardingContract.Event.ShowScreen -> handleNavigation(
                event.shouldGoNext,
            )

            is OnboardingContract.Event.ShowGPSSnackBar -> showGPSSettingSnackBar()
            is OnboardingContract.Event.UpdatePermissionDenied -> updatedLocationPermissionDenied(
                event.isDenied,
            )

            is OnboardingContract.Event.DismissSnackBar -> onDismiss()
            is OnboardingContract.Event.UpdateCurrentCity -> updateCity(event.cityName)
            is OnboardingContract.Event.SetDOB -> updateDateOfBirth(event.dateOfBirth)
            is OnboardingContract.Event.SetOtherGender -> updateGenderOtherText(event.otherGender)
            is OnboardingContract.Event.SetGender -> updateSelectedGender(event.genderId)
            is OnboardingContract.Event.UpdateAffiliation -> updateAffiliation(
                event.affiliation,
            )

            is OnboardingContract.Event.UpdateEducation -> updateEducation(event.education)
            is OnboardingContract.Event.UpdateExperience -> updateExperience(event.experience)
            is OnboardingContract.Event.UpdateRole -> updateRole(event.role)
            else -> Unit
        }
    }

    private fun getProfessionalInfoConstantsData() {
        getProfessionalInfoConstantsDetails.execute().onEach {
            // Every Result maps to a new state. On Failure, showErrorMessage builds that state and
            // this line assigns it.
            _viewState.value = when (it) {
                is Result.Failure -> {
                    showErrorMessage()
                }

                is Result.Loading -> _viewState.value.copy(isLoading = true)
                is Result.Success -> {
                    with(_viewState) {
                        value.copy(
                            countryList = it.value.countriesList.toMutableList(),
                            genderList = it.value.gendersList.toMutableList(),
                            experienceList = it.value.experienceList.filter { item -> item.isValid }
                                .sortedBy { item -> item.title }.toMutableList(),
                            affiliationList = it.value.affiliationList.filter { item -> item.isValid }
                                .sortedBy { item -> item.title }.toMutableList(),
                            educationList = it.value.educationList.filter { item -> item.isValid }
                                .sortedBy { item -> item.title }.toMutableList(),
                            rolesList = it.value.rolesList.filter { item -> item.isValid }
                                .sortedBy { item -> item.title }.toMutableList(),
                            professionalInfo = it.value,
                            isLoading = false,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun updateSelectedCountry(selectedId: Int, selectedCountryName: String) {
        _viewState.value = with(_viewState) {
            value.copy(countryId = selectedId, countryName = selectedCountryName)
        }
        enableNextButton()
    }

    private fun updateCity(cityName: String) {
        _viewState.value = with(_viewState) {
            value.copy(cityName = cityName)
        }
        enableNextButton()
    }

    /**
     * Worked example: with country and city names set, a date of birth set and gender id "3", an
     * empty genderOtherText makes isGenderValid false, so the button stays disabled. Typing any
     * other text enables it.
     */
    private fun enableNextButton() {
        _viewState.value = with(_viewState) {
            // Gender id "3" is the "other" option, which also needs a free-text value
            val isGenderValid =
                value.gender.id.isNotEmpty() && (value.gender.id != "3" || value.genderOtherText.isNotEmpty())

            val isEnabled =
                value.countryName.isNotEmpty() && value.cityName.isNotEmpty() && isGenderValid && value.dateOfBirth.isNotEmpty()
            value.copy(hasNextButtonEnable = isEnabled)
        }
    }

    /**
     * The role counts only when shouldDisplayRoleView is set. Education plays no part, so save can
     * be enabled with no education chosen. Example: experience "4" with an affiliation but no role
     * gives false; experience with any other id and an affiliation gives true.
     */
    private fun enableSaveButton() {
        val isRoleRequired = viewState.value.shouldDisplayRoleView
        // isNullOrEmpty covers both a missing selection and a model whose id is empty.
        val isExperienceSelected = viewState.value.currentExperience?.id.isNullOrEmpty().not()
        val isRoleSelected = viewState.value.currentRole?.id?.isNotEmpty() ?: false
        val isAffiliationSelected = viewState.value.currentAffiliation?.id.isNullOrEmpty().not()

        val isButtonEnabled =
            (isExperienceSelected && (!isRoleRequired || isRoleSelected)) && isAffiliationSelected

        _viewState.value = with(_viewState) {
            value.copy(hasSaveButtonEnable = isButtonEnabled)
        }
    }

    /**
     * Returns a copy instead of assigning it, so it can serve as a branch value in the when
     * expressions that assign the result.
     */
    private fun showErrorMessage(): OnboardingContract.State {
        return _viewState.value.copy(
            isLoading = false,
            isApiError = true,
            snackBarMessage = R.string.failed_api,
            snackBarIcon = AcademyIcon.snackbarWarning,
        )
    }

    /**
     * isCountryAvailable is reset so the country picker does not open while GPS is off.
     */
    private fun showGPSSettingSnackBar() {
        _viewState.value = _viewState.value.copy(
            snackBarMessage = R.string.please_enable_gps_to_use_this_feature,
            snackBarIcon = AcademyIcon.snackbarWarning,
            isShowGPS = true,
            isCountryAvailable = false,
        )
    }

    private fun updatedLocationPermissionDenied(locationPermissionDenied: Boolean) {
        _viewState.value = _viewState.value.copy(
            locationPermissionDenied = locationPermissionDenied,
        )
    }

    /**
     * isUpdatedSuccessFull is cleared with the snackbars, so the success indicator lasts only until
     * dismissal.
     */
    private fun onDismiss() {
        // Clears the GPS, success and API-error flags together, whichever snackbar is being
        // dismissed. The message and icon fields are left as they are.
        _viewState.value = _viewState.value.copy(
            isShowGPS = false,
            isUpdatedSuccessFull = false,
            isApiError = false,
        )
    }

    private fun getProfileDetailFromServer() {
        // forceRefresh is true so the form is filled from the server rather than from any cached
        // profile.
        getUserProfile.invoke(forceRefresh = true).onEach {
            when (it) {
                is Result.Loading -> _viewState.value = _viewState.value.copy(isLoading = true)
                is Result.Success -> {
                    // The date of birth is stored twice: converted for display in dateOfBirth and
                    // raw in serverDateOfBirth. The profile fills role and tenure but not
                    // experience, affiliation or education, so those start empty. genderOtherText
                    // is filled only when the gender id is "3".
                    _viewState.value =
                        _viewState.value.copy(
                            profileImage = it.value.profilePic,
                            firstName = it.value.firstName,
                            lastName = it.value.familyName,
                            publicName = it.value.displayName,
                            emailId = it.value.email,
                            dateOfBirth = it.value.dateOfBirth.serverFormatToUserFormat(),
                            serverDateOfBirth = it.value.dateOfBirth,
                            gender = it.value.gender,
                            countryId = it.value.country.id,
                            countryName = it.value.country.name,
                            cityName = it.value.cityName,
                            isGenderOtherSelected = "3" == it.value.gender.id,
                            genderOtherText = if ("3" == it.value.gender.id) it.value.genderUdf else "",
                            roleTenure = it.value.roleTenure,
                            currentRole = it.value.role,
                            isLoading = false,
                        )
                }
                is Result.Failure -> _viewState.value = showErrorMessage()
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads every field from the current state at call time, so the request carries whatever the
     * form holds when forward is pressed on the professional page.
     */
    private fun updateUserGeneralInfo() {
        val firstName: String = viewState.value.firstName
        val lastName: String = viewState.value.lastName
        val publicName: String = viewState.value.publicName
        // toIntOrNull turns an empty or non-numeric id into null instead of throwing. The same
        // applies to the role, tenure, affiliation, experience and education ids below.
        val gender: Int? = viewState.value.gender.id.toIntOrNull()
        // If "other" is not selected, an empty string is sent, so text typed before switching
        // gender is dropped.
        val otherGender: String = if (viewState.value.isGenderOtherSelected) {
            viewState.value.genderOtherText
        } else {
            ""
        }
        val countryId: Int? = viewState.value.countryId
        // Converts the displayed date back to the server format. The target is nullable, so the
        // conversion may yield no date.
        val birthDate: String? = viewState.value.dateOfBirth.toServerFormat()
        val cityName: String = viewState.value.cityName
        val role: Int? = viewState.value.currentRole?.id?.toIntOrNull()
        val udfRole: String = viewState.value.roleUdf
        val roleTenure: Int? = viewState.value.roleTenure.id.toIntOrNull()
        val affiliation: Int? = viewState.value.currentAffiliation?.id?.toIntOrNull()
        val experience: Int? = viewState.value.currentExperience?.id?.toIntOrNull()
        val education: Int? = viewState.value.currentEducation?.id?.toIntOrNull()

        // Passes onboarding = true with the update.
        patchUserProfile.execute(
            firstName = firstName,
            lastName = lastName,
            publicName = publicName,
            genderId = gender,
            genderUdf = otherGender,
            countryId = countryId,
            dateOfBirth = birthDate,
            city = cityName,
            roleId = role,
            roleUdf = udfRole,
            tenure = roleTenure,
            experience = experience,
            affiliation = affiliation,
            education = education,
            onboarding = true,
        ).onEach {
            // A failed save clears loading and shows the error snackbar.
            _viewState.value =
                when (it) {
                    is Result.Failure -> showErrorMessage()
                    is Result.Loading -> {
                        _viewState.value.copy(isLoading = true)
                    }

                    is Result.Success -> {
                        // The status check only starts a flow here, so its navigation effect
                        // arrives after this success state has been assigned.
                        checkUserStatus()
                        // Disables save after a successful update and shows the success snackbar,
                        // which onDismiss later clears.
                        _viewState.value.copy(
                            hasSaveButtonEnable = false,
                            isLoading = false,
                            isUpdatedSuccessFull = true,
                            snackBarMessage = R.string.successfully_update_profile,
                            snackBarIcon = AcademyIcon.completedTick,
                        )
                    }
                }
        }.launchIn(viewModelScope)
    }

    private fun setLocationSelected(countryName: String) {
        // Stores the detected country name apart from countryName, so the user's chosen country is
        // not overwritten.
        _viewState.value = with(_viewState) {
            value.copy(currentLocationCountryName = countryName, isCountryAvailable = true)
        }
        // send suspends, so it needs a coroutine. The GetCountry effect follows the state change
        // that sets isCountryAvailable.
        viewModelScope.launch {
            _uiEvent.send(OnboardingContract.Effect.SideEffect.GetCountry)
        }
    }

    private fun updateDateOfBirth(dateOfBirth: String) {
        _viewState.value = with(_viewState) {
            value.copy(dateOfBirth = dateOfBirth)
        }
        enableNextButton()
    }

    private fun updateSelectedGender(selectedId: String) {
        val isOtherOptionSelected = "3" == selectedId
        // first throws NoSuchElementException if no gender with this id is in genderList, for
        // example before the constants have loaded.
        val userDropDownModel = viewState.value.genderList.first { it.id == selectedId }
        _viewState.value = with(_viewState) {
            value.copy(
                gender = ConstantModel(userDropDownModel.id, userDropDownModel.title),
                isGenderOtherSelected = isOtherOptionSelected,
            )
        }
        // Each general-info setter ends by re-running the next-button check, so the flag always
        // reflects the latest field values.
        enableNextButton()
    }

    private fun updateGenderOtherText(enteredText: String) {
        _viewState.value = with(_viewState) {
            value.copy(genderOtherText = enteredText)
        }
        enableNextButton()
    }

    private fun updateEducation(education: ConstantModel) {
        _viewState.value = _viewState.value.copy(
            currentEducation = education,
        )
        enableSaveButton()
    }

    private fun updateExperience(experience: ConstantModel) {
        // shouldDisplayRoleView is recomputed on every experience change. A role chosen earlier
        // stays in currentRole even when the role view is hidden, and enableSaveButton then
        // ignores it.
        _viewState.value = _viewState.value.copy(
            currentExperience = experience,
            shouldDisplayRoleView = shouldDisplayRoleBasedOnId(experience.id),
        )
        enableSaveButton()
    }

    // Only experience ids "7" and "4" ask for a role
    private fun shouldDisplayRoleBasedOnId(id: String): Boolean {
        // Any id other than these two, including an empty one, returns false.
        return (id == "7" || id == "4")
    }

    private fun updateRole(role: ConstantModel) {
        _viewState.value = _viewState.value.copy(
            currentRole = role,
        )
        enableSaveButton()
    }

    private fun updateAffiliation(affiliation: ConstantModel) {
        _viewState.value = _viewState.value.copy(
            currentAffiliation = affiliation,
        )
        enableSaveButton()
    }

    /**
     * Forward from general information moves to the professional page. Forward from the
     * professional page submits the profile and stays there. Back always lands on general
     * information. Neither button flag is checked here.
     */
    private fun handleNavigation(goNext: Boolean) {
        if (goNext) {
            val currentPage = viewState.value.page
            val nextPage = when (currentPage) {
                OnboardingPage.GeneralInformation -> OnboardingPage.ProfessionalInformation
                OnboardingPage.ProfessionalInformation -> {
                    // Runs before the page write below, so the request reads the state as it was
                    // when the user pressed forward.
                    updateUserGeneralInfo()
                    OnboardingPage.ProfessionalInformation
                }
            }

            _viewState.value = with(_viewState) {
                value.copy(page = nextPage)
            }
        } else {
            val currentPage = viewState.value.page
            val nextPage = when (currentPage) {
                OnboardingPage.GeneralInformation -> OnboardingPage.GeneralInformation
                OnboardingPage.ProfessionalInformation -> OnboardingPage.GeneralInformation
            }

            _viewState.value = with(_viewState) {
                value.copy(page = nextPage)
            }
        }
    }

    private fun checkUserStatus() {
        // The onEach lambda can suspend, which lets send run inline. Each status emission sends
        // exactly one effect: ToWelcome when true, ToDashboard when false.
        getUserStatus.invoke().onEach { status ->
            if (status) {
                _uiEvent.send(OnboardingContract.Effect.Navigation.ToWelcome)
            } else {
                _uiEvent.send(OnboardingContract.Effect.Navigation.ToDashboard)
            }
        }.launchIn(viewModelScope)
    }
}
