/*
 * Drives the course progress screen: it reads the user profile and, when saved state carries a
 * courseId, the course detail, whose success starts the loaders for updates, grades, handouts,
 * ranking and important dates. Each loader collects a Result flow in viewModelScope and folds
 * Loading, Failure and Success into the single immutable State, always replacing it through copy.
 * The date timeline is built in two steps that share one mutable list: the dates loader rebuilds
 * it from start and end blocks and then starts the due-dates loader, which appends due blocks and
 * a today marker. UI events arrive through onEvent and either rewrite expand flags or save a
 * weekly goal. The goal is kept in preferences per user and course and also posted to the server.
 */
package org.evlazo.academy.presentation.progress

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.jsoup.Jsoup
import org.evlazo.academy.data.local.database.PreferencesManager
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgress
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressDates
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressDues
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressHandout
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressRanking
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressUpdate
import org.evlazo.academy.presentation.progress.domain_progress.interactors.PostWeeklyGoal
import org.evlazo.academy.presentation.progress.domain_progress.models.CourseDateBlockModel
import org.evlazo.academy.presentation.progress.domain_progress.models.EventStatus
import org.evlazo.academy.presentation.progress.domain_progress.models.EventType
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal

/**
 * Hilt supplies the saved-state handle, the interactors and the preferences manager, and init
 * starts fetching as soon as an instance exists.
 */
