/*
 * Renders one course section inside an enrolled-course outline: a tappable section header, its
 * sequences (shown as sub-section cards), and each sequence's units (shown as module cards).
 * CourseChaptersCard wraps CourseSectionTitle and adds a divider. CourseSectionTitle decides what
 * is visible from the section's visibility, the caller's expand-state list and each sequence's
 * prerequisite state. It also filters taps before forwarding them as SequenceUnitId values through
 * onUnitSelect. SectionCard, SubSectionCard and ModuleCard only draw and report clicks, while
 * DateOn formats release and due dates shared by the section and sub-section cards. The remaining
 * functions are previews with fixed inputs.
 */
package org.evlazo.academy.presentation.course.enrolled

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.setting.UserPicture
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.isAfterDate
import org.evlazo.academy.util.extensions.userLocaleDateFormat
import org.evlazo.academy.util.extensions.userLocaleDateServerFormat
import org.evlazo.academy.util.extensions.userLocaleTimeFormat

/**
 * Draws one section card followed by a 1dp divider, so stacking several cards in a list gives a
 * line between sections. index is passed on as the section's position, and CourseSectionTitle
 * reads sectionExpandState[index - 1], so index must be 1-based and the list must have at least
 * index entries. The number of sections in course is used as the total shown in the
 * "position/total" counter.
 */
@Composable
fun CourseChaptersCard(
    course: CourseDetailModel,
    section: CourseDetailSectionModel,
    index: Int,
    isEnrolled: Boolean,
    unitId: String = "",
    userProfilePicUrlString: String?,
    sectionExpandState: List<Boolean> = emptyList(),
    onSectionSelected: ((Int) -> Unit)? = null,
    onUnitSelect: (SequenceUnitId) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        CourseSectionTitle(
            section = section,
            size = course.sections.size,
            position = index,
            isCourseCompleted = course.courseCompleted,
            isEnrolled = isEnrolled,
            unitId = unitId,
            userProfilePicUrlString = userProfilePicUrlString,
            sectionExpandState = sectionExpandState,
            onSectionSelected = onSectionSelected,
            onUnitSelect = onUnitSelect
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(gray250)
        )
    }
}


/**
 * Builds the section header and, when the section is expanded, its sequences and units. It turns
 * model flags into ChapterState values and into per-unit completed, locked and selected flags.
 * Unit taps are forwarded only for enrolled users on units that are not locked.
 */
