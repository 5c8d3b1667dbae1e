/*
 * Renders a course outline as a rounded panel in which each section shows a header row, optional
 * release and due date lines and, when expanded, one card per sequence followed by its unit cards.
 * CourseIndex walks the sections and reads each one's expansion flag from a parallel list by
 * index, while SectionModule reports clicks with a 1-based position. ExpandedSection works out one
 * ChapterState per sequence. That state drives both the sequence card and whether each unit card
 * can be selected. The preview functions render SectionModule alone with fixed inputs.
 */
package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSequenceModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.course.enrolled.ChapterState
import org.evlazo.academy.presentation.course.enrolled.DateOn
import org.evlazo.academy.presentation.course.enrolled.ModuleCard
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.enrolled.SubSectionCard
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.isAfterDate
import org.evlazo.academy.util.extensions.userLocaleDateServerFormat

/**
 * sectionExpandStateList is read with the same 0-based index as sections, so it must be at least
 * as long as sections or the lookup throws. onExpandClick receives index + 1. For example, a click
 * on the third section passes 3, which the caller must map back to sectionExpandStateList[2].
 */
@Composable
fun CourseIndex(
    sections: List<CourseDetailSectionModel>,
    sectionExpandStateList: List<Boolean>,
    isCourseCompleted: Boolean,
    userProfilePicUrl: String?,
    selectedUnitId: String?,
    onExpandClick: ((Int) -> Unit)? = null,
    onUnitSelect: (SequenceUnitId) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(
                color = blue150,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each section emits its header, then its sequences if expanded, then a divider, so the
        // last section is also followed by a divider.
        sections.forEachIndexed { index, section ->
            val isExpanded = sectionExpandStateList[index]
            // The expand callback is passed only when the section has sequences. An empty section
            // therefore shows no chevron and its row is not clickable.
            SectionModule(
                sectionTitle = section.title,
                isCompleteVisible = section.complete,
                position = index + 1,
                isExpanded = isExpanded,
                isNotReleased = !section.isVisible,
                availableOn = section.start,
                dueOn = section.due,
                onExpandClick = if (section.sequences.isNotEmpty()) onExpandClick else null,
            )
            // If the flag is true for a section with no sequences, nothing extra is drawn, because
            // the loop has no items.
            if (isExpanded) {
                section.sequences.forEach { sequence ->
                    ExpandedSection(sequence, isCourseCompleted, userProfilePicUrl, selectedUnitId, onUnitSelect)
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(gray250),
            )
        }
    }
}

/**
 * The header row becomes clickable only when onExpandClick is non-null. Both the chevron or lock
 * icon and the click handler depend on that same null check.
 */
@Composable
fun SectionModule(
    sectionTitle: String,
    isCompleteVisible: Boolean,
    position: Int,
    isExpanded: Boolean,
    isNotReleased: Boolean,
    availableOn: String,
    dueOn: String?,
    onExpandClick: ((Int) -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = onExpandClick?.let {
                // A not-released section still gets the ripple, but the click is swallowed, so the
                // callback never fires for it.
                Modifier.customRippleEffect(onClick = {
                    if (!isNotReleased) {
                        onExpandClick(position)
                    }
                })
            } ?: Modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = sectionTitle,
                modifier = Modifier
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AcademyTextStyles.textStyleSubTitleSmall(
                    black70,
                    TextAlign.Start,
                ),
            )
            // The tick and the expand icon each take weight 0.1 in the row, next to the title's
            // weight of 1. Showing or hiding the tick changes how wide the title can be.
            if (isCompleteVisible) {
                Image(
                    painter = painterResource(AcademyIcon.completedTick),
                    contentDescription = "Completed Check",
                    modifier = Modifier
                        .padding(1.dp)
                        .weight(0.1f)
                        .size(20.dp),
                    contentScale = ContentScale.None,
                )
            }
            if (onExpandClick != null) {
                // The lock takes priority over the expansion state. A section with isNotReleased
                // true shows the lock icon even if isExpanded is also true.
                Image(painter = painterResource(
                    if (isNotReleased) AcademyIcon.subSectionReleaseLock else if (isExpanded) AcademyIcon.collapse else AcademyIcon.expand
                ),
                    contentDescription = "Expand", modifier = Modifier
                        .padding(1.dp)
                        .weight(0.1f)
                        .size(24.dp), contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(gray700))
            }
        }
        // The release date appears only for a not-released section, and only when isAfterDate
        // returns true for the reformatted availableOn.
        if (isNotReleased && availableOn.userLocaleDateServerFormat().isAfterDate()) {
            DateOn(R.string.vle_locked_release_available_on,availableOn)
        }
        // The null-or-empty check runs first, so a missing due date is never passed to the date
        // formatter.
        if (!dueOn.isNullOrEmpty() && dueOn.userLocaleDateServerFormat().isAfterDate()) {
            DateOn(R.string.vle_locked_release_assessment_due_on,dueOn)
        }

    }
}

/**
 * The sequence card is always drawn. Unit cards are drawn only when the sequence is visible and
 * not held back by an unmet prerequisite.
 */