@HiltViewModel
class ProgressViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCourseDetail: GetCourseDetail,
    private val getUserProfile: GetUserProfile,
    private val getCourseProgress: GetCourseProgress,
    private val getCourseProgressDates: GetCourseProgressDates,
    private val getCourseProgressDues: GetCourseProgressDues,
    private val getCourseProgressUpdate: GetCourseProgressUpdate,
    private val getCourseProgressHandout: GetCourseProgressHandout,
    private val getCourseProgressRanking: GetCourseProgressRanking,
    private val postWeeklyGoal: PostWeeklyGoal,
    private val preferencesManager: PreferencesManager
) : ViewModel() {
    /**
     * Compose snapshot state holding the whole screen; handlers never mutate it in place but
     * assign a copy, so each assignment is what the UI observes. Every flow handler builds its
     * copy from the value current when its emission arrives.
     */
    var state by mutableStateOf(ProgressContract.State())
    /**
     * Course-end entry built from the course detail, dated now when the course has no end date. It
     * stays null until the course detail succeeds, and the dates loader uses it only when the
     * server timeline has no COURSE_END block.
     */
    private var endBlock: CourseDateBlockModel? = null
    /**
     * Timeline shared by the dates loader and the due-dates loader. The dates loader clears it on
     * each success before refilling it. The state's `importantDates` field is given this same list instance.
     */
    private val completeBlocksList = mutableListOf<CourseDateBlockModel>()

    init {
        initView()
    }

    private fun initView() {
        // The profile and course requests run concurrently. Whichever arrives second loads the
        // stored weekly goal, since that needs both userId and courseId.
        requestUserProfile()
        // Without a courseId in saved state no course, progress or date loading starts; only the
        // profile request runs.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            fetchCourse(courseId)
            // The course update card starts visible whenever a course is opened; the
            // ShouldShowCourseUpdate event can hide it later.
            shouldShowUpdate(true)
        }
        // unitId is only copied into state here; nothing in this class reads it back.
        savedStateHandle.get<String>("unitId")?.let { unitId ->
            state = state.copy(unitId = unitId)
        }
    }

    fun onEvent(event: ProgressContract.Event) {
        // The load events and SaveWeeklyGoal start new flow collections; the expand, update and
        // snackbar events only rewrite state.
        when (event) {
            is ProgressContract.Event.LoadProgress -> loadCourseProgress(event.courseId)
            is ProgressContract.Event.LoadDates -> loadCourseImportantDates(event.courseId)
            is ProgressContract.Event.LoadDueDates -> loadCourseDueDates(event.courseId)
            is ProgressContract.Event.SaveWeeklyGoal -> saveWeeklyGoal(event.goal)
            is ProgressContract.Event.ShouldShowCourseUpdate -> shouldShowUpdate(event.isUpdateVisible)
            is ProgressContract.Event.OnSectionExpandClick -> {
                // Only the selected section (1-based position) toggles; all others collapse
                val newExpandState = state.sectionExpandStateList.mapIndexed { index, isExpanded ->
                    index + 1 == event.selectedPosition && !isExpanded
                }
                // Example: with [true, false, false] and selectedPosition 2 the result is [false,
                // true, false]; selecting 1 in the original list gives all false. A position
                // outside 1..size collapses every section.
                state = state.copy(sectionExpandStateList = newExpandState)
            }
            is ProgressContract.Event.OnGradeSectionExpandClick -> {
                val selectedBlockId = event.selectedBlockId
                // A copy is edited so the map held by the previous State is left unchanged.
                val newExpandState = HashMap(state.gradeSectionExpandStateList)
                // Only a block id already present in the map is toggled; an unknown id leaves
                // every entry as it was. Since the id exists, its value is read directly and
                // flipped, false to true on the first click.
                state.gradeSectionExpandStateList.forEach { (blockId, _) ->
                    if (blockId == selectedBlockId) {
                        newExpandState[selectedBlockId] = !(newExpandState[selectedBlockId] ?: false)
                    }
                }
                state = state.copy(gradeSectionExpandStateList = newExpandState)
            }
            is ProgressContract.Event.OnGradeSectionResetExpandState -> {
                // Every known block becomes collapsed while the set of keys stays the same; an
                // empty map stays empty.
                val newExpandState = HashMap(state.gradeSectionExpandStateList)
                state.gradeSectionExpandStateList.forEach { (blockId, _) ->
                    newExpandState[blockId] = false
                }
                state = state.copy(gradeSectionExpandStateList = newExpandState)
            }
            is ProgressContract.Event.ShouldShowSnackBar -> state = state.copy(
                showAddCalendarSuccess = event.shouldShow
            )
        }
    }

    private fun shouldShowUpdate(isUpdateVisible: Boolean) {
        state = state.copy(showCourseUpdate = isUpdateVisible)
    }

    private fun fetchCourse(courseId: String) {
        // Loading and Failure only touch isLoading, so a failed course load leaves every other
        // field as it was and starts none of the dependent loaders.
        getCourseDetail.execute(courseId, true).onEach { result ->
            when (result) {
                is Result.Loading -> state = state.copy(isLoading = true)
                is Result.Failure -> state = state.copy(isLoading = false)
                is Result.Success -> {
                    val course = result.value
                    val sections = course.sections
                    // Example: a course with a null endsAt gets an end block dated at the moment
                    // this emission is handled.
                    val courseEndBlock = CourseDateBlockModel(
                        date = course.endsAt ?: Date(),
                        type = EventType.COURSE_END,
                        status = EventStatus.DEFAULT
                    )
                    // Stored before loadCourseImportantDates below is started, so the dates loader
                    // can fall back to it.
                    endBlock = courseEndBlock

                    // Each loader collects its own flow, so their results may arrive in any order;
                    // the dates loader starts the due-dates loader itself once it succeeds.
                    loadCourseUpdates(courseId)
                    loadCourseProgress(courseId)
                    loadCourseProgressHandouts(courseId)
                    loadCourseRanking(courseId)
                    loadCourseImportantDates(courseId)

                    // The first section starts expanded and the rest collapsed: three sections
                    // give [true, false, false], and no sections give an empty list.
                    val sectionExpandList = sections.mapIndexed { index, _ -> index == 0 }

                    // courseId enters state only here, which is what lets the profile handler and
                    // saveWeeklyGoal see it.
                    state = state.copy(
                        courseTitle = course.title,
                        courseEndDate = course.endsAt ?: Date(),
                        courseId = courseId,
                        isCourseCompleted = course.courseCompleted,
                        sections = course.sections,
                        sectionExpandStateList = sectionExpandList
                    )

                    // The stored goal can only be read once the profile has supplied a user id.
                    // Otherwise the profile handler loads it.
                    state.userId?.let { userId ->
                        val weeklyGoal = preferencesManager.getWeeklyGoal(userId, courseId)
                        state = state.copy(weeklyGoal = weeklyGoal)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestUserProfile() {
        // Only Success is handled; a failed profile load leaves userId null, so no stored weekly
        // goal is read and saved goals are not written locally.
        getUserProfile().onEach { result ->
            if (result is Result.Success) {
                val profile = result.value
                state = state.copy(
                    userId = profile.id,
                    userProfilePicUrl = profile.profilePic
                )
                // Both ids are required; while the course has not loaded, courseId is still null
                // and the course handler reads the goal later instead.
                state.userId?.let { userId ->
                    state.courseId?.let { courseId ->
                        state = state.copy(weeklyGoal = preferencesManager.getWeeklyGoal(userId, courseId))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun saveWeeklyGoal(goal: WeeklyLearningGoal) {
        // Nothing happens until the course detail has put a courseId into state. The new goal is
        // shown at once, before the server answers.
        state.courseId?.let { courseId ->

            state = state.copy(
                weeklyGoal = goal
            )

            // Local storage is skipped while the profile is missing, but the server post below
            // still runs.
            state.userId?.let { userId ->
                preferencesManager.setWeeklyGoal(userId, courseId, goal)
            }
            // Calls the private overload below; only requiredDays is sent, with the reminder
            // subscription left at its default of true.
            saveWeeklyGoal(courseId, goal.requiredDays)
        }
    }

    private fun loadCourseProgress(courseId: String) {
        // Loading and Failure here write the same isLoading flag as every other loader, so the
        // latest such emission from any flow decides its value.
        getCourseProgress(courseId = courseId).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    val courseProgress = result.value
                    // Each section keeps only subsections that have a non-empty score and a graded
                    // assignment, and sections left with none are dropped. Example: a section
                    // whose subsections are (score "", graded) and (score "8/10", not graded) is
                    // removed entirely.
                    val tempSectionScoreList = courseProgress.sectionScores.map { sectionScore ->
                        val graded = sectionScore.subsections.filter { it.score.isNotEmpty() && it.hasGradedAssignment }
                        sectionScore.copy(subsections = graded)
                    }.filter { it.subsections.isNotEmpty() }
                    // Every graded subsection starts collapsed, keyed by blockKey, so each
                    // progress reload resets any expanded grade rows.
                    val localGradedBlocksState = HashMap<String, Boolean>()
                    val shouldShowGradedAssignmentSection = tempSectionScoreList.isNotEmpty()
                    if (shouldShowGradedAssignmentSection) {
                        tempSectionScoreList.forEach { sectionScore ->
                            sectionScore.subsections.forEach { subsectionScore ->
                                localGradedBlocksState[subsectionScore.blockKey] = false
                            }
                        }
                    }
                    val completionSummary = courseProgress.completionSummary
                    // Share of completed units: 3 complete and 1 incomplete give 3 / 4 = 0.75.
                    // With both counts at zero the result is 0 rather than a division by zero.
                    val completedPercent =
                        (completionSummary.completeCount + completionSummary.incompleteCount).let {
                            if (it > 0) {
                                completionSummary.completeCount.toFloat() / it
                            } else {
                                0f
                            }
                        }
                    val passThreshold = courseProgress.passGradeThreshold
                    // Grading counts as done when nothing graded is shown, or when the course
                    // grade is strictly above the pass threshold; a grade equal to the threshold
                    // does not qualify.
                    val isAvailable = shouldShowGradedAssignmentSection.not()
                            || courseProgress.courseGrade.percent > passThreshold
                    // Success leaves isLoading as it was; among these loaders only the due-dates
                    // and weekly-goal success paths set it back to false.
                    state.copy(
                        courseProgress = courseProgress,
                        nonEmptyCourseSectionScores = tempSectionScoreList,
                        gradeSectionExpandStateList = localGradedBlocksState,
                        showGradeTab = shouldShowGradedAssignmentSection,
                        isGradingCompleted = isAvailable,
                        progressPercentage = completedPercent
                    )
                }

                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadCourseImportantDates(courseId: String) {
        getCourseProgressDates(courseId = courseId).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    val dateBlocks = result.value.dateBlocks
                    // Cleared on each success so a repeated load rebuilds the timeline instead of
                    // stacking onto the previous one. Only COURSE_START and COURSE_END blocks are
                    // taken from this response; other types are dropped.
                    completeBlocksList.clear()
                    dateBlocks.forEach { block ->
                        if (block.type == EventType.COURSE_START
                            || block.type == EventType.COURSE_END
                        ) {
                            completeBlocksList.add(block)
                        }
                    }
                    val hasCourseEndInList =
                        completeBlocksList.any { it.type == EventType.COURSE_END }
                    // endBlock is null when this runs before the course detail has succeeded, for
                    // example from a LoadDates event, and then no end block is added.
                    endBlock?.let { courseEndBlock ->
                        if (!hasCourseEndInList) {
                            completeBlocksList.add(courseEndBlock)
                        }
                    }
                    if (completeBlocksList.size > 1) {
                        // sortBy is stable, so blocks sharing a date keep their insertion order;
                        // with fewer than two blocks there is nothing to sort.
                        completeBlocksList.sortBy { it.date }
                    }
                    // Started from here so due blocks are appended after the clear above rather
                    // than wiped by it.
                    loadCourseDueDates(courseId)

                    state.copy(
                        importantDates = completeBlocksList
                    )
                }

                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadCourseDueDates(courseId: String) {
        getCourseProgressDues(courseId = courseId).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    val dueDates = result.value
                    // Appends without clearing, so the due blocks join whatever start and end
                    // blocks the dates loader last put in the list.
                    completeBlocksList.addAll(dueDates.blocks)
                    val currentDay = Date()
                    val currentDayBlock = CourseDateBlockModel(
                        date = currentDay,
                        type = EventType.COURSE_TODAY,
                        status = EventStatus.TODAY
                    )

                    // Add a "today" marker unless one is already present
                    val isCurrentDayAvailable = completeBlocksList.any { block ->
                        block.status == EventStatus.TODAY
                    }
                    // The marker is dated now, so after sorting it sits between past and upcoming
                    // entries. Example: blocks dated yesterday and next week give yesterday,
                    // today, next week.
                    if (!isCurrentDayAvailable) {
                        completeBlocksList.add(currentDayBlock)
                    }
                    if (completeBlocksList.size > 1) {
                        completeBlocksList.sortBy { it.date }
                    }
                    // The only progress loader whose success also clears isLoading.
                    state.copy(
                        importantDates = completeBlocksList,
                        isLoading = false
                    )
                }

                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadCourseUpdates(courseId: String) {
        getCourseProgressUpdate(courseId = courseId).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    val updates = result.value
                    // Jsoup.parse followed by text() drops all tags and keeps the visible text; a
                    // null welcome message sets courseUpdate to null, clearing any earlier value.
                    state.copy(
                        courseUpdate = updates.welcomeMessageHtml?.let { Jsoup.parse(it).text() }
                    )
                }

                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadCourseRanking(courseId: String) {
        getCourseProgressRanking(courseId = courseId).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    val ranking = result.value
                    state.copy(
                        userRank = ranking
                    )
                }

                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadCourseProgressHandouts(courseId: String) {
        getCourseProgressHandout(courseId = courseId).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    val handout = result.value
                    val stylesheet = getHandoutStylesheet()
                    // Handouts count as present only if they contain text besides markup
                    val handoutsContent =
                        handout.handoutsHtml.replace("<[^>]+>".toRegex(), "").trim()
                    // Example: "<p> </p>" strips to " " and trims to empty, so the tab is hidden
                    // and the stored HTML is an empty string.
                    val isContentAvailable = handoutsContent.isNotEmpty()

                    val handoutsHtml = if (isContentAvailable) {
                        val document = Jsoup.parse(handout.handoutsHtml)
                        // Jsoup.parse creates a head and body for any input, so the appended head
                        // is only a fallback.
                        val head = document.head() ?: document.appendElement("head")
                        // The viewport meta tag and style block go into head; their class
                        // selectors match the wrapper and inner divs created below.
                        head.append(stylesheet)
                        val body = document.body()
                        val wrapper = document.createElement("div")
                            .addClass("card__body--container")
                        val div = document.createElement("div")
                            .addClass("card__body--inner")
                        // List items containing a link get has-link, which the stylesheet uses to
                        // color their list markers.
                        body.select("li:has(a)").forEach {
                            it.addClass("has-link")
                        }
                        // All child nodes, including bare text, are moved into the inner div.
                        // appendChild detaches each one from body, so a copy of the list is
                        // iterated.
                        body.childNodes().toList().forEach {
                            div.appendChild(it)
                        }
                        wrapper.appendChild(div)
                        // Once the body is emptied and the wrapper appended, the result is body >
                        // div.card__body--container > div.card__body--inner > the original
                        // content.
                        body.empty()
                        body.appendChild(wrapper)
                        // Serializes the whole document, including the head with the stylesheet,
                        // as the HTML kept in state.
                        document.html()
                    } else {
                        ""
                    }
                    // showHandoutsTab follows the text check above, not the processed HTML.
                    state.copy(
                        courseHandoutsHTML = handoutsHtml,
                        showHandoutsTab = isContentAvailable
                    )
                }

                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun saveWeeklyGoal(
        courseId: String,
        daysPerWeek: Int,
        subscribedToReminders: Boolean = true
    ) {
        // Success and Failure both clear isLoading; the weeklyGoal already placed in state is kept
        // even when the post fails.
        postWeeklyGoal(courseId, daysPerWeek, subscribedToReminders).onEach { result ->
            state = when (result) {
                is Result.Success -> state.copy(isLoading = false)
                is Result.Loading -> state.copy(isLoading = true)
                is Result.Failure -> state.copy(isLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns a viewport meta tag and a style block as one fixed string. Every selector is scoped
     * to .card__body--inner, so the rules apply only inside the wrapper built by the handouts
     * loader, and the li.has-link marker rule depends on the class added there.
     */
    private fun getHandoutStylesheet() = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
            "<style>\n" +
            "    .card__body--container {\n" +
            "        border-radius: 8px;\n" +
            "        background-color: #F4F9FF;\n" +
            "        padding: 8px;\n" +
            "        font-family: \"Roboto\", sans-serif;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner {\n" +
            "        position: relative;\n" +
            "        color: #434343;\n" +
            "        display: flex;\n" +
            "        flex-direction: column;\n" +
            "        align-items: flex-start;\n" +
            "        font-size: 14px;\n" +
            "        line-height: 21px;\n" +
            "        max-width: 98%;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner>*:not(a):not(ol):not(ul) {\n" +
            "        font-size: 14px;\n" +
            "        line-height: 21px;\n" +
            "        letter-spacing: 0.1px;\n" +
            "        font-weight: 500;\n" +
            "        color: #434343;\n" +
            "\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner p,\n" +
            "    .card__body--inner span,\n" +
            "    .card__body--inner h1,\n" +
            "    .card__body--inner h2,\n" +
            "    .card__body--inner h3,\n" +
            "    .card__body--inner h4,\n" +
            "    .card__body--inner h5,\n" +
            "    .card__body--inner h6 {\n" +
            "        margin: 0;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner span {\n" +
            "        display: inline-block;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner ol,\n" +
            "    .card__body--inner ul {\n" +
            "        padding: 0px 0px 0px 20px;\n" +
            "        margin: 0;\n" +
            "        font-weight: 400;\n" +
            "        font-size: 14px;\n" +
            "        line-height: 21px;\n" +
            "        letter-spacing: 0.25px;\n" +
            "        width: 100%;\n" +
            "        word-break: break-word;\n" +
            "        vertical-align: top;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner ol.no-li,\n" +
            "    .card__body--inner ul.no-li {\n" +
            "        padding-left: 0;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner ol li.has-link::marker,\n" +
            "    .card__body--inner ul li.has-link::marker {\n" +
            "        color: #0081FF;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner a {\n" +
            "        font-weight: 400;\n" +
            "        font-size: 14px;\n" +
            "        line-height: 21px;\n" +
            "        letter-spacing: 0.25px;\n" +
            "        color: #0081FF;\n" +
            "        cursor: pointer;\n" +
            "        display: inline-block;\n" +
            "        text-decoration: none;\n" +
            "        vertical-align: top;\n" +
            "        white-space: normal;\n" +
            "        word-wrap: break-word;\n" +
            "        overflow-wrap: break-word;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner a:hover {\n" +
            "        text-decoration: none;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner ol+p,\n" +
            "    .card__body--inner ol+span,\n" +
            "    .card__body--inner ol+h1,\n" +
            "    .card__body--inner ol+h2,\n" +
            "    .card__body--inner ol+h3,\n" +
            "    .card__body--inner ol+h4,\n" +
            "    .card__body--inner ol+h5,\n" +
            "    .card__body--inner ol+h6,\n" +
            "    .card__body--inner ul+p,\n" +
            "    .card__body--inner ul+span,\n" +
            "    .card__body--inner ul+h1,\n" +
            "    .card__body--inner ul+h2,\n" +
            "    .card__body--inner ul+h3,\n" +
            "    .card__body--inner ul+h4,\n" +
            "    .card__body--inner ul+h5,\n" +
            "    .card__body--inner ul+h6,\n" +
            "    .card__body--inner a+p,\n" +
            "    .card__body--inner a+span,\n" +
            "    .card__body--inner a+h1,\n" +
            "    .card__body--inner a+h2,\n" +
            "    .card__body--inner a+h3,\n" +
            "    .card__body--inner a+h4,\n" +
            "    .card__body--inner a+h5,\n" +
            "    .card__body--inner a+h6 {\n" +
            "        margin-top: 12px;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner p+ol,\n" +
            "    .card__body--inner p+ul,\n" +
            "    .card__body--inner p+a,\n" +
            "    .card__body--inner span+ol,\n" +
            "    .card__body--inner span+ul,\n" +
            "    .card__body--inner span+a,\n" +
            "    .card__body--inner h1+ol,\n" +
            "    .card__body--inner h1+ul,\n" +
            "    .card__body--inner h1+a,\n" +
            "    .card__body--inner h2+ol,\n" +
            "    .card__body--inner h2+ul,\n" +
            "    .card__body--inner h2+a,\n" +
            "    .card__body--inner h3+ol,\n" +
            "    .card__body--inner h3+ul,\n" +
            "    .card__body--inner h3+a,\n" +
            "    .card__body--inner h4+ol,\n" +
            "    .card__body--inner h4+ul,\n" +
            "    .card__body--inner h4+a,\n" +
            "    .card__body--inner h5+ol,\n" +
            "    .card__body--inner h5+ul,\n" +
            "    .card__body--inner h5+a,\n" +
            "    .card__body--inner h6+ol,\n" +
            "    .card__body--inner h6+ul,\n" +
            "    .card__body--inner h6+a {\n" +
            "        margin-top: 8px;\n" +
            "    }\n" +
            "\n" +
            "    .card__body--inner iframe {\n" +
            "        width: 100%;\n" +
            "        margin: 12px 0;\n" +
            "    }\n" +
            "</style>"
}
