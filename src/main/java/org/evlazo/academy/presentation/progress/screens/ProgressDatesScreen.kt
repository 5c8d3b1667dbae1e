/*
 * Shows a course's important dates in a scrolling list under an "add to calendar" row, and can
 * copy the upcoming ones into the device's primary calendar. Tapping the row asks for calendar
 * read and write permission. Once both are granted, each future date goes through
 * addEventToCalendar, which finds the primary calendar with getDefaultCalendarId and inserts one
 * event row. Every date, past or future, appends one Boolean to a shared list. When that list is
 * as long as the date list, a single snackbar event reports whether all of them succeeded.
 */
package org.evlazo.academy.presentation.progress.screens

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.provider.CalendarContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.progress.ProgressContract
import org.evlazo.academy.presentation.progress.composable.dates.CalendarEventList
import org.evlazo.academy.util.AcademyTextStyles
import timber.log.Timber
import java.util.Date
import java.util.TimeZone

@Composable
fun ProgressDatesScreen(
    modifier: Modifier = Modifier,
    state: ProgressContract.State,
    onEvent: (ProgressContract.Event) -> Unit
) {
    // Captured during composition so the permission callback, which runs later outside
    // composition, can still reach the content resolver.
    val context = LocalContext.current
    val importantDates = state.importantDates
    val userProfilePicUrl = state.userProfilePicUrl
    // With no dates nothing is composed at all: no button, no list, and no permission launcher is
    // registered.
    if (importantDates.isNotEmpty()) {

        // The callback gets a map from permission name to grant result, and a missing entry counts
        // as denied. If either permission is refused, the callback does nothing and raises no
        // snackbar.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val readGranted = permissions[Manifest.permission.READ_CALENDAR] ?: false
            val writeGranted = permissions[Manifest.permission.WRITE_CALENDAR] ?: false

            if (readGranted && writeGranted) {
                // Gets one entry per date. addEventToCalendar calls its callbacks synchronously,
                // so the size check matches on the last date only and the snackbar fires once. For
                // example, with dates past, future-ok and future-failing, the list ends as [true,
                // true, false] and the snackbar gets false.
                val isAllEventsAdded: ArrayList<Boolean> = arrayListOf();
                // Taken once so every date is compared against the same instant.
                val currentDate = Date()
                importantDates.forEach { event ->
                    val title = state.courseTitle + " " + event.title
                    // A date equal to or earlier than now is treated as past and skipped, but it
                    // still counts as a success.
                    if (event.date.after(currentDate)) {
                        // Each event lasts one hour: 1 * 60 * 60 * 1000 = 3,600,000 ms is added to
                        // the start time, and the title is the course title, a space, then the
                        // date's own title.
                        addEventToCalendar(
                            context = context,
                            title = title,
                            description = event.subtitle,
                            startTime = event.date.time,
                            endTime = event.date.time + 1 * 60 * 60 * 1000,
                            timeZone = TimeZone.getDefault(),
                            onSuccess = {
                                isAllEventsAdded.add(true)
                                if (isAllEventsAdded.size == importantDates.size) {
                                    // The snackbar event is raised from whichever path brings
                                    // the count up to importantDates.size, and reports success
                                    // only when every date was handled.
                                    onEvent(ProgressContract.Event.ShouldShowSnackBar(isAllEventsAdded.all { it }))
                                }
                            },
                            onFailure = {
                                isAllEventsAdded.add(false)
                                if (isAllEventsAdded.size == importantDates.size) {
                                    onEvent(ProgressContract.Event.ShouldShowSnackBar(isAllEventsAdded.all { it }))
                                }
                            }
                        )
                    } else {
                        // Past dates are not added to the calendar but count as handled
                        isAllEventsAdded.add(true)
                        if (isAllEventsAdded.size == importantDates.size) {
                            onEvent(ProgressContract.Event.ShouldShowSnackBar(isAllEventsAdded.all { it }))
                        }
                    }
                }
            }
        }

        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button and spacer share one lazy item, so the 8 dp spacer adds to the 16 dp item
            // spacing only below the button.
            item {
                ProgressAddCalendar(
                    onAddClick = {
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR
                            )
                        )
                    }
                )
                Spacer(Modifier.height(8.dp))
            }
            item {
                // The whole date list is composed as one item rather than being split lazily row
                // by row.
                CalendarEventList(importantDates, userProfilePicUrl)
            }
        }
    }
}

@Composable
fun ProgressAddCalendar(onAddClick: () -> Unit) {
    // Fills the width with the label on the left and the icon on the right, pushed apart by
    // SpaceBetween, on an 8 dp rounded blue background.
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(blue01, RoundedCornerShape(8.dp))
            .padding(8.dp)
            .customRippleEffect(onClick = onAddClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(id = R.string.progress_dates_add_calendar),
            style = AcademyTextStyles.textStyleLabelLarge(gray700, TextAlign.Start),
        )

        // Uses the label's string as its content description, so accessibility services read the
        // same text that is shown.
        Image(
            painter = painterResource(id = AcademyIcon.calendarWithdownloadIcon),
            contentDescription = stringResource(id = R.string.progress_dates_add_calendar),
            modifier = Modifier.Companion
                .padding(1.dp)
                .size(24.dp),
            contentScale = ContentScale.None,
        )
    }
}

/**
 * Writes one event into the primary calendar and reports the outcome through exactly one of the
 * two callbacks, called synchronously on the caller's thread. Failure covers three cases: no
 * primary calendar found, the provider returning a null URI, or any exception from the insert,
 * which is also logged.
 */
fun addEventToCalendar(
    context: Context,
    title: String,
    description: String,
    startTime: Long,
    endTime: Long,
    timeZone: TimeZone,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    val calendarId = getDefaultCalendarId(context)

    if (calendarId != null) {
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startTime)
            put(CalendarContract.Events.DTEND, endTime)
            // Start and end are epoch milliseconds, and the calendar provider needs a time zone ID
            // for events that are not all-day, so the ID of the zone passed in is stored.
            put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
        }

        try {
            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            if (uri != null) {
                onSuccess()
            } else {
                onFailure()
            }
        } catch (e: Exception) {
            Timber.e("Failed to add event: ${e.message}")
            onFailure()
        }
    } else {
        onFailure()
    }
}

/**
 * Finds a calendar flagged as primary and returns its row ID. It returns null when the query
 * yields no cursor, no rows or no _ID column; if several calendars are primary, the first row
 * returned wins.
 */
fun getDefaultCalendarId(context: Context): Long? {
    val projection = arrayOf(CalendarContract.Calendars._ID)
    val selection = "${CalendarContract.Calendars.IS_PRIMARY} = 1"
    val cursor = context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        projection,
        selection,
        null,
        null
    )

    // use closes the cursor on every path, including the early return inside the lambda, which
    // leaves the whole function with the ID.
    return cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndex(CalendarContract.Calendars._ID)
            if (columnIndex > -1) {
                return it.getLong(columnIndex)
            }
        }
        null
    }
}

/*--------Previews------*/
@Preview(showBackground = true)
@Composable
private fun ProgressAddToCalendarPrev() {
    // Preview with a no-op click handler, since the real handler launches a permission request.
    ProgressAddCalendar(
        onAddClick = {}
    )
}

/**
 * Dark-mode preview that renders only the theme wrapper.
 */
@Preview(
    name = "Dark", showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun ProgressDatesScreenPrev() {

    WHOAcademyTheme {
    }
}
