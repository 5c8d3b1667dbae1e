/*
 * Serves fixed progress data in place of a backend. Each ProgressRepository method takes one
 * prebuilt response object and passes it through the matching domain mapper, returning that model.
 * The responses are private top-level values built once and reached through public getter
 * functions that return the same instances every time. No method reads its arguments or keeps
 * state of its own, so results never depend on the courseId or the weekly goal posted, and calls
 * may come in any order.
 */
package org.evlazo.academy.presentation.progress.data_progress.repo

import javax.inject.Inject

import org.evlazo.academy.presentation.progress.data_progress.CourseDateBlockResponse
import org.evlazo.academy.presentation.progress.data_progress.DatesBannerInfoResponse
import org.evlazo.academy.presentation.progress.data_progress.PostWeeklyGoalResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressAssignmentPolicyResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCompletionSummaryResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseGoalResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseGradeResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseUpdateResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressDatesResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressDueDateBlockResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressDueDateDataResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressDueDateResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressGradeRangeResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressGradingPolicyResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressHandoutResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressRankingResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressSectionScoreResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressSubsectionResponse
import org.evlazo.academy.presentation.progress.data_progress.ProgressSubsectionScoreResponse
import org.evlazo.academy.presentation.progress.data_progress.body.WeeklyGoalRequestBody
import org.evlazo.academy.presentation.progress.domain_progress.mapper.PostWeeklyGoalMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressCourseMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressCourseUpdateMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressDatesMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressDueDateMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressHandoutMapper
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressRankingMapper
import org.evlazo.academy.presentation.progress.domain_progress.models.PostWeeklyGoalModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseUpdateModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDatesModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDueDateModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressHandoutModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressRankingModel

/**
 * The constructor has no parameters, so injection needs no other bindings to build this class.
 */
class FakeProgressRepository @Inject constructor(
) : ProgressRepository {
    /**
     * The courseId is ignored: every course gets the same shared progress response, mapped by
     * ProgressCourseMapper.
     */
    override suspend fun getCourseProgress(courseId: String): ProgressCourseModel {
        return ProgressCourseMapper.map(
            getFakeCourseProgressResponse(),
        )
    }

    /**
     * The ranking is the same for any course id, since the argument is never read.
     */
    override suspend fun getCourseRanking(courseId: String): ProgressRankingModel {
        return ProgressRankingMapper.map(getFakeProgressRankingResponse())
    }

    override suspend fun getCourseProgressUpdate(
        courseId: String,
    ): ProgressCourseUpdateModel {
        // The course name and message come from the shared update response, whatever course is
        // asked for.
        return ProgressCourseUpdateMapper.map(getFakeCourseProgressUpdate())
    }

    override suspend fun getCourseHandouts(
        courseId: String,
    ): ProgressHandoutModel {
        // The handout model always carries the one fixed HTML document defined below.
        return ProgressHandoutMapper.map(getFakeCourseProgressHandout())
    }

    /**
     * The request body is neither read nor sent, so any days-per-week or reminder setting gets the
     * same success header and message back.
     */
    override suspend fun postWeeklyGoal(
        weeklyGoalRequestBody: WeeklyGoalRequestBody
    ): PostWeeklyGoalModel {
        return PostWeeklyGoalMapper.map(getFakePostWeeklyGoal())
    }

    override suspend fun getCourseImportantDates(
        courseId: String
    ): ProgressDatesModel {
        // Returns the three fixed date blocks for every course id.
        return ProgressDatesMapper.map(getFakeCourseDatesResponse())
    }

    override suspend fun getCourseDueDates(
        courseId: String
    ): ProgressDueDateModel {
        // Returns the two fixed due-date blocks for every course id.
        return ProgressDueDateMapper.map(getFakeCourseDueDateResponse())
    }
}

/**
 * Top-level private values are created once, and each getter returns this same instance to every
 * caller. The summary counts 3 complete plus 1 incomplete, giving 4 units, with 0 locked. A
 * percent of 0.64 sits above the passing mark of 0.4. The totalWeightedGrade of 0.08 matches the
 * weightedGrade of the only assignment policy. Subsections are built with positional
 * arguments, so their order has to follow the constructor's parameter order.
 */