@Composable
fun ExpandedSection(
    sequence: CourseDetailSequenceModel, isCourseCompleted: Boolean,
    userProfilePicUrl: String?,
    selectedUnitId: String?,
    onUnitSelect: (SequenceUnitId) -> Unit) {
    // The first argument is true only for a blocking sequence whose prerequisite is not fulfilled.
    // The second is true when the sequence is hidden. The same state is reused below for every
    // unit in this sequence.
    val sequenceState = ChapterState.getState(
        sequence.isBlock && !sequence.isPrerequisiteFulfilled,
        sequence.isVisible.not(),
        sequence.complete,
        sequence.isTimedAssessment
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The prerequisite click passes the prerequisite's blockId as the sequence part of
        // SequenceUnitId. When preReqMetaInfo or its blockId is null, the click does nothing.
        SubSectionCard(
            subSectionTitle = sequence.title,
            chapterState = sequenceState,
            preRequisiteTitle = sequence.preReqMetaInfo?.displayName.orEmpty(),
            minScore = sequence.preReqMetaInfo?.minScore,
            minCompletion = sequence.preReqMetaInfo?.minCompletion,
            availableOn = sequence.start,
            dueOn = sequence.due,
            onPrerequisiteClick = {
              sequence.preReqMetaInfo?.blockId?.let { onUnitSelect(SequenceUnitId(it, "")) }
            }
        )

        // This condition repeats the first two inputs to getState. A hidden sequence, or a blocked
        // one with an unmet prerequisite, lists no units.
        if (sequence.isVisible && (!sequence.isBlock || sequence.isPrerequisiteFulfilled)) {
            sequence.units.forEach { unit ->
                val isForumAndDiscussion =
                    unit.type == CourseUnitType.FORUM || unit.type == CourseUnitType.DISCUSSION || unit.type == CourseUnitType.SURVEY_NON
                // Forum, discussion and survey units never show a completion mark
                val isCompleted = (unit.complete || isCourseCompleted) && !isForumAndDiscussion
                // With isCourseCompleted true, a unit whose own complete flag is false still shows
                // as completed, unless its type is one of the three excluded above.
                ModuleCard(
                    chapterState = sequenceState,
                    unitTitle = unit.title,
                    unitType = unit.type,
                    profilePic = userProfilePicUrl,
                    isReleased = sequenceState == ChapterState.ReleaseLock,
                    isLockedUnit = sequenceState == ChapterState.Lock,
                    isCompleted = isCompleted,
                    onSectionSelected = {
                        if (sequenceState != ChapterState.Lock && sequenceState != ChapterState.ReleaseLock) {
                            // Units in a Lock or ReleaseLock sequence are not selectable.
                            // Highlighting is separate: isSelected compares the unit id with
                            // selectedUnitId, whatever the state.
                            onUnitSelect(
                                SequenceUnitId(sequence.id, unit.id)
                            )
                        }
                    },
                    isSelected = unit.id == selectedUnitId,
                )
            }
        }
    }
}

/**
 * Shows a released, collapsed header without the tick, so only the expand icon sits next to the
 * title.
 */
@Preview
@Composable
fun SectionModuleWithoutCompleteIconPreview() {
    // The title from getRandomString(500) goes through the same two-line ellipsis as any real
    // title.
    SectionModule(
        sectionTitle = FakeRepository.getRandomString(500),
        isCompleteVisible = false,
        position = 0,
        isExpanded = false,
        isNotReleased = false,
        availableOn = "",
        dueOn = null,
        onExpandClick = {

        },
    )
}

/**
 * Same as the previous preview except that the completed tick is shown, which narrows the title's
 * share of the row.
 */
@Preview
@Composable
fun SectionModuleWithCompleteIconPreview() {
    SectionModule(
        sectionTitle = FakeRepository.getRandomString(500),
        isCompleteVisible = true,
        position = 1,
        isExpanded = false,
        isNotReleased = false,
        availableOn = "",
        dueOn = null,
        onExpandClick = {

        },
    )
}
/**
 * The lock icon replaces the chevron. Whether either date line appears depends on isAfterDate at
 * the moment the preview renders.
 */
@Preview
@Composable
fun SectionModuleWithDueRelease() {
    SectionModule(
        sectionTitle = FakeRepository.getRandomString(500),
        isCompleteVisible = false,
        position = 0,
        isExpanded = false,
        isNotReleased = true,
        availableOn = "2026-03-17T06:30:00Z",
        dueOn = "2026-03-17T06:30:00Z",
        onExpandClick = {

        },
    )
}
/**
 * Because dueOn is null, only the release-date line can appear, and only while isAfterDate holds
 * for availableOn.
 */
@Preview
@Composable
fun SectionModuleWithRelease() {
    // Position 1 would be passed on click, but the lambda ignores it, and the click is swallowed
    // anyway because isNotReleased is true.
    SectionModule(
        sectionTitle = FakeRepository.getRandomString(500),
        isCompleteVisible = false,
        position = 1,
        isExpanded = false,
        isNotReleased = true,
        availableOn = "2026-03-17T06:30:00Z",
        dueOn = null,
        onExpandClick = {

        },
    )
}
