/*
 * Turns a dates response into a ProgressDatesModel, converting each raw date block into a
 * CourseDateBlockModel with a parsed date, event type, formatted due time, time-zone abbreviation
 * and status. Statuses come from mapEventStatus, which marks the first future date among
 * non-start, non-end blocks as DUE_NEXT and records it through a callback into a local variable.
 * Blocks are therefore processed in list order, and which block gets the mark depends on that
 * order. mapEventType, mapEventStatus and extractDueTime are public and are reused by
 * ProgressDueDateMapper.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import java.util.Date
import java.util.Locale

import org.evlazo.academy.presentation.progress.data_progress.ProgressDatesResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.CourseDateBlockModel
import org.evlazo.academy.presentation.progress.domain_progress.models.DatesBannerInfoModel
import org.evlazo.academy.presentation.progress.domain_progress.models.EventStatus
import org.evlazo.academy.presentation.progress.domain_progress.models.EventType
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDatesModel
import org.evlazo.academy.util.extensions.getUserTimeZoneAbbreviation
import org.evlazo.academy.util.extensions.toDate
import org.evlazo.academy.util.extensions.toHourMinuteWithTimeZone

object ProgressDatesMapper {
    fun map(response: ProgressDatesResponse): ProgressDatesModel {
        // Holds the date of the first block marked DUE_NEXT; the lambda passed to mapEventStatus
        // writes it, so later blocks with the same timestamp are also marked DUE_NEXT.
        var firstDueNext: Date? = null

        val datesBannerInfo = DatesBannerInfoModel(
            missedDeadlines = response.datesBannerInfo.missedDeadlines,
            contentTypeGatingEnabled = response.datesBannerInfo.contentTypeGatingEnabled,
            missedGatedContent = response.datesBannerInfo.missedGatedContent,
            verifiedUpgradeLink = response.datesBannerInfo.verifiedUpgradeLink
        )

        val courseDateBlocks = response.courseDateBlocks.map { dateBlock ->
            val eventType = mapEventType(dateBlock.dateType)
            val date = dateBlock.date.toDate()
            // Passing both the current value and a setter lets the shared helper update this local
            // var from inside map.
            val eventStatus =
                mapEventStatus(date, eventType, firstDueNext) { firstDueNext = it }
            CourseDateBlockModel(
                date = date,
                title = dateBlock.title,
                type = eventType,
                subtitle = dateBlock.description ?: "",
                dueTime = extractDueTime(date),
                userTimezone = date.getUserTimeZoneAbbreviation(),
                weight = null,
                status = eventStatus
            )
        }

        return ProgressDatesModel(
            bannerInfo = datesBannerInfo,
            dateBlocks = courseDateBlocks,
            hasEnded = response.hasEnded,
            learnerIsFullAccess = response.learnerIsFullAccess,
            userTimezone = response.userTimezone
        )
    }

    /**
     * Any other type string falls back to EXAM, so only the two course start and end strings avoid
     * being treated as exams.
     */
    fun mapEventType(dateType: String): EventType {
        return when (dateType) {
            "course-start-date" -> EventType.COURSE_START
            "course-end-date" -> EventType.COURSE_END
            "exam-due-date" -> EventType.EXAM
            else -> EventType.EXAM
        }
    }

    /**
     * Example with now at noon: the first future block at 15:00 becomes DUE_NEXT and is stored, a
     * later block at 15:00 also gets DUE_NEXT, and one at 18:00 gets DEFAULT. Past dates and null
     * dates get DEFAULT. now is read once per call.
     */
    fun mapEventStatus(
        eventDate: Date?,
        eventType: EventType,
        firstDueNext: Date?,
        setFirstDue: (Date) -> Unit
    ): EventStatus {
        val now = Date()
        return when {
            eventType == EventType.COURSE_START || eventType == EventType.COURSE_END -> EventStatus.DEFAULT
            eventDate == null -> EventStatus.DEFAULT
            firstDueNext == null && eventDate.after(now) -> {
                setFirstDue(eventDate)
                EventStatus.DUE_NEXT
            }
            firstDueNext == null && eventDate.before(now) -> EventStatus.DEFAULT
            firstDueNext != null && eventDate.time == firstDueNext.time -> EventStatus.DUE_NEXT
            else -> EventStatus.DEFAULT
        }
    }

    /**
     * A null date gives an empty string, and times are formatted with the US locale whatever the
     * device locale is.
     */
    fun extractDueTime(date: Date?): String =
        date?.toHourMinuteWithTimeZone(locale = Locale.US) ?: ""
}