private val fakeCourseProgressResponse = ProgressCourseResponse(
    completionSummary = ProgressCompletionSummaryResponse(
        completeCount = 3,
        lockedCount = 0,
        incompleteCount = 1
    ),
    courseGrade = ProgressCourseGradeResponse(
        percent = 0.64,
        isPassing = true
    ),
    sectionScores = listOf(
        ProgressSectionScoreResponse(
            displayName = "Final Exam",
            numPointsEarned = 5.0,
            numPointsPossible = 9.0,
            subsections = listOf(
                ProgressSubsectionResponse(
                    "Final Exam 1",
                    "Final Exam",
                    "",
                    true,
                    true,
                    3.0,
                    4.0,
                    listOf(
                        ProgressSubsectionScoreResponse(
                            pointsPossible = 1.0,
                            pointsEarned = 1.0
                        ),
                        ProgressSubsectionScoreResponse(
                            pointsPossible = 2.0,
                            pointsEarned = 3.0
                        )
                    )
                ),
                ProgressSubsectionResponse(
                    "Final Exam 2",
                    "Final Exam",
                    "",
                    true,
                    true,
                    2.0,
                    5.0,
                    listOf(
                        ProgressSubsectionScoreResponse(
                            pointsPossible = 2.0,
                            pointsEarned = 2.0
                        ),
                        ProgressSubsectionScoreResponse(
                            pointsPossible = 0.0,
                            pointsEarned = 3.0
                        )
                    )
                )
            )
        )
    ),
    gradingPolicy = ProgressGradingPolicyResponse(
        assignmentPolicies = listOf(
            ProgressAssignmentPolicyResponse(
                numDroppable = 1,
                numTotal = 2.0,
                shortLabel = "Final",
                type = "Final Exam",
                weight = 1.0,
                averageGrade = 0.4,
                weightedGrade = 0.08,
            )
        ),
        gradeRange = ProgressGradeRangeResponse(
            passGradeThreshold = 0.4
        ),
        totalWeightedGrade = 0.08,
    ),
    courseGoals = ProgressCourseGoalResponse(weeklyLearningGoalEnabled = true),
)

/**
 * welcomeMessageHtml here is a plain sentence that holds no markup.
 */
private val fakeCourseProgressUpdate = ProgressCourseUpdateResponse(
    courseName = "Automation Sequential Test",
    welcomeMessageHtml = "Here is an update for the course"
)

/**
 * One escaped HTML document: a head with a title, then four h2 headings, each followed by an
 * ordered list of two items. Seven of the eight items hold an anchor and one is plain text. The \n
 * escapes only add line breaks inside the markup.
 */
private val fakeCourseProgressHandout = ProgressHandoutResponse(
    handoutsHtml = "<!doctype>\n<html>\n<head>\n  <title>Course Handouts</title>\n  </head>\n<body>\n<h2>\n  First phase of polio campaign concludes successfully in Gaza\n</h2>\n<ol type=\"1\">\n  <li><a href=\"https://www.who.int/news/item/04-09-2024-first-phase-of-polio-campaign-concludes-successfully-in-gaza\">First Phase of Polio</a></li>  \n  <li><a href=\"https://www.who.int/emergencies/situations/conflict-in-Israel-and-oPt\">Conflict in Israel and the occupied Palestinian territory\n</a></li> \n</ol>\n <h2>\n  Data show marked increase in annual cholera deaths\n</h2>\n<ol type=\"1\">\n  <li><a href=\"https://www.who.int/news/item/04-09-2024-data-show-marked-increase-in-annual-cholera-deaths\">Data in annual cholera deaths</a></li> \n  <li> Data in annual cholera deaths URl is not linked </li> \n</ol>\n   <h2>\n  ABout WHO\n</h2>\n<ol type=\"1\">\n  <li><a href=\"https://www.who.int/about\">About WHO Page</a></li> \n  <li><a href=\"https://www.who.int/careers\">Career at WHO </a></li> \n</ol>\n   <h2>\n  HEALTH TOPICS \n</h2>\n<ol type=\"1\">\n  <li><a href=\"https://www.who.int/health-topics\">Health Topic related to WHO</a></li> \n  <li><a href=\"https://en.wikipedia.org/wiki/World_Health_Organization\">WHO Wikipedia</a></li> \n</ol>\n  </body>\n  </html>"
)


/**
 * The same header and message pair is returned for every weekly goal post.
 */
private val fakePostWeeklyGoal = PostWeeklyGoalResponse(
    header = "Your course goal has been successfully set.",
    message = "Course goal updated successfully."
)

