/*
 * Chooses which bottom sheet body to compose from the current bottomSheetType value, filling it
 * with lists and selections read from generalInfoState. Each branch builds handler objects from
 * the shared coroutine scope, sheet state and view model. User choices in the child composables go
 * back either to the view model or to the camera, gallery and permission launchers.
 * bottomSheetType is a MutableState, so writing it recomposes this content. ShowCountrySheet
 * relies on this: it sets the type before it calls show.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.setting.general_information.countrypicker.CountryListView
import org.evlazo.academy.presentation.setting.general_information.genderpicker.GenderListScreen
import org.evlazo.academy.presentation.setting.general_information.profilepicker.ProfileImageBottomSheetContent

/**
 * Holds everything the branches need. The handlers are created inside invoke, so each composition
 * builds fresh instances.
 */
class GeneralInformationBottomSheetContent(
    private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    private val generalInfoState: GeneralInformationScreenContract.State,
    private val scope: CoroutineScope,
    private val generalInformationBottomSheetState: ModalBottomSheetState,
    private val generalInformationViewModel: GeneralInformationViewModel,
    private val context: Context,
    private val captureFile: MutableState<File?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val captureUri: MutableState<Uri?>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    @Composable
    operator fun invoke() {
        // DEFAULT_BOTTOM_SHEET_VIEW and any value not listed compose nothing, which leaves the
        // sheet empty.
        when (bottomSheetType.value) {
            // Shows the country detected from the current location and its availability flag
            // alongside the full list. A selection is passed to CountrySelectedHandler, which gets
            // the scope, the sheet state and the view model.
            GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW -> {
                CountryListView(
                    currentLocationCountryName = generalInfoState.currentLocationCountryName,
                    isCountryAvailable = generalInfoState.isCountryAvailable,
                    countriesList = generalInfoState.countryList,
                    onItemSelected = CountrySelectedHandler(
                        scope,
                        generalInformationBottomSheetState,
                        generalInformationViewModel
                    )
                )
            }

            GeneralInformationBottomSheetType.GENDER_BOTTOM_SHEET_VIEW -> {
                // selectedValue is the gender already held in state, so the list can mark the
                // current choice. A click goes to GenderSelectedHandler.
                GenderListScreen(
                    genderList = generalInfoState.genderList,
                    selectedValue = generalInfoState.gender,
                    itemClick = GenderSelectedHandler(
                        scope,
                        generalInformationBottomSheetState,
                        generalInformationViewModel
                    )
                )
            }

            // The camera handler gets the shared captureFile and captureUri holders along with
            // cameraLauncher. The gallery and permission handlers each get only their own launcher
            // plus scope and sheet state.
            GeneralInformationBottomSheetType.MEDIA_BOTTOM_SHEET_VIEW -> {
                // A Boolean?: null when profileImage is null, true only for a non-empty image
                // string.
                val isDeleteOptionEnable = generalInfoState.profileImage?.isNotEmpty()
                ProfileImageBottomSheetContent(
                    cameraPermission = generalInfoState.cameraPermission,
                    isProfileImage = isDeleteOptionEnable,
                    onPickImageFromCamera = CameraClickHandler(
                        scope,
                        generalInformationBottomSheetState,
                        context,
                        captureFile,
                        cameraLauncher,
                        captureUri
                    ),
                    onPickImageFromGallery = GalleryClickHandler(
                        scope,
                        generalInformationBottomSheetState,
                        galleryLauncher
                    ),
                    callCameraPermission = CameraPermissionHandler(
                        scope,
                        generalInformationBottomSheetState,
                        permissionLauncher
                    ),
                    onDeleteImage = {
                        scope.launch {
                            // hide is a suspend call awaited inside the launched coroutine, so the
                            // sheet finishes closing before the delete event reaches the view
                            // model.
                            generalInformationBottomSheetState.hide()
                            generalInformationViewModel.onEvent(GeneralInformationScreenContract.Event.DeleteUserProfileImage)
                        }
                    },
                )
            }

            GeneralInformationBottomSheetType.DEFAULT_BOTTOM_SHEET_VIEW -> {
                // No content will be displayed
            }

            else -> {}
        }
    }
}
