package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.GetCourseSequence
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation

class CourseReaderViewModel(
    private val getCourseDetail: GetCourseDetail,
    private val getCourseXBlocks: GetCourseSequence,
) : ViewModel() {


    private var sections: ArrayList<CourseDetailSectionModel> = arrayListOf()
    private val hashMapOfSequenceToUnits: HashMap<String, String> = hashMapOf()
    private var userId: Int? = null
    private var lastDirection: Direction? = null

    private fun requestUnits(sequenceId: String) {
        // The sequence id is stored before the request so it is already in state when the units
        // arrive, and updateSelectedUnit can find the section by it.
        state = state.copy(selectedSequenceId = sequenceId)
        getCourseXBlocks.execute(sequenceId).onEach { response ->
            when (response) {
                is Result.Success -> {
                    state = state.copy(unitsSequence = response.value)
                    // An empty unit list clears the selection, so no stale unit from the previous
                    // sequence stays on screen.
                    if (response.value.isEmpty()) {
                        state = state.copy(selectedUnit = null)
                    } else {
                        getCookie()
                    }
                }

                is Result.Loading -> {}

                is Result.Failure -> {
                    state = state.copy(selectedUnit = null)
                }
            }
        }.launchIn(viewModelScope)
    }

    internal fun updateSelectedUnit() {
        val sequenceId = state.selectedSequenceId
        var unitId = state.selectedUnitId
        val localSelectedUnit = state.selectedUnit
        // find current section
        val section = sections.firstOrNull { section ->
            section.sequences.any { sequence ->
                sequence.id == sequenceId
            }
        }
        val unitsSequence = state.unitsSequence
        val unitsCount = unitsSequence.size
        val selectedUnit: CourseUnitModel

        if (localSelectedUnit == null) {
            // get next incomplete item if exist else set 1st
            selectedUnit = unitsSequence.find { !it.completed } ?: unitsSequence.first()
            unitId = selectedUnit.id
        } else if (unitId.isEmpty()) {
            // No unit id given, so step from the current unit in the last direction
            val unit = if (lastDirection == Direction.NEXT) {
                // index of the unit after the current one
                val localUnitIndex =
                    unitsSequence.indexOfFirst { it.id == localSelectedUnit.id } + 1

                // Going forward wraps around. With 3 units, index 2 plus 1 gives 3, which is at
                // least 3, so the first unit is chosen. A current unit that is not in the list
                // gives -1 plus 1, which is 0.
                if (localUnitIndex >= unitsCount)
                    unitsSequence.first()
                else
                    unitsSequence[localUnitIndex]
            } else {
                // index of the unit before the current one
                val localUnitIndex =
                    unitsSequence.indexOfFirst { it.id == localSelectedUnit.id } - 1

                if (localUnitIndex <= 0)
                    unitsSequence.last()
                else
                    unitsSequence[localUnitIndex]
            }

            selectedUnit = unit
            unitId = unit.id
        } else {
            // This throws if unitId is not in the current unit list.
            selectedUnit = state.unitsSequence.first { it.id == unitId }
        }

        val unitType = selectedUnit.type
        val unitUrl = selectedUnit.id
        val sectionName = section?.title ?: ""

        // find previous and next navigators type
        val (previousUnitType, nextUnitType) = getPreviousNextUnitType(selectedUnit)

        // The next-click flag is cleared only when the selection resolved to the same unit as
        // before. Otherwise it is carried over unchanged.
        val isNextUnitClicked = if (state.isNextUnitClicked && unitUrl == localSelectedUnit?.id) {
            false
        } else {
            state.isNextUnitClicked
        }

        state = state.copy(
            sectionName = sectionName,
            errorSnackBarText = "",
            isNextUnitClicked = isNextUnitClicked,
            selectedUnit = selectedUnit,
            updateUrl = false,
            nextNavigationType = nextUnitType,
            previousNavigationType = previousUnitType,
            unitType = unitType
        )

        // The URL path is requested only once userId is known.
        requestDeviceNetworkStatus {
            userId?.let { id ->
                getUrlPath(id, state.courseId, selectedUnit)
            }
        }


        // This remembers the last shown unit of each sequence. In the first two branches unitId
        // was replaced by the resolved unit's id.
        hashMapOfSequenceToUnits[sequenceId] = unitId

        updatePreviousNextLabel()
        updateProgress()
        updateTimedAssessmentOnCurrentSequence()
    }

    private fun getCurrentUnit(): CourseUnitModel? = state.selectedUnit

    private fun selectNextBlock() {
        state = state.copy(isTimedExamInfoClicked = false, isNextUnitClicked = true)
        // While a timed assessment is running, moving forward first shows the submit dialog
        // instead of navigating. NEXT records which way to go afterwards.
        if (state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED) {
            // show timed exam submit dialog
            state = state.copy(
                ongoingAssessmentNavigation = OngoingAssessmentNavigation.NEXT,
                showVleDialog = true,
                vleDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog
            )

        } else {
            navigateNextUnit()
        }
    }

    // select the next available block
    private fun selectNextAvailableBlock() {
        lastDirection = Direction.NEXT
        // The finish flow runs only on the last unit of the last sequence.
        if (!(isLastUnitOfCurrentSequence() && isLastSequence())) {
            val sequenceWrapper = state.selectedSequenceId
            val allSequence = sections.flatMap { it.sequences }
            val section = sections.indexOfFirst { section ->
                section.sequences.any { sequenceModel -> sequenceModel.id == sequenceWrapper }
            }

            val sequences = sections.getOrNull(section)?.sequences ?: listOf()
            val sequenceIndex = allSequence.indexOfFirst { it.id == sequenceWrapper }
            // The target is the first sequence after the current one, in course order across all
            // sections, that is visible and not a block with an unfulfilled prerequisite. If there
            // is none, the result is -1 and getOrNull gives null.
            val nextSequenceIndex = allSequence.withIndex().indexOfFirst { (index, sequence) ->
                index > sequenceIndex
                        && sequence.isVisible
                        && !(sequence.isBlock && !sequence.isPrerequisiteFulfilled)
            }

            val nextSequence = allSequence.getOrNull(nextSequenceIndex)


            // find the next visible section
            val nextSectionIndex: Int? =
                ((section + 1) until sections.size).find { index ->
                    sections[index].isVisible
                }

            val hasNextSection = nextSectionIndex != null && nextSectionIndex != -1

            // check whether another available sequence follows the next one
            var hasNextAvailableSequence = false
            if (nextSequenceIndex != -1) {
                // Without a later visible section, the look-ahead covers only the rest of the
                // current section. Otherwise it covers every sequence after the target.
                val next = if (!hasNextSection) {
                    val sequenceIndexInSection =
                        sequences.indexOfFirst { it.id == nextSequence?.id }
                    // no next section, so look at the rest of the current section
                    sequences.drop(sequenceIndexInSection + 1)
                } else {
                    // a next section exists, so look at all following sequences
                    allSequence.drop(nextSequenceIndex + 1)
                }

                hasNextAvailableSequence = next.any {
                    it.isVisible && !(it.isBlock && !it.isPrerequisiteFulfilled)
                }
            }


            // The target is marked as the last sequence when nothing available follows it.
            state = state.copy(
                isLastSequence = !hasNextAvailableSequence,
                isLastBlock = false,
            )

            // navigate to the first unit of the next available sequence
            if (nextSequence != null) {
                // This throws if the target sequence has no units.
                updateSequenceUnitId(
                    sequenceId = nextSequence.id,
                    unitId = nextSequence.units.first().id
                )
            }
        } else {
            handleFinishBehaviour()
        }
    }

    // navigate to next unit block
    private fun navigateNextUnit() {
        // This makes updateSelectedUnit step forward when no unit id is given.
        lastDirection = Direction.NEXT

        if (isLastUnitOfCurrentSequence()) {
            if (isLastSequence()) {
                // finish button
                handleFinishBehaviour()
            } else {
                // navigate to next sequence and navigate to the 1st unit item
                setFollowingSequence(1)
            }
        } else {
            selectBlock()
        }
    }

    //---------- end of block navigation -------------


    private fun handleFinishBehaviour() {
        getCourseDetail.execute(state.courseId, true).onEach { response ->
            when (response) {
                is Result.Failure -> {

                }

                is Result.Loading -> {
                    state = state.copy(isCheckingCourseFinishStatus = true)
                }

                is Result.Success -> {
                    // This list comes fresh from the response and hides the cached sections field.
                    val sections = response.value.sections
                    // Any incomplete section shows the finish sheet. The certificate is requested
                    // only when every section is complete, and the checking flag is cleared in its
                    // callback.
                    if (sections.any { !it.complete }) {
                        state = state.copy(
                            showVleDialog = true,
                            vleDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog,
                            isCheckingCourseFinishStatus = false,
                        )
                    } else {
                        requestCourseCertificate {
                            state = state.copy(isCheckingCourseFinishStatus = false)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

}