@Composable
fun CourseSectionTitle(
    section: CourseDetailSectionModel,
    size: Int,
    position: Int,
    isCourseCompleted: Boolean,
    isEnrolled: Boolean,
    unitId: String,
    userProfilePicUrlString: String?,
    sectionExpandState: List<Boolean>,
    onSectionSelected: ((Int) -> Unit)? = null,
    onUnitSelect: (SequenceUnitId) -> Unit
) {
    // position is 1-based: position 1 reads index 0. Indexing throws if sectionExpandState is
    // shorter than position, for example the empty default passed through from CourseChaptersCard.
    val isExpanded = sectionExpandState[position - 1]

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        SectionCard(
            sectionTitle = section.title,
            isSectionExpanded = isExpanded,
            selectedPosition = position,
            totalCount = size,
            isSectionCompleted = section.complete,
            isNotReleased = !section.isVisible,
            availableOn = section.start,
            dueOn = section.due
        ) {
            // Reports the 1-based position, so the caller can toggle the same entry it stores at
            // position - 1. SectionCard drops the tap itself when the section is not released.
            onSectionSelected?.invoke(position)
        }
        // A hidden section never lists its sequences, even if its entry in the expand state is
        // true, and a collapsed section shows only its header.
        if (section.isVisible && isExpanded) {
            for (sequence in section.sequences) {
                // The first flag is true only for a blocking sequence whose prerequisite is unmet.
                // The result drives the lock icons in SubSectionCard and every click filter and
                // colour for its units.
                val chapterLockState = ChapterState.getState(
                    sequence.isBlock && !sequence.isPrerequisiteFulfilled,
                    !sequence.isVisible,
                    sequence.complete,
                    sequence.isTimedAssessment
                )
                SubSectionCard(
                    subSectionTitle = sequence.title,
                    chapterState = chapterLockState,
                    preRequisiteTitle = sequence.preReqMetaInfo?.displayName ?: "",
                    minScore = sequence.preReqMetaInfo?.minScore,
                    minCompletion = sequence.preReqMetaInfo?.minCompletion,
                    availableOn = sequence.start,
                    dueOn = sequence.due
                ) {
                    // A tap on the prerequisite link opens the prerequisite block as a sequence
                    // with an empty unitId. Nothing happens when the user is not enrolled or the
                    // metadata has no blockId.
                    if (isEnrolled) {
                        sequence.preReqMetaInfo?.blockId?.let { prequisiteId ->
                            onUnitSelect.invoke(
                                SequenceUnitId(
                                    sequenceId = prequisiteId,
                                    unitId = ""
                                )
                            )
                        }
                    }
                }
                // A hidden sequence, or a blocking sequence with an unmet prerequisite, shows only
                // its sub-section card and never lists its units. This is the same condition
                // passed first to getState.
                if (sequence.isVisible && (!sequence.isBlock || sequence.isPrerequisiteFulfilled)) {
                    for (unit in sequence.units) {
                        // Forum-like units are never shown as completed
                        val isForumLikeType = (
                                unit.type == CourseUnitType.FORUM ||
                                        unit.type == CourseUnitType.DISCUSSION ||
                                        unit.type == CourseUnitType.SURVEY_NON
                                )
                        // A finished course marks every unit as done, but forum-like types stay
                        // incomplete. For example, a PROBLEM unit with complete = false in a
                        // completed course counts as completed, while a DISCUSSION unit with
                        // complete = true does not.
                        val completed = (unit.complete || isCourseCompleted) && !isForumLikeType
                        val locked = chapterLockState == ChapterState.Lock
                        ModuleCard(
                            chapterState = chapterLockState,
                            unitTitle = unit.title,
                            unitType = unit.type,
                            isReleased = chapterLockState == ChapterState.ReleaseLock,
                            isLockedUnit = locked,
                            isCompleted = completed,
                            isSelected = unit.id == unitId,
                            profilePic = userProfilePicUrlString
                        ) {
                            // ModuleCard reports every tap, so locking is enforced here. Enrolled
                            // users can open units whose sequence state is neither ReleaseLock nor
                            // Lock, and taps on other units are ignored.
                            if (isEnrolled && chapterLockState != ChapterState.ReleaseLock && chapterLockState != ChapterState.Lock) {
                                onUnitSelect(
                                    SequenceUnitId(
                                        sequenceId = sequence.id,
                                        unitId = unit.id
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The completion label depends only on section.complete, so it also shows under a
        // collapsed header.
        if (section.complete) {
            CompletedLabel()
        }
    }
}

/**
 * Shows a single-line completion caption that takes up the remaining width, with a 16dp tick at
 * the end. ContentScale.None draws the tick at its own size, without scaling it into the box.
 */
@Composable
fun CompletedLabel() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.my_learning_section_completed),
            maxLines = 1,
            style = AcademyTextStyles.textStyleLabelMedium(textAlign = TextAlign.Start)
        )
        Image(
            modifier = Modifier
                .padding(1.dp)
                .size(16.dp),
            painter = painterResource(AcademyIcon.completedTick),
            contentDescription = "Completed Check",
            contentScale = ContentScale.None
        )
    }
}

/**
 * Section header showing the title, a state icon, optional release and due dates, and a progress
 * counter. onExpandClick is the only output, and it is suppressed while the section is not
 * released.
 */
@Composable
fun SectionCard(
    sectionTitle: String,
    isSectionExpanded: Boolean,
    selectedPosition: Int,
    totalCount: Int,
    isSectionCompleted: Boolean,
    isNotReleased: Boolean,
    availableOn: String,
    dueOn: String?,
    onExpandClick: () -> Unit
) {
    // The whole column, dates and counter included, is the tap target for expanding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                if (!isNotReleased) {
                    onExpandClick()
                }
            }),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(.9f),
                text = sectionTitle,
                style = AcademyTextStyles.textStyleSubTitleRegular(black70, TextAlign.Start)
            )
            // The icon is chosen in priority order: the release lock wins over the expand state,
            // so an unreleased section never shows collapse or expand arrows.
            Icon(
                painter = painterResource(
                    id =
                    if (isNotReleased) {
                        AcademyIcon.subSectionReleaseLock
                    } else if (isSectionExpanded) {
                        AcademyIcon.collapse
                    } else {
                        AcademyIcon.expandSection
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // The release date is shown only for unreleased sections whose converted start date passes
        // isAfterDate. Unlike SubSectionCard, there is no empty-string check on availableOn here.
        if (isNotReleased && availableOn.userLocaleDateServerFormat().isAfterDate()) {
            DateOn(R.string.vle_locked_release_available_on, availableOn)
        }
        // The due date is checked independently of the release state, so a released section can
        // still show its due date.
        if (!dueOn.isNullOrEmpty() && dueOn.userLocaleDateServerFormat().isAfterDate()) {
            DateOn(R.string.vle_locked_release_assessment_due_on, dueOn)
        }
        // The counter reads, for example, "2/5" for position 2 of 5 sections. It is hidden both
        // for unreleased sections and for completed ones.
        if (!isNotReleased && !isSectionCompleted) {
            Text(
                text = "$selectedPosition/$totalCount",
                style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray410)
            )
        }
    }
}

