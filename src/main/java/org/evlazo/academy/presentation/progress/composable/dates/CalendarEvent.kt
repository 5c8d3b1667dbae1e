/*
 * Renders a vertical list of course date events, each showing an icon or the user's picture, a
 * formatted date, an optional status badge, a title, a due time and a description.
 * CalendarEventList wraps the items in a tinted, rounded column and passes the same profile
 * picture URL to every CalendarEventItem. Each item works out its badge colour, badge text, title
 * and description from the event's status and type before it lays anything out. StatusBox draws
 * the badge, and the two preview functions build five sample events that show the different
 * states.
 */
package org.evlazo.academy.presentation.progress.composable.dates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Date
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.gray500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation.progress.domain_progress.models.CourseDateBlockModel
import org.evlazo.academy.presentation.progress.domain_progress.models.EventStatus
import org.evlazo.academy.presentation.progress.domain_progress.models.EventType
import org.evlazo.academy.presentation.setting.UserPicture
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.getUserTimeZoneAbbreviation
import org.evlazo.academy.util.extensions.toDateStringWithComma

@Composable
fun CalendarEventList(events: List<CourseDateBlockModel>, profilePictureUrl : String?) {
    // The 8dp rounded tint is drawn behind the whole column, and spacedBy puts 16dp between items,
    // so an empty list still gives an empty tinted block.
    Column(
        modifier = Modifier.background(
            blue01,
            RoundedCornerShape(8.dp)
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Items are composed in the order of the given list, with no sorting or filtering done
        // here.
        for (event in events){
            CalendarEventItem(event, profilePictureUrl)
        }
    }
}

@Composable
fun CalendarEventItem(event: CourseDateBlockModel, profilePictureUrl : String?) {

    // Only DUE_NEXT and NOT_RELEASED get a visible badge fill. Every other status, including
    // TODAY, is transparent, because TODAY is shown by the row highlight instead.
    val backgroundStatusColor = when(event.status){
        EventStatus.DUE_NEXT -> orange
        EventStatus.NOT_RELEASED ->gray500
        else -> Color.Transparent
    }

    // This must stay matched to the colour mapping above so each badge's text and fill belong to
    // the same status. For other statuses the badge appears only if the fallback resource resolves
    // to non-empty text.
    val statusText =  when(event.status){
        EventStatus.DUE_NEXT  -> stringResource(R.string.progress_dates_due_next)
        EventStatus.NOT_RELEASED -> stringResource(R.string.progress_dates_not_released)
        else -> stringResource(R.string.none)
    }

    // Only COURSE_END falls back to a resource when its title is empty. An EXAM with weight 20 and
    // title "Final exam" becomes "Final exam (20%)", and a null weight leaves the title unchanged.
    val title = when(event.type) {
        EventType.COURSE_END -> {
            event.title.ifEmpty { stringResource(R.string.progress_dates_course_ends) }
        }
        EventType.EXAM -> {
            if (event.weight == null){
                event.title
            }else{
                "${event.title} (${event.weight}%)"
            }
        }
        else -> event.title
    }

    // Only COURSE_END gets a fallback subtitle, so other types with an empty subtitle lose their
    // description line further down.
    val description = when(event.type) {
        EventType.COURSE_END -> {
            event.subtitle.ifEmpty { stringResource(R.string.progress_dates_course_end_subtitle) }
        }
        else -> event.subtitle
    }

    // Padding comes before background here, so the blue TODAY highlight is inset 8dp on each side
    // rather than filling the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 42.dp)
            .padding(horizontal = 8.dp)
            .background(if (event.status == EventStatus.TODAY) blue150 else Color.Transparent, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier
            .padding(4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(4.dp))
                // For TODAY the type icon is replaced by the user's picture. A 20dp picture inside
                // a 24dp blue circle leaves a 2dp ring, and it keeps the same 24dp footprint as
                // the icon.
                if (event.status == EventStatus.TODAY){
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(blue500),
                        contentAlignment = Alignment.Center
                    ){
                        UserPicture(profilePictureUrl, false, size = 20.dp)
                    }
                }else{
                    // The icon is chosen by the event type's iconId and is decorative, so it has
                    // no content description.
                    Icon(
                        painter = painterResource(id = event.type.iconId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The pattern gives an abbreviated weekday, an abbreviated month, a two-digit
                    // day and a four-digit year, separated by commas.
                    Text(
                        text = event.date.toDateStringWithComma("EEE, MMM dd, yyyy"),
                        style = AcademyTextStyles.textStyleBodyMedium(
                            textAlign = TextAlign.Start,
                            color = black70,
                            lineBreak = LineBreak(LineBreak.Strategy.Simple, LineBreak.Strictness.Default, LineBreak.WordBreak.Default)))
                    // With SpaceBetween in the parent row, the badge is pushed to the far end,
                    // opposite the date.
                    if (statusText.isNotEmpty()){
                        StatusBox(backgroundStatusColor, statusText)
                    }
                }

                // A blank title is skipped entirely rather than leaving an empty bold line, as
                // happens for the sample COURSE_TODAY event with an empty title.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        style = AcademyTextStyles.textStyleBodyMedium(
                            textAlign = TextAlign.Start,
                            color = AcademyColor.neutral800,
                            weight = FontWeight.W700,
                            lineBreak = LineBreak(LineBreak.Strategy.Simple, LineBreak.Strictness.Default, LineBreak.WordBreak.Default)))
                }
                // The TODAY label and the due time share this row. Either one, both or neither may
                // appear, and with neither the row takes up no text space.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically)
                {
                    if (event.status == EventStatus.TODAY){
                        Text(text = stringResource(R.string.progress_dates_today),
                            style = AcademyTextStyles.textStyleBodyMedium(textAlign = TextAlign.Start, color = blue500, weight = FontWeight.W700),
                            modifier = Modifier
                                .padding(end = 4.dp))
                    }
                    // The due time and the user's timezone abbreviation are joined with a single
                    // space and passed as one argument to the formatted due string.
                    if (event.dueTime.isNotEmpty()){
                        Text(
                            text = stringResource(R.string.progress_dates_due,"${event.dueTime} ${event.userTimezone}" ),
                            style = AcademyTextStyles.textStyleBodyMedium(textAlign = TextAlign.Start, color = gray430))
                    }

                }
                // The description is rendered in the smaller body style and muted grey so it reads
                // below the title.
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        style = AcademyTextStyles.textStyleBodySmall(
                            textAlign = TextAlign.Start,
                            color = gray430,
                            lineBreak = LineBreak(LineBreak.Strategy.Simple, LineBreak.Strictness.Default, LineBreak.WordBreak.Default)))
                }
            }
        }
    }
}