/**
 * The date blocks use positional arguments, so each value must follow CourseDateBlockResponse's
 * parameter order. They run in date order: start, exam, end. The start and end blocks pass null
 * for the first two parameters and empty strings in the three places where the exam block has a
 * link, link text and block id. Their timestamps are ISO-8601 strings in UTC, marked by the
 * trailing Z. The banner has no upgrade link and every gating and missed flag set to false.
 */
private val fakeCourseDatesResponse = ProgressDatesResponse(
    datesBannerInfo = DatesBannerInfoResponse(
        verifiedUpgradeLink = null,
        contentTypeGatingEnabled = false,
        missedDeadlines = false,
        missedGatedContent = false
    ),
    courseDateBlocks = listOf(
        CourseDateBlockResponse(
            null,
            null,
            "2024-01-01T00:00:00Z",
            "course-start-date",
            "The course officially begins.",
            true,
            "",
            "",
            "Course starts",
            null,
            "",
        ),
        CourseDateBlockResponse(
            "Final Exam",
            false,
            "2025-01-15T14:00:00Z",
            "exam-due-date",
            "Final exam due date",
            true,
            "https://example.com/final-exam",
            "Go to Final Exam",
            "Final Exam",
            "20% of final grade",
            "block-v1:COURSE+123+2024+type@exam+block@final",
        ),
        CourseDateBlockResponse(
            null,
            null,
            "2025-02-28T00:00:00Z",
            "course-end-date",
            "After this date, the course will be archived, meaning you can review the content but can no longer participate in assignments.",
            true,
            "",
            "",
            "Course ends",
            null,
            "",
        )
    ),
    hasEnded = false,
    learnerIsFullAccess = true,
    userTimezone = "America/New_York"
)

/**
 * The second block's prerequisite equals the first block's id.
 * Its null due and weight values exercise the nullable fields.
 */
private val fakeCourseDueDateResponse = ProgressDueDateResponse(
    data = ProgressDueDateDataResponse(
        blocks = listOf(
            ProgressDueDateBlockResponse(
                description = "Final Exam",
                complete = true,
                displayName = "Seq1",
                due = "2026-01-31T02:00:00Z",
                id = "block-v1:WHOA+SQ1+2024_Q1+type@sequential+block@f8ca2397483440329c4647b9fa3ca31e",
                type = "sequential",
                weight = 1.0,
                prerequisite = null,
            ),
            ProgressDueDateBlockResponse(
                description = "Final Exam",
                complete = false,
                displayName = "Subsection",
                due = null,
                id = "block-v1:WHOA+SQ1+2024_Q1+type@sequential+block@bff5ecc6fda2414799707424f6d4cd80",
                type = "sequential",
                weight = null,
                prerequisite = "block-v1:WHOA+SQ1+2024_Q1+type@sequential+block@f8ca2397483440329c4647b9fa3ca31e"
            )
        )
    )
)

/**
 * The ranking reports worldwide position 1, continent position 2 and country position 7.
 */
private val fakeProgressRankingResponse = ProgressRankingResponse(
    worldwideRanking = 1,
    continentWiseRanking = 2,
    countryWiseRanking = 7,
    country = "India",
    continent = "Asia"
)


/**
 * Returns the shared instance rather than a new one. Within it, the Final Exam section's 5.0 of
 * 9.0 points is the sum of its two subsections: 3.0 + 2.0 earned and 4.0 + 5.0 possible.
 */
fun getFakeCourseProgressResponse(): ProgressCourseResponse {
    return fakeCourseProgressResponse
}

/**
 * Every caller receives the same update object, not a copy.
 */
fun getFakeCourseProgressUpdate(): ProgressCourseUpdateResponse {
    return fakeCourseProgressUpdate
}

/**
 * The large HTML string is built once and shared by every caller.
 */
fun getFakeCourseProgressHandout(): ProgressHandoutResponse {
    return fakeCourseProgressHandout
}

/**
 * The same success response is returned on every call.
 */
fun getFakePostWeeklyGoal(): PostWeeklyGoalResponse {
    return fakePostWeeklyGoal
}

/**
 * Returns the shared dates response, whose three blocks keep their declared order.
 */
fun getFakeCourseDatesResponse(): ProgressDatesResponse {
    return fakeCourseDatesResponse
}

/**
 * The country and continent strings describe the place behind countryWiseRanking and
 * continentWiseRanking.
 */
fun getFakeProgressRankingResponse(): ProgressRankingResponse {
    return fakeProgressRankingResponse
}


/**
 * Both blocks are sequential and share the description Final Exam; only the first is marked
 * complete.
 */
fun getFakeCourseDueDateResponse(): ProgressDueDateResponse {
    return fakeCourseDueDateResponse
}
