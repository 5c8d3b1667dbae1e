package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.interactors.GetLocalSessionCookie
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType

// This file shows part 8 of the CourseReaderViewModel class. This part holds the logic
// that works out the previous and next unit types, the previous and next labels, the
// progress, the current chapter state, the first and last checks and the cookie loading.
// Members used here but declared elsewhere in the class:
//   var state: CourseReaderContract.State
//   private val currentUnit: CourseUnitModel?
//   private fun getUnit(position: Int): CourseDetailUnitModel?
class CourseReaderViewModel(
    private val getLocalSessionCookie: GetLocalSessionCookie,
) : ViewModel() {
    private var sections = ArrayList<CourseDetailSectionModel>()
    private var units: List<CourseDetailUnitModel> = emptyList()

    /**
     * Returns the types of the units before and after [currentUnit], using
     * [CourseUnitType.ASSESSMENT] where no such unit type is found.
     */
    private fun getPreviousNextUnitType(
        currentUnit: CourseUnitModel,
    ): Pair<CourseUnitType, CourseUnitType> {
        var currentUnitType = CourseUnitType.ASSESSMENT
        var previousUnitType: CourseUnitType
        var nextUnitType: CourseUnitType

        // If the current unit is not in units, both previous and next come back as ASSESSMENT.
        var currentUnitIndex = units.indexOfFirst { it.id == currentUnit.id }

        // Return early if currentUnitIndex is not found
        if (currentUnitIndex == -1) {
            return Pair(currentUnitType, currentUnitType)
        }

        // The first unit has no predecessor, so ASSESSMENT stands in for it.
        previousUnitType = if (currentUnitIndex > 0) units[currentUnitIndex - 1].type
        else CourseUnitType.ASSESSMENT

        val maxIndex = units.size - 1
        val nextIndex = currentUnitIndex + 1
        nextUnitType =
            if (maxIndex > 0 && nextIndex < maxIndex)
                getUnit(nextIndex)?.type ?: CourseUnitType.ASSESSMENT
            else
                CourseUnitType.ASSESSMENT

        return Pair(previousUnitType, nextUnitType)
    }

    private fun updatePreviousNextLabel() {

        // This returns nothing. It is called for the prevEnabled, nextEnabled and dialog fields it
        // writes into state.
        isCurrentChapterEnabled()
        val newIsFist = isFirstUnitOfCurrentSequence()
        val newIsLast = isLastUnitOfCurrentSequence()

        state = state.copy(
            isFirst = newIsFist,
            isLast = newIsLast,
            firstChapter = newIsFist && isFirstSequence(),
            lastChapter = newIsLast && isLastSequence(),
        )
    }

    private fun updateProgress() {

        // Progress counts the sections before the one holding the selected sequence. The third of
        // four sections gives 2 / 4 = 0.5.
        val currentSectionPosition = sections.indexOfFirst { section ->
            section.sequences.find { it.id == state.selectedSequenceId } != null
        }

        state = state.copy(
            courseProgress = currentSectionPosition / sections.size.toFloat()
        )
    }

    private fun isCurrentChapterEnabled() {

        val selectedSequenceId = state.selectedSequenceId
        val currentSectionPosition = sections.indexOfFirst { section ->
            section.sequences.find { it.id == selectedSequenceId } != null
        }

        // If the selected sequence is in no section, state is left as it was.
        val currentSection = sections.getOrNull(currentSectionPosition) ?: return
        val sectionSequences = currentSection.sequences

        // "Above" means later sections and "below" means earlier ones. Only their visibility is
        // checked here.
        val isVisibleAbove =
            sections.drop(currentSectionPosition + 1).any { section -> section.isVisible }
        val isVisibleBellow =
            sections.take(currentSectionPosition).any { section -> section.isVisible }

        if (currentSection.isVisible) {
            val sequences = sections.flatMap { it.sequences }
            val currentSequencePosition =
                sequences.indexOfFirst { it.id == selectedSequenceId }
            val currentSequence = sequences.getOrNull(currentSequencePosition) ?: return

            // With sections A[s1, s2] and B[s3, s4] and s3 selected, a visible later section makes
            // this every sequence after s3. Otherwise it is only s4, the rest of B.
            val sequencesAbove = when {
                isVisibleAbove -> sequences.drop(currentSequencePosition + 1)
                else -> sectionSequences
                    .dropWhile { it.id != currentSequence.id }
                    .drop(1)
            }

            val sequencesBellow = when {
                isVisibleBellow -> sequences.take(currentSequencePosition)
                else -> sectionSequences
                    .takeWhile { it.id != currentSequence.id }
            }

            // A visible sequence can still be closed. That happens when it is a block whose
            // prerequisite is unmet.
            if (currentSequence.isVisible) {
                val finalPrereqIsVisible =
                    sequencesAbove.any { !(it.isBlock == true && it.isPrerequisiteFulfilled() == false) }
                val firstPrereqIsVisible =
                    sequencesBellow.any { !(it.isBlock == true && it.isPrerequisiteFulfilled() == false) }
                if (currentSequence.isBlock == true && currentSequence.isPrerequisiteFulfilled() == false) {
                    // blockedBy and blockedById become empty strings when no sequence matches the
                    // prerequisite blockId.
                    val currentSequenceBlockedBy =
                        sequences.firstOrNull { it.id == currentSequence.preReqMetaInfo?.blockId }
                    state = state.copy(
                        prevEnabled = !firstPrereqIsVisible,
                        nextEnabled = !finalPrereqIsVisible,
                        isCurrentChapterEnabled = false,
                        isCurrentChapterLocked = false,
                        blockedBy = currentSequenceBlockedBy?.title ?: "",
                        blockedById = currentSequenceBlockedBy?.id ?: "",
                        isAlertDialogVisible = false,
                        isBottomSheetDialogVisible = false,
                        isDynamicViewVisibleDialog = true,
                        dynamicViewDialogContent = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked,
                        alertDialogType = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
                    )

                } else {
                    state = state.copy(
                        isCurrentChapterEnabled = true,
                        isDynamicViewVisibleDialog = false,
                        dynamicViewDialogContent = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
                        alertDialogType = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
                    )
                }
            } else {
                // For a hidden sequence, neighbours count as open by visibility alone. The chapter
                // URL is set to that sequence's start.
                val finalPrereqIsVisible = sequencesAbove.any { it.isVisible }
                val firstPrereqIsVisible = sequencesBellow.any { it.isVisible }
                state = state.copy(
                    prevEnabled = !firstPrereqIsVisible,
                    nextEnabled = !finalPrereqIsVisible,
                    isCurrentChapterEnabled = false,
                    isCurrentChapterLocked = true,
                    currentChapterUrl = currentSequence.start,
                    isAlertDialogVisible = false,
                    isBottomSheetDialogVisible = false,
                    isDynamicViewVisibleDialog = true,
                    dynamicViewDialogContent = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked,
                    alertDialogType = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
                )
            }
        } else {

            // For a hidden section, the flags come from whether any earlier or later section is
            // visible. The URL comes from the section's start.
            state = state.copy(
                prevEnabled = !isVisibleBellow,
                nextEnabled = !isVisibleAbove,
                isCurrentChapterEnabled = false,
                isCurrentChapterLocked = true,
                currentChapterUrl = currentSection.start,
                isAlertDialogVisible = false,
                isBottomSheetDialogVisible = false,
                isDynamicViewVisibleDialog = true,
                dynamicViewDialogContent = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked,
                alertDialogType = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
            )
        }
    }

    private fun isLastSequence(): Boolean {
        // sequencesId must not be empty, since last() throws NoSuchElementException on an empty
        // list.
        return state.sequencesId.last() == state.selectedSequenceId
    }

    private fun isLastUnitOfCurrentSequence(): Boolean {
        // unitsSequence must not be empty. A null currentUnit never matches.
        return state.unitsSequence.last().id == currentUnit?.id
    }

    private fun isFirstSequence(): Boolean {
        // first() throws on an empty sequencesId, just as last() does.
        return state.sequencesId.first() == state.selectedSequenceId
    }

    private fun isFirstUnitOfCurrentSequence(): Boolean {
        return state.unitsSequence.first().id == currentUnit?.id
    }

    private fun getCookie() {
        viewModelScope.launch {
            // catch handles only errors from the cookie flow. It calls onError and ends
            // collection. Each emitted value calls onCookieCollected, and the value itself is not
            // used.
            getLocalSessionCookie
                .execute()
                .catch {
                    onError()
                }.collect {
                    onCookieCollected()
                }
        }
    }
}