/**
 * The fill is applied before the 6dp padding, so the badge colour also covers the padding around
 * the label.
 */
@Composable
private fun StatusBox(backgroundStatusColor : Color, statusText: String){
    Box(
        modifier = Modifier
            .background(backgroundStatusColor, RoundedCornerShape(8.dp))
            .padding(6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = statusText,
            style = AcademyTextStyles.textStyleLabelMedium(color = gray700, textAlign = TextAlign.Center)
        )
    }
}

@Preview
@Composable
fun SampleCalendar(){
    // The samples cover DEFAULT, DUE_NEXT, NOT_RELEASED and TODAY statuses plus a COURSE_END
    // event. Their arguments are passed by position, so their order must match the model's
    // constructor.
    val events = listOf(
        CourseDateBlockModel(
            Date(),
            "Course starts",
            EventType.COURSE_START,
            "",
            "",
            Date().getUserTimeZoneAbbreviation(),
            null, EventStatus.DEFAULT),
        CourseDateBlockModel(
            Date(),
            "Final exam: Final exam show full text here",
            EventType.EXAM,
            "",
            "Due 7:30 PM",
            Date().getUserTimeZoneAbbreviation(),
            20, EventStatus.DUE_NEXT),
        CourseDateBlockModel(
            Date(),
            "Final exam: Final exam",
            EventType.EXAM,
            "",
            "Due 7:30 PM",
            Date().getUserTimeZoneAbbreviation(),
            20, EventStatus.NOT_RELEASED),
        CourseDateBlockModel(
            Date(),
            "",
            EventType.COURSE_TODAY,
            "",
            "Due 7:30 PM",
            Date().getUserTimeZoneAbbreviation(),
            20, EventStatus.TODAY),
        CourseDateBlockModel(
            Date(),
            "Course ends",
            EventType.COURSE_END,
            "After the course ends, the course content will be archived",
            "",
            Date().getUserTimeZoneAbbreviation(),
            null, EventStatus.DEFAULT)
    )

    // With a null profile URL, the TODAY sample shows how UserPicture handles a missing picture.
    CalendarEventList(events, profilePictureUrl = null)
}

@Preview
@Composable
private fun CalendarEventPrev() {
    // SampleCalendar has no theme of its own, so this preview wraps it in the app theme to render
    // with its colours and typography.
    WHOAcademyTheme {
        SampleCalendar()
    }
}