/**
 * Writes one line from a single date string: the title resource, the date in bold, the "at"
 * resource, then the time in bold. stringTitle is a string resource id, and both parts come from
 * the same dateOn through the user-locale formatters.
 */
@Composable
fun DateOn(stringTitle: Int, dateOn: String) {
    val dateText = buildAnnotatedString {
        append(stringResource(id = stringTitle))
        append(" ")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(dateOn.userLocaleDateFormat())
        }
        append(" ")
        append(stringResource(id = R.string.vle_locked_content_at))
        append(" ")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(dateOn.userLocaleTimeFormat())
        }
    }
    Text(
        text = dateText,
        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, gray430)
    )
}

/**
 * Released, completed section, so the expand arrow shows and the counter is hidden. availableOn is
 * empty and never converted because isNotReleased is false.
 */
@Composable
fun SectionCardPreview() {
    SectionCard(
        sectionTitle = "Module title",
        isSectionExpanded = false,
        selectedPosition = 1,
        totalCount = 3,
        isSectionCompleted = true,
        isNotReleased = false,
        availableOn = "",
        dueOn = null
    ) {}
}

/**
 * Unreleased section, so it shows the release-lock icon, hides the counter and taps do nothing.
 * The release line appears only if the start date passes isAfterDate.
 */
@Composable
fun SectionCardWithLockPreview() {
    SectionCard(
        sectionTitle = "Module title",
        isSectionExpanded = false,
        selectedPosition = 1,
        totalCount = 3,
        isSectionCompleted = true,
        isNotReleased = true,
        availableOn = "2026-03-17T06:30:00Z",
        dueOn = null
    ) {}
}

/**
 * Same as the locked preview, with a due date added, so both DateOn lines can appear together.
 */
@Composable
fun SectionCardWithDueLockPreview() {
    SectionCard(
        sectionTitle = "Module title",
        isSectionExpanded = false,
        selectedPosition = 1,
        totalCount = 3,
        isSectionCompleted = true,
        isNotReleased = true,
        availableOn = "2026-03-17T06:30:00Z",
        dueOn = "2026-03-17T06:30:00Z"
    ) {}
}

/**
 * Sequence row showing the title and, for ReleaseLock or Lock states, a lock icon plus details: a
 * prerequisite link, minimum score and completion, and release and due dates. Other states show
 * only the title. onPrerequisiteClick fires only from the prerequisite line.
 */
