/*
 * Defines the onboarding screen's contract as three nested type families: State holds every form
 * field, choice list and UI flag as one immutable snapshot; Event carries each user input or
 * request with its payload; Effect carries one-shot navigation targets and side-effect requests.
 * They implement the base ViewState, ViewEvent and ViewSideEffect markers, so they can plug into a
 * shared state-event-effect loop.
 */
package org.evlazo.academy.presentation.onboarding

import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.constants.CountryModel
import org.evlazo.academy.domain.model.professional_info.ProfessionalInfoModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewSideEffect
import org.evlazo.academy.presentation._base.ViewState

class OnboardingContract {

    /**
     * Defaults give an empty form: blank strings, null selections, false flags, the
     * GeneralInformation page, and countryId, snackBarMessage and snackBarIcon at 0 rather than
     * null. The lists are MutableList, so copy() copies only the reference: old and new State
     * share the same list instance unless a new list is passed in.
     */
    data class State(
        val onboardingSuccess: Boolean = false,
        val page: OnboardingPage = OnboardingPage.GeneralInformation,
        val profileImage: String? = null,
        val firstName: String = "",
        val lastName: String = "",
        val publicName: String = "",
        val dateOfBirth: String = "",
        val serverDateOfBirth: String = "",
        val emailId: String = "",
        val gender: ConstantModel = ConstantModel(),
        val isGenderOtherSelected: Boolean = false,
        val genderOtherText: String = "",
        val cityName: String = "",
        val roleUdf: String = "",
        val roleTenure: ConstantModel = ConstantModel(),
        val isShowGPS: Boolean = false,
        val isCountryAvailable: Boolean = false,
        val currentLocationCountryName: String = "",
        val countryList: MutableList<CountryModel> = mutableListOf(),
        val genderList: MutableList<ConstantModel> = mutableListOf(),
        val countryId: Int? = 0,
        val countryName: String = "",
        val locationPermissionDenied: Boolean = false,
        val professionalInfo: ProfessionalInfoModel? = null,
        val educationList: MutableList<ConstantModel> = mutableListOf(),
        val currentEducation: ConstantModel? = null,
        val affiliationList: MutableList<ConstantModel> = mutableListOf(),
        val currentAffiliation: ConstantModel? = null,
        val experienceList: MutableList<ConstantModel> = mutableListOf(),
        val currentExperience: ConstantModel? = null,
        val currentRole: ConstantModel? = null,
        val rolesList: MutableList<ConstantModel> = mutableListOf(),
        val shouldDisplayRoleView: Boolean = false,
        val hasNextButtonEnable: Boolean = false,
        val hasSaveButtonEnable: Boolean = false,
        val isLoading: Boolean = false,
        val isUpdatedSuccessFull: Boolean = false,
        val isApiError:Boolean = false,
        val snackBarMessage: Int? = 0,
        val snackBarIcon: Int? =0,
    ) : ViewState

    /**
     * Most events are data classes, so two events with equal payloads compare equal.
     * UpdateEducation, UpdateAffiliation, UpdateExperience and UpdateRole are plain classes, so
     * two of them compare by identity even when they wrap the same ConstantModel.
     */
    sealed class Event : ViewEvent {
        data class SetLocationSelected(val countryName: String) : Event()
        data class SetOtherGender(val otherGender: String) : Event()
        data class SetGender(val genderId: String) : Event()
        data class SetDOB(val dateOfBirth: String) : Event()
        data class ShowScreen(val shouldGoNext: Boolean) : Event()
        data class UpdatePermissionDenied(val isDenied: Boolean) : Event()
        /**
         * Payload-free events are data objects, so each is a single instance with a readable
         * toString.
         */
        data object ShowGPSSnackBar : Event()
        data class UpdateSelectedCountry(val countryId: Int, val countryName: String) : Event()
        data object DismissSnackBar : Event()
        data class UpdateCurrentCity(val cityName: String) : Event()
        class UpdateEducation(val education: ConstantModel) : Event()
        class UpdateAffiliation(val affiliation: ConstantModel) : Event()
        class UpdateExperience(val experience: ConstantModel) : Event()
        class UpdateRole(val role: ConstantModel) : Event()

    }

    /**
     * Splitting effects into the sealed Navigation and SideEffect subtypes lets a when over either
     * branch be exhaustive without an else.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object ToWelcome : Navigation()
            data object ToDashboard : Navigation()
        }

        sealed class SideEffect : Effect() {
            /**
             * GetCountry carries no data; it only signals the request.
             */
            data object GetCountry : SideEffect()
        }

    }

}
