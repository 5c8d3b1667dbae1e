/*
 * Builds two parallel lists from due-date blocks: ProgressDueDateBlockModel entries that keep the
 * raw fields, and CourseDateBlockModel entries with parsed dates and statuses computed through
 * ProgressDatesMapper. Blocks without a due value are dropped and the rest are sorted by due
 * before the loop, so the DUE_NEXT mark from mapEventStatus lands on the first future block in
 * that order, tracked in the local firstDueNext.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import java.util.Date

import org.evlazo.academy.presentation.progress.data_progress.ProgressDueDateResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.CourseDateBlockModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDueDateBlockModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDueDateModel
import org.evlazo.academy.util.extensions.getUserTimeZoneAbbreviation
import org.evlazo.academy.util.extensions.toDate

object ProgressDueDateMapper {
    fun map(response: ProgressDueDateResponse): ProgressDueDateModel {
        var firstDueNext: Date? = null
        val gradableDueDateBlocks = mutableListOf<ProgressDueDateBlockModel>()
        val courseDateBlocks = mutableListOf<CourseDateBlockModel>()

        // sortedBy uses the natural ordering of the due field's type.
        val dueDateList = response.data.blocks
            .filter { it.due != null }
            .sortedBy { it.due }

        dueDateList.forEach { block ->
            val description = block.description
            val due = block.due
            val complete = block.complete
            val blockId = block.id
            val displayName = block.displayName
            val weightRaw = block.weight
            // The weight fraction becomes a rounded percent: 0.125 gives rint(12.5) = 12 because
            // rint rounds halves to even, and 0.256 gives 26. A null weight stays null.
            val weightPercentage = weightRaw?.let {
                (Math.rint(it * 100).toInt())
            }
            val type = block.type
            val prerequisite = block.prerequisite

            gradableDueDateBlocks.add(
                ProgressDueDateBlockModel(
                    description = description,
                    due = due,
                    complete = complete,
                    displayName = displayName,
                    id = blockId,
                    type = type,
                    weight = weightPercentage,
                    prerequisite = prerequisite,
                )
            )

            // due is non-null here after the filter, so both lists end up with the same length and
            // order.
            due?.let {
                val mappedEventType = ProgressDatesMapper.mapEventType(type)
                val parsedDate = due.toDate()

                // The block type string goes through mapEventType, so any type other than the
                // course start or end strings is treated as EXAM and can become DUE_NEXT.
                val eventStatus = ProgressDatesMapper.mapEventStatus(
                    eventDate = parsedDate,
                    eventType = mappedEventType,
                    firstDueNext = firstDueNext,
                    setFirstDue = { firstDueNext = it }
                )

                courseDateBlocks.add(
                    CourseDateBlockModel(
                        date = parsedDate,
                        title = displayName,
                        type = mappedEventType,
                        subtitle = description ?: "",
                        dueTime = ProgressDatesMapper.extractDueTime(parsedDate),
                        userTimezone = parsedDate.getUserTimeZoneAbbreviation(),
                        weight = weightPercentage,
                        status = eventStatus
                    )
                )
            }
        }
        // dueDateBlocks keeps the raw fields plus the percent weight, while blocks adds parsed
        // dates, formatted times and statuses.
        return ProgressDueDateModel(
            dueDateBlocks = gradableDueDateBlocks,
            blocks = courseDateBlocks
        )
    }
}
