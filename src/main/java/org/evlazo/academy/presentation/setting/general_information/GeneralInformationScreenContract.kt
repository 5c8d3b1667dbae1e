/*
 * Defines the contract between a general-information settings screen and its logic. It has a
 * closed set of events the screen can send and one immutable State snapshot describing the whole
 * form. The events carry no data of their own. State holds the editable profile fields alongside
 * flags for loading, errors, success, permissions and snackbar content.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.net.Uri
import java.io.File
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.constants.CountryModel
import org.evlazo.academy.presentation._base.ViewEvent

class GeneralInformationScreenContract {

    /**
     * Being sealed, Event is fixed to the five objects below, so a when over Event can be
     * exhaustive without an else branch.
     */
    sealed class Event : ViewEvent {
        object LoadProfile : Event()
        object RequestConstantsData : Event()
        object UploadUserProfileImage : Event()
        object UpdateUserGeneralInfo : Event()
        object DeleteUserProfileImage : Event()
    }

    /**
     * Every property has a default, so State() is the empty starting form, and changes are made
     * through copy. snackBarMessage, snackBarIcon and countryId are nullable but default to 0
     * rather than null. The list defaults are mutable lists exposed only as read-only List.
     */
    data class State(
        val profileImage: String? = null,
        val firstName: String = "",
        val lastName: String = "",
        val publicName: String = "",
        val publicNameFromServer: String = "",
        val isUniquePublicName: Boolean = false,
        val dateOfBirth: String = "",
        val serverDateOfBirth: String = "",
        val emailId: String = "",
        val gender: ConstantModel = ConstantModel(),
        val isGenderOtherText: Boolean = false,
        val genderOtherText: String = "",
        val capturedImageUri: Uri? = null,
        val capturedImageFile: File? = null,
        val cityName: String = "",
        val roleUdf: String = "",
        val role: ConstantModel = ConstantModel(),
        val roleTenure: ConstantModel = ConstantModel(),
        val currentAffiliation: ConstantModel? = null,
        val currentExperience: ConstantModel? = null,
        val currentEducation: ConstantModel? = null,
        val hasEditsUserDetails: Boolean = false,
        val showErrorForDotsAndSpaces: Boolean = false,
        val hasSaveButtonEnable: Boolean = false,
        val isLoading: Boolean = false,
        val isApiError: Boolean = false,
        val isUpdatedSuccessFull: Boolean = false,
        val isImageDeletedSuccessFull: Boolean = false,
        val isShowGPS: Boolean = false,
        val isCountryAvailable: Boolean = false,
        val currentLocationCountryName: String = "",
        val snackBarMessage: Int? = 0,
        val snackBarIcon: Int? = 0,
        val countryList: List<CountryModel> = mutableListOf(),
        val genderList: List<ConstantModel> = mutableListOf(),
        val countryId: Int? = 0,
        val countryName: String = "",
        val locationPermissionDenied: Boolean = false,
        val cameraPermission: Boolean = false
    )
}
