/*
 * Renders the editable profile form from the contract state and passes every edit upward. It keeps
 * no form data of its own except the Date shown in the picker. Text fields call their change
 * callbacks directly. The picture, date and gender fields instead open something: the picture and
 * gender fields show a sheet through bottomSheetType and the shared sheet state, and the date
 * field shows the native date dialog. Before opening, the date and gender fields hide the keyboard
 * and clear focus.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation.setting.UserPicture
import org.evlazo.academy.presentation.setting.componets.WhoCustomTextField
import org.evlazo.academy.presentation.setting.componets.WhoTextField
import org.evlazo.academy.presentation.setting.general_information.datapicker.datePickerDialog
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.serverFormatDate
import org.evlazo.academy.util.extensions.toDateString

/**
 * The general information form: picture, names, e-mail, date of birth, gender, country and city.
 * Every edit goes to the matching callback; the sheets open through bottomSheetType.
 */
@Composable
internal fun GeneralInformationContent(
    generalInfoState: GeneralInformationScreenContract.State,
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    generalInformationBottomSheetState: ModalBottomSheetState,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPublicNameChange: (String) -> Unit,
    onDateOfBirthChange: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onGenderOtherTextChange: (String) -> Unit,
    onLocationClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered without a key, so it is seeded once from serverDateOfBirth; later state changes
    // don't reset it, and only picks in the dialog update it.
    val dateOfBirthState = remember { mutableStateOf(generalInfoState.serverDateOfBirth.serverFormatDate()) }
    // The dialog is rebuilt on each recomposition and opens on dateOfBirthState, so the last pick
    // becomes the starting date the next time it opens.
    val datePickerDialog = datePickerDialog(dateOfBirthState) { selectedDate ->
        dateOfBirthState.value = selectedDate
        // The Date stays local for the dialog, while the parent receives the formatted string that
        // later fills the date field through generalInfoState.dateOfBirth.
        onDateOfBirthChange(selectedDate.toDateString())
    }
    // Next moves focus to the following field; only the city field, the last input, uses Done
    // instead.
    val keyboardOption = KeyboardOptions(imeAction = ImeAction.Next)

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.customRippleEffect(
                onClick = ProfileImageClickAction {
                    // Launched in scope, so the click returns at once while the media sheet opens
                    // through the shared bottomSheetType and sheet state.
                    scope.launch { showMediaBottomSheet(bottomSheetType, generalInformationBottomSheetState) }
                },
            ),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // A captured image uri wins over the stored profileImage, so a newly chosen picture
            // shows as soon as capturedImageUri is set.
            UserPicture(
                picPath = generalInfoState.capturedImageUri?.toString() ?: generalInfoState.profileImage,
                isLoading = false,
                size = 100.dp,
            )
            // The camera icon sits on the picture's bottom end because the Box aligns its children
            // to BottomEnd.
            Image(painter = painterResource(AcademyIcon.camera), contentDescription = stringResource(R.string.my_profile_details_edit_picture))
        }
        WhoTextField(
            labelId = R.string.my_profile_details_first_name,
            value = generalInfoState.firstName,
            keyboardOption = keyboardOption,
            onTextValueChanged = onFirstNameChange,
        )
        WhoTextField(
            labelId = R.string.my_profile_details_last_name,
            value = generalInfoState.lastName,
            keyboardOption = keyboardOption,
            onTextValueChanged = onLastNameChange,
        )
        WhoTextField(
            labelId = R.string.my_profile_details_public_name,
            value = generalInfoState.publicName,
            keyboardOption = keyboardOption,
            onTextValueChanged = onPublicNameChange,
        )
        // At most one message shows: when both flags are set, the dots-and-spaces hint is shown
        // instead of the uniqueness error.
        if (generalInfoState.showErrorForDotsAndSpaces || generalInfoState.isUniquePublicName) {
            Text(
                text = stringResource(
                    if (generalInfoState.showErrorForDotsAndSpaces) R.string.my_profile_public_avoid_using_dots_spaces
                    else R.string.my_profile_public_name_unique_error_message,
                ),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, red100),
            )
        }
        // The e-mail is shown as plain text, so it can't be edited from this form.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.my_profile_details_email),
                style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start),
            )
            Text(
                text = generalInfoState.emailId,
                style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, gray700),
            )
        }
        // Hiding the keyboard and clearing focus first keeps the previous text field from holding
        // the IME behind the dialog.
        WhoCustomTextField(
            labelTextId = R.string.my_profile_details_date_of_birth,
            textValue = generalInfoState.dateOfBirth,
            isCalendarIcon = true,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                datePickerDialog.show()
            },
        )
        // Works like the date field, but opens the gender sheet through bottomSheetType instead of
        // a dialog.
        WhoCustomTextField(
            labelTextId = R.string.my_profile_details_gender,
            textValue = generalInfoState.gender.title,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                scope.launch { showGenderBottomSheet(bottomSheetType, generalInformationBottomSheetState) }
            },
        )
        // The free-text gender field appears only while the state flags isGenderOtherText.
        if (generalInfoState.isGenderOtherText) {
            WhoTextField(
                labelId = R.string.my_profile_gender_other_please_specify,
                value = generalInfoState.genderOtherText,
                keyboardOption = keyboardOption,
                onTextValueChanged = onGenderOtherTextChange,
            )
        }
        // Country selection is handed to onLocationClick, so permission and sheet handling stay
        // with the caller.
        WhoCustomTextField(
            labelTextId = R.string.my_profile_details_country_title,
            textValue = generalInfoState.countryName,
            onClick = onLocationClick,
        )
        WhoTextField(
            labelId = R.string.my_profile_details_city_title,
            value = generalInfoState.cityName,
            keyboardOption = KeyboardOptions(imeAction = ImeAction.Done),
            onTextValueChanged = onCityChange,
        )
    }
}