@Composable
fun SubSectionCard(
    subSectionTitle: String,
    chapterState: ChapterState,
    preRequisiteTitle: String,
    minScore: String?,
    minCompletion: String?,
    availableOn: String,
    dueOn: String?,
    onPrerequisiteClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(.9f),
                text = subSectionTitle,
                style = AcademyTextStyles.textStyleBodyMedium(
                    TextAlign.Start,
                    gray700,
                    lineBreak = LineBreak(
                        strategy = LineBreak.Strategy.Simple,
                        strictness = LineBreak.Strictness.Default,
                        wordBreak = LineBreak.WordBreak.Default,
                    )
                )
            )
            // ReleaseLock and Lock use different icons, and for any other state no icon is drawn
            // beside the title.
            if (chapterState == ChapterState.ReleaseLock) {
                Icon(
                    painter = painterResource(
                        id = AcademyIcon.subSectionReleaseLock
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            if (chapterState == ChapterState.Lock) {
                Icon(
                    painter = painterResource(
                        id = AcademyIcon.subSectionPreReqLock
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        // All lock details, including the dates, are limited to locked states, so an unlocked
        // sequence never shows its dates here.
        if (chapterState == ChapterState.ReleaseLock || chapterState == ChapterState.Lock) {
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // The prerequisite line is omitted when the caller passes an empty title, which
                // CourseSectionTitle does when there is no prerequisite metadata. The whole line,
                // not just the highlighted name, is clickable.
                if (preRequisiteTitle.isNotEmpty()) {
                    val preRequiredText = buildAnnotatedString {
                        append(stringResource(id = R.string.course_details_prerequisite_title))
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                color = blue500,
                                fontWeight = FontWeight.Medium,
                            )
                        ) {
                            append(preRequisiteTitle)
                        }
                    }
                    Text(
                        modifier = Modifier.clickable {
                            onPrerequisiteClick()
                        },
                        text = preRequiredText,
                        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, gray430)
                    )
                }
                // Null and empty values are treated alike. With minScore "50" and minCompletion
                // "50", the two formatted strings are joined by one space. With minCompletion ""
                // only the score text is written, with no trailing space.
                val lockText = buildAnnotatedString {
                    minScore?.takeIf { it.isNotEmpty() }?.let { score ->
                        append(stringResource(id = R.string.vle_locked_min_score_title, score))
                    }
                    if (!minScore.isNullOrEmpty() && !minCompletion.isNullOrEmpty()){
                        append(" ")
                    }
                    minCompletion?.takeIf { it.isNotEmpty() }?.let { completion ->
                        append(stringResource(id = R.string.vle_locked_min_completion_title, completion))
                    }
                }
                // When both thresholds are missing the annotated string stays empty and no Text is
                // added, so no blank line takes up space in the column.
                if (lockText.isNotEmpty()) {
                    Text(
                        text = lockText,
                        style = AcademyTextStyles.textStyleBodyMedium(
                            TextAlign.Start,
                            gray430,
                            lineBreak = LineBreak(
                                strategy = LineBreak.Strategy.Simple,
                                strictness = LineBreak.Strictness.Default,
                                wordBreak = LineBreak.WordBreak.Default,
                            )
                        )
                    )
                }
                // The empty check comes first, so an empty availableOn is never converted.
                if (availableOn.isNotEmpty() && availableOn.userLocaleDateServerFormat()
                        .isAfterDate()
                ) {
                    DateOn(R.string.vle_locked_release_available_on, availableOn)
                }
                if (!dueOn.isNullOrEmpty() && dueOn.userLocaleDateServerFormat().isAfterDate()) {
                    DateOn(R.string.vle_locked_release_assessment_due_on, dueOn)
                }
            }
        }
    }
}

/**
 * Prerequisite-locked sequence with both thresholds set, exercising the link and the joined score
 * and completion line. chapterState is passed positionally after the named title, which Kotlin
 * allows because it sits in its declared position.
 */
@Composable
fun SubSectionCardPreReqPreview() {
    SubSectionCard(
        subSectionTitle = FakeRepository.getRandomString(10), ChapterState.Lock,
        preRequisiteTitle = FakeRepository.getRandomString(7),
        minScore = "50",
        minCompletion = "50",
        availableOn = "",
        dueOn = null
    ) {}
}

/**
 * Release-locked sequence with a long title to show wrapping. The empty thresholds produce no lock
 * text line.
 */
@Composable
fun SubSectionCardReleasePreview() {
    SubSectionCard(
        subSectionTitle = FakeRepository.getRandomString(40), ChapterState.ReleaseLock,
        preRequisiteTitle = FakeRepository.getRandomString(7),
        minScore = "",
        minCompletion = "",
        availableOn = "2026-03-17T06:30:00Z",
        dueOn = null
    ) {}
}

/**
 * Release-locked sequence with both a release and a due date, so up to two DateOn lines appear.
 */
@Composable
fun SubSectionCardReleaseDuePreview() {
    SubSectionCard(
        subSectionTitle = FakeRepository.getRandomString(10), ChapterState.ReleaseLock,
        preRequisiteTitle = FakeRepository.getRandomString(7),
        minScore = "",
        minCompletion = "",
        availableOn = "2026-03-17T06:30:00Z",
        dueOn = "2026-03-17T10:30:00Z"
    ) {}
}

/**
 * Release-locked sequence whose start date is used to exercise the isAfterDate check, which
 * decides whether the release line is shown.
 */
@Composable
fun SubSectionCardPastReleasePreview() {
    SubSectionCard(
        subSectionTitle = FakeRepository.getRandomString(10), ChapterState.ReleaseLock,
        preRequisiteTitle = FakeRepository.getRandomString(7),
        minScore = "",
        minCompletion = "",
        availableOn = "2024-03-17T06:30:00Z",
        dueOn = null
    ) {}
}

/**
 * As the previous preview, with a due date added, so both date checks go through isAfterDate.
 */
