/*
 * Builds a native date dialog seeded from a Compose date state.
 */
package org.evlazo.academy.presentation.setting.general_information.datapicker

import android.app.DatePickerDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import java.util.Calendar
import java.util.Date

/**
 * Date of birth picker that opens on the given date (today when none) and allows no future date.
 */
@Composable
fun datePickerDialog(
    dateState: MutableState<Date?>,
    onDateSelected: (Date) -> Unit,
): DatePickerDialog {
    val calendar = Calendar.getInstance()
    // A null date leaves the calendar at the current moment.
    dateState.value?.let { calendar.time = it }
    val dialog = DatePickerDialog(
        LocalContext.current,
        { _, year, month, dayOfMonth ->
            onDateSelected(Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )
    dialog.datePicker.maxDate = System.currentTimeMillis()
    return dialog
}
