/*
 * Builds randomized sample domain models for courses, course structure, credentials, achievements
 * and timed assessments, with no network or storage behind them. Every builder sits in the
 * companion object, so callers use FakeRepository.getX() without an instance. Large models are put
 * together from smaller private builders: a course detail asks for sections, each section for
 * sequences, and each sequence for units. The shared helpers getRandomOrg, getRandomTitle and
 * getRandomString draw from kotlin.random.Random's default generator, so results differ between
 * calls and runs and can't be replayed from a seed.
 */
package org.evlazo.academy.data.repository

import java.util.Date
import java.util.UUID
import kotlin.random.Random
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.TimedAssessmentDetailModel
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.model.courseStructure.AssessmentsModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSequenceModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteCourseModel
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteSequenceModel
import org.evlazo.academy.domain.model.courseStructure.SectionsModel
import org.evlazo.academy.domain.model.courseStructure.VleNewUserModel
import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.credential.AchievementsDetailModel
import org.evlazo.academy.domain.model.credential.CredentialsListModel
import org.evlazo.academy.domain.model.credential.MicroCredentialModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTabs
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.util.extensions.toDateString
import org.evlazo.academy.util.extensions.toServerDateString

class FakeRepository {

    /**
     * The companion holds no fields, so builders keep no state between calls and each call returns
     * newly built objects.
     */
    companion object {

        /**
         * Random.nextInt(1, 50) leaves out its upper bound, so the id is one of 1..49 as text. org
         * and orgDisplayName come from two separate draws and can differ, and startDate and
         * endDate are both the moment of the call.
         */
        fun getCourse() = CourseModel(
            id = Random.nextInt(1, 50).toString(),
            title = getRandomTitle(),
            image = "",
            org = getRandomOrg(),
            orgDisplayName = getRandomOrg(),
            pacing = Pacing.values().random(),
            language = Language.ENGLISH,
            endDate = Date(),
            startDate = Date(),
            metrics = getFakeMetrics()
        )

        /**
         * Every value here is fixed, so each course from getCourse carries the same metric
         * numbers, with progressPercentage given as .67.
         */
        private fun getFakeMetrics() = MetricsModel(
            assessments = AssessmentsModel(15, 10),
            progressPercentage = .67,
            sections = SectionsModel(15, 10)
        )

        /**
         * Builds a deep tree: getFakeSections gives 8 sections, each with 10 sequences of 10
         * units, so one call creates 800 units. courseId is empty and description is a certificate
         * title. canEnroll is always true while isEnrolled is random, and hasMetPrerequisites
         * false comes with a one-entry prerequisite list.
         */
        fun getCourseDetail() = CourseDetailModel(
            courseId = "",
            title = getRandomTitle(),
            status = CourseStatus.values().random(),
            description = getRandomCertificateTitle(),
            courseCompleted = Random.nextBoolean(),
            startsAt = Date(),
            endsAt = Date(),
            enrollmentStartsAt = Date(),
            enrollmentEndsAt = Date(),
            enrolledAt = Date(),
            effortTime = "",
            isEnrolled = Random.nextBoolean(),
            language = Language.values().random(),
            pacing = Pacing.values().random(),
            org = "",
            videoUrl = getRandomString(100),
            overview = "",
            imageUrl = "",
            courseVisibility = "",
            courseCompletedAt = Date(),
            canEnroll = true,
            isCourseDownloadable = Random.nextBoolean(),
            sections = getFakeSections(),
            hasMetPrerequisites = false,
            isShowPrerequisitesView = true,
            prerequisiteCourse = getFakePrerequisiteCourseModel()
        )

        /**
         * The second argument is each tab's enum ordinal, so the index follows the declaration
         * order in CourseDetailTabs, not the position in this list.
         */
        fun getFakeCourseDetailTabs() = listOf(
            CourseDetailTab(CourseDetailTabs.Overview.title, CourseDetailTabs.Overview.ordinal),
            CourseDetailTab(CourseDetailTabs.Module.title, CourseDetailTabs.Module.ordinal),
            CourseDetailTab(CourseDetailTabs.Credentials.title, CourseDetailTabs.Credentials.ordinal),
        )

        /**
         * uuid is a fresh random UUID on every call, so two generated credentials never
         * compare equal by that field.
         */
        fun getFakeCredentialGenerationModel() = CredentialGenerationModel(
            user = CredentialGenerationModel.UserModel(
                email = getRandomString(10),
                name = "",
                firstname = getRandomString(5),
                lastname = getRandomString(5),
                username = getRandomString(10)
            ),
            awardType = AchievementAwardType.AWARD_OF_COMPLETION,
            created = Date().toServerDateString(),
            downloadUrl = "",
            shareUrl = "",

            uuid = UUID.randomUUID().toString(),
        )

        /**
         * Always a single entry holding literal placeholder id and name strings.
         */
        private fun getFakePrerequisiteCourseModel(): List<PrerequisiteCourseModel> {
            return listOf(
                PrerequisiteCourseModel("id", "courseName")
            )
        }

        /**
         * created uses the server date format, while the nested expirationDate uses yyyy-MM-dd.
         * Both are the date of the call.
         */
        fun getFakeCourseCredentialModel() = CredentialDetailModel(
            uuid = UUID.randomUUID().toString(),
            created = Date().toServerDateString(),
            downloadUrl = "",
            shareUrl = "",
            status = getRandomStatus(),
            user = getFakeAwardUserModel(),
            course = getFakeAwardCourseModel(),
        )

        /**
         * Each status is picked with probability 1/2.
         */
        private fun getRandomStatus(): String {
            return listOf(
                "awarded", "revoked"
            ).random()
        }

        /**
         * The same fixed user on every call, unlike the random user in
         * getFakeCredentialGenerationModel.
         */
        private fun getFakeAwardUserModel(): CredentialDetailModel.UserModel {
            return CredentialDetailModel.UserModel(
                email = "test@mailinator.com",
                name = "test@mailinator.com",
                firstname = "test",
                lastname = "test",
                username = "Test test"
            )
        }

        /**
         * contentType name and slug come from independent draws, so the pair mismatches half the
         * time, for example a completion name with a participation slug.
         */
        private fun getFakeAwardCourseModel(): CredentialDetailModel.CourseModel {
            return CredentialDetailModel.CourseModel(
                key = Random.nextInt(1, 50).toString(),
                org = getRandomOrg(),
                displayName = getRandomTitle(),
                contentType = CredentialDetailModel.CourseModel.ContentTypeModel(
                    name = getRandomType(),
                    slug = getRandomSlugType()
                ),
                credential = CredentialDetailModel.CourseModel.CredentialModel(
                    criteriaData = listOf(),
                    expirationDate = Date().toDateString("yyyy-MM-dd"),
                    issuers = getRandomOrg(),
                    issuerLogos = getRandomLogos()
                )
            )
        }

        /**
         * Always a single logo whose id, height and width are separate draws from 1..49.
         */
        private fun getRandomLogos() = listOf(
            CredentialDetailModel.CourseModel.CredentialModel.IssuerLogoModel(
                id = Random.nextInt(1, 50),
                logo = "https://source.unsplash.com/random",
                height = Random.nextInt(1, 50),
                width = Random.nextInt(1, 50)
            )
        )

        private fun getRandomType(): String {
            return listOf(
                "completionaward",
                "participationconfirmation"
            ).random()
        }

        private fun getRandomSlugType(): String {
            return listOf(
                "course_completion_award",
                "course_participation_confirmation"
            ).random()
        }

        /**
         * A total of 0 gives an empty list, and a negative total makes List throw
         * IllegalArgumentException.
         */
        private fun getFakeSections(total: Int = 8): List<CourseDetailSectionModel> {
            return List(total) { getFakeCourseDetailSectionModel() }
        }

        /**
         * Each course is drawn on its own with ids in 1..49, so duplicates can occur. For the
         * default 8 courses, the chance that two share an id is about 45%.
         */
        fun getFakeCourses(total: Int = 8): List<CourseModel> {
            return List(total) { getCourse() }
        }

        /**
         * Uses the same section builder as getFakeSections, but defaults to 10 sections instead of
         * 8.
         */
        fun getFakeCourseDetailSectionModels(total: Int = 10): List<CourseDetailSectionModel> {
            return List(total) { getFakeCourseDetailSectionModel() }
        }

        /**
         * downloadState is always DOWNLOADED, so fake sections never show the other offline
         * states.
         */
        fun getFakeCourseDetailSectionModel() = CourseDetailSectionModel(
            complete = Random.nextBoolean(),
            id = Random.nextInt(1, 50).toString(),
            resumeBlock = Random.nextBoolean(),
            sequences = getFakeCourseDetailSequenceModels(),
            title = getRandomTitle(),
            downloadState = CourseOfflineState.DOWNLOADED,
            isVisible = Random.nextBoolean(),
            nonVisibilityCause = "",
            start = "",
            due = ""
        )

        private fun getFakeCourseDetailSequenceModels(total: Int = 10): List<CourseDetailSequenceModel> {
            return List(total) { getFakeCourseDetailSequenceModel() }
        }

        /**
         * With idFrom 0 and an exclusive idTo, ids span 0..49, unlike the 1..49 used elsewhere.
         * blockId is a random 10-character string, minScore and minCompletion are fixed at "100",
         * and resumeBlock is always false.
         */
        private fun getFakeCourseDetailSequenceModel(
            idFrom: Int = 0,
            idTo: Int = 50,
        ) =
            CourseDetailSequenceModel(
                isGraded = Random.nextBoolean(),
                complete = Random.nextBoolean(),
                isBlock = Random.nextBoolean(),
                due = "",
                preReqMetaInfo = PrerequisiteSequenceModel(
                    blockId = getRandomString(),
                    displayName = getRandomTitle(),
                    minScore = "100",
                    minCompletion = "100"
                ),
                isPrerequisiteFulfilled = Random.nextBoolean(),
                nonVisibilityCause = "",
                start = "",
                isVisible = Random.nextBoolean(),
                resumeBlock = false,
                id = Random.nextInt(idFrom, idTo).toString(),
                title = getRandomTitle(),
                isTimedAssessment = Random.nextBoolean(),
                units = getFakeCourseDetailUnitModels()
            )

        private fun getFakeCourseDetailUnitModels(total: Int = 10): List<CourseDetailUnitModel> {
            return List(total) { getFakeCourseDetailUnitModel() }
        }

        /**
         * Default arguments are evaluated on each call, so every unit gets fresh draws.
         * Random.nextInt() with no bounds covers the whole Int range, so an id can be negative and
         * start with a minus sign. Every unit has the type ASSESSMENT.
         */
        private fun getFakeCourseDetailUnitModel(
            id: Int = Random.nextInt(),
            title: String = getRandomTitle(),
            path: String = "",
            complete: Boolean = Random.nextBoolean(),
            effortTime: String = "",
        ) = CourseDetailUnitModel(
            id = id.toString(),
            title = title,
            path = path,
            complete = complete,
            effortTime = effortTime,
            resumeBlock = Random.nextBoolean(),
            type = CourseUnitType.ASSESSMENT
        )

        /**
         * Each of the five codes is picked with probability 1/5.
         */
        fun getRandomOrg() = listOf(
            "WHOA",
            "IARC",
            "UNESS",
            "PHOA",
            "ACADEMY"
        ).random()

        /**
         * One title appears twice among the 14 entries, so it is picked with probability 2/14, or
         * 1/7. Every other title has 1/14.
         */
        fun getRandomTitle() = listOf(
            "Infection Prevention",
            "Control (IPC) core",
            "How to wear a medical mask",
            "How to wear a medical mask",
            "Introduction to emerging respiratory viruses, including novel coronavirus",
            "Health and safety briefing for respiratory diseases – ePROTECT",
            "How to wear a fabric mask",
            "WHO COVID-19 Mass Gatherings Risk",
            "Clinical management of patients with COVID-19",
            "Neglected tropical diseases in the context of the COVID-19 pandemic: impact and guidance",
            "Severe Acute Respiratory Infection (SARI) Treatment Facility Design",
            "Occupational health and safety for health workers in the context of COVID-19",
            "Introduction to Go.Data – Field data collection, chains of transmission and contact follow-up",
            "Standard precautions: Hand hygiene"
        ).random()

        /**
         * Entries are certificate titles drawn one by one. A list of 10 drawn from 9 titles always
         * contains at least one repeat.
         */
        fun getFakeCertificateType(total: Int = 10): List<String> {
            return List(total) { getRandomCertificateTitle() }
        }

        private fun getRandomCertificateTitle() = listOf(
            "Infection Prevention",
            "Control (IPC) core",
            "Empathic Listening",
            "IPC",
            "Preventive Care Strategies",
            "Infectious risks to health and safety",
            "Physical risks to health and safety",
            "Psychosocial risks to health and safety",
            "Basic occupational health and safety in health services."
        ).random()

        fun getRandomString(length: Int = 10): String {
            // The pool has 62 characters: 26 uppercase letters, 26 lowercase letters and 10
            // digits. Each position is drawn uniformly from it.
            val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')

            // 1..length is empty when length is 0 or negative, so the result is then an empty
            // string rather than an error.
            return (1..length)
                .map { allowedChars.random() }
                .joinToString("")
        }

        /**
         * The two fields are separate title draws, so they match only about 8% of the time
         * (16/196, counting the duplicated title).
         */
        fun getFakeAchievementsList() = CredentialsListModel(
            courseKeyString = getRandomTitle(),
            displayName = getRandomTitle(),
        )

        /**
         * courseId holds a title string, and all four share and download URLs are empty. The five
         * micro credentials get independent ids in 1..49.
         */
        fun getFakeMacroCredential() = AchievementsDetailModel(
            allCredentialsAwarded = Random.nextBoolean(),
            courseId = getRandomTitle(),
            title = getRandomTitle(),
            createdDate = Date(),
            org = getRandomOrg(),
            shareUrlCertificate = "",
            shareUrlConsolidated = "",
            downloadUrlCertificate = "",
            downloadUrlConsolidated = "",
            microCredentialsList = List(5) { getFakeMicroCredential() }

        )

        /**
         * key is always empty, so any link built from it has no target.
         */
        private fun getFakeMicroCredential() = MicroCredentialModel(
            id = Random.nextInt(1, 50),
            title = getRandomTitle(),
            createdAt = Date(),
            key = ""
        )

        /**
         * The duration and time left are both fixed at 10, and the state always starts as
         * NOT_STARTED.
         */
        fun getFakeTimedAssessmentDetailModel() = TimedAssessmentDetailModel(
            duration = 10L,
            endsAt = Date(),
            state = TimedAssessmentState.NOT_STARTED,
            timeLeft = 10L
        )

        /**
         * Builds a new model instead of copying an existing one. endsAt resets to now on
         * each call, and only the state comes from the caller.
         */
        fun updateFakeTimedAssessmentDetailModel(
            state: TimedAssessmentState,
        ): TimedAssessmentDetailModel {
            return TimedAssessmentDetailModel(
                duration = 10L,
                endsAt = Date(),
                state = state,
                timeLeft = 10L
            )
        }

        /**
         * Every list is empty and every nullable field is null, so the overview has no content at
         * all.
         */
        fun getCourseOverviewModel() = CourseOverviewModel(
            info = emptyList(), about = emptyList(), shortDescription = null, prerequisite = null,
            audience = null, assessmentAndAwards = null, otherInfo = null, tags = null
        )

        /**
         * hasOverview is false, so callers get the no-overview branch.
         */
        fun getCourseDetailOverviewStatusModel() = CourseDetailOverviewStatusModel(hasOverview = false)

        /**
         * isVleNewUser is false, so the flow for a returning user is exercised.
         */
        fun getVleNewUserModel() = VleNewUserModel(isVleNewUser = false)
    }
}