@Composable
fun SubSectionCardPastReleaseDuePreview() {
    SubSectionCard(
        subSectionTitle = FakeRepository.getRandomString(10), ChapterState.ReleaseLock,
        preRequisiteTitle = FakeRepository.getRandomString(7),
        minScore = "",
        minCompletion = "",
        availableOn = "2024-03-17T06:30:00Z",
        dueOn = "2024-03-17T10:30:00Z"
    ) {}
}

/**
 * One unit row: an icon slot, the title, and the unit-type label. It reports every tap through
 * onSectionSelected without checking lock state, so callers must filter taps themselves, as
 * CourseSectionTitle does. isReleased and isLockedUnit only choose the type icon, and chapterState
 * only affects the title colour.
 */
@Composable
fun ModuleCard(
    chapterState: ChapterState,
    unitTitle: String,
    unitType: CourseUnitType,
    profilePic: String?,
    isReleased: Boolean,
    isLockedUnit: Boolean,
    isCompleted: Boolean,
    isSelected: Boolean,
    onSectionSelected: () -> Unit
) {
    val backgroundColor = if (isSelected) blue700 else Color.White
    // Modifiers apply in order: the rounded background fills the full width first, and the padding
    // then insets the content inside it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .customRippleEffect(onClick = {
                onSectionSelected()
            })
    ) {
        Row(
            modifier = if (isSelected) Modifier.background(blue700) else Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the fixed 32dp slot, the 20dp profile picture is drawn first and the 24dp image
            // second, so for a selected unit the frame image sits on top of the picture.
            Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
                if (isSelected) {
                    UserPicture(profilePic, false, 20.dp)
                }
                // The icon is chosen in priority order: selection beats completion, which beats
                // the type icon. A selected completed unit therefore shows the profile frame, not
                // the tick.
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(
                        id =
                        if (isSelected) {
                            AcademyIcon.accountProfileFrame
                        } else if (isCompleted) {
                            AcademyIcon.completedTick
                        } else {
                            unitType.getIcon(isLockedUnit, isReleased)
                        }
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
            // Only units that are locked and not completed get the dimmer gray410 title. For
            // example, a completed unit in a Lock chapter still uses gray700.
            val textColor = if (isSelected) {
                blue05
            } else if (isCompleted || chapterState != ChapterState.Lock) {
                gray700
            } else {
                gray410
            }
            Column(
                modifier = Modifier.padding(start = 4.dp)
            ) {
                Text(
                    text = unitTitle,
                    style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, textColor)
                )
                Text(
                    text = stringResource(id = unitType.textId),
                    style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray410)
                )
            }
        }
    }
}

/**
 * Unselected unit in a Lock chapter with isLockedUnit true, so the icon comes from getIcon and the
 * title is dimmed.
 */
@Composable
fun DefaultLockedModulePreview() {
    ModuleCard(
        chapterState = ChapterState.Lock,
        unitTitle = "Unit Preview",
        unitType = CourseUnitType.PROBLEM,
        profilePic = null,
        isReleased = true,
        isLockedUnit = true,
        isCompleted = false,
        isSelected = false
    ) {}
}

/**
 * Unlocked, unselected unit, with a title in gray700 and the type icon from getIcon(false, false).
 */
@Composable
fun DefaultModulePreview() {
    ModuleCard(
        chapterState = ChapterState.Text,
        unitTitle = "Unit Preview",
        unitType = CourseUnitType.PROBLEM,
        profilePic = null,
        isReleased = false,
        isLockedUnit = false,
        isCompleted = false,
        isSelected = false
    ) {}
}

/**
 * Completion is passed directly, so the tick shows even for a DISCUSSION unit. CourseSectionTitle
 * would never set this for forum-like types.
 */
@Composable
fun CompletedModulePreview() {
    ModuleCard(
        chapterState = ChapterState.Lock,
        unitTitle = "Unit Preview",
        unitType = CourseUnitType.DISCUSSION,
        profilePic = null,
        isReleased = false,
        isLockedUnit = false,
        isCompleted = true,
        isSelected = false
    ) {}
}

/**
 * Selected unit: blue700 background, profile frame icon and blue05 title, regardless of the Lock
 * chapter state.
 */
@Composable
fun SelectedModulePreview() {
    ModuleCard(
        chapterState = ChapterState.Lock,
        unitTitle = "Unit Preview",
        unitType = CourseUnitType.PROBLEM,
        profilePic = null,
        isReleased = false,
        isLockedUnit = false,
        isCompleted = false,
        isSelected = true
    ) {}
}
