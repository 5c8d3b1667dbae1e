/*
 * Gathers the app's drawable resource identifiers into one singleton, so UI code refers to icons
 * by a design-system name instead of raw R.drawable entries. Each property is an Int read from the
 * generated R.drawable class and held by the object; nothing here loads or decodes an image, so
 * callers still pass the id to whatever API draws it. Several names resolve to the same drawable,
 * so replacing the file behind one name also changes every alias of it. The ids come from the
 * build's generated resource table, so they are meant for use at runtime and not for saving to
 * storage and reading back after an app update.
 */
package org.evlazo.academy.core.designsystem.icon

import org.evlazo.academy.R

object AcademyIcon {
    /**
     * The account group holds plain and filled variants plus several frame drawables. The filled
     * variant uses the home profile placeholder drawable, not a filled form of the outlined
     * account file, so changing that placeholder also changes this icon.
     */
    val accountCircle = R.drawable.ic_outlined_account
    val accountCircleFilled = R.drawable.ic_home_profile_placeholder
    val accountPhotoImage = R.drawable.ic_account_photo_image
    val accountPhotoOnboarding = R.drawable.ic_onboarding_account_info
    /**
     * accountProfileFrame reuses the module list image frame drawable. The three coloured frames
     * that follow each have their own file, so the frame set is not one drawable with tinting.
     */
    val accountProfileFrame = R.drawable.ic_module_list_image_frame
    val accountProfileOrangeFrame = R.drawable.ic_profile_orange_frame
    val accountProfileGreenFrame = R.drawable.ic_profile_green_frame
    val accountProfileBlueFrame = R.drawable.ic_profile_blue_frame
    /**
     * activeIcon and inactiveIcon, further down, are separate files, so each state can be styled
     * on its own rather than by tinting one shape.
     */
    val activeIcon = R.drawable.ic_active
    val addIcon = R.drawable.ic_add
    val addUploadIcon = R.drawable.ic_upload_screen
    val archivedCalendarLocked = R.drawable.ic_archived_calendar_locked
    val archivedFolder = R.drawable.ic_archive_folder
    val arrow = R.drawable.ic_arrow
    val arrowBack = R.drawable.ic_arrow_back
    val arrowDown = R.drawable.ic_arrow_down
    val arrowDownTrailing = R.drawable.ic_down_arrow_trailing
    val arrowUp = R.drawable.ic_arrow_up

    /**
     * The achievement block follows a fixed pattern. Each award type has a base, a Revoked and a
     * Selected drawable, for example achievementsAwardBadge, achievementsAwardBadgeRevoked and
     * achievementsAwardBadgeSelected. Code that picks an icon from award type and state needs all
     * three to exist, so adding an award type means adding three entries here.
     */
    val achievementDownload = R.drawable.ic_achievements_download_icon
    /**
     * The pending calendar icon for achievements is separate from credentialsPendingCalendar
     * below, which uses ic_credentials_calendar.
     */
    val achievementPendingCalendar = R.drawable.ic_credential_pending_calender
    val achievementShare = R.drawable.ic_achievements_share_icon
    val achievementsAwardBadge = R.drawable.ic_achievements_award_badge
    val achievementsAwardBadgeRevoked = R.drawable.ic_achievements_award_badge_revoked
    val achievementsAwardBadgeSelected = R.drawable.ic_achievements_award_badge_selected
    val achievementsAwardConfirmationOfParticipation = R.drawable.ic_achievements_award_confirmation_of_participation
    val achievementsAwardConfirmationOfParticipationRevoked = R.drawable.ic_achievements_award_confirmation_of_participation_revoked
    val achievementsAwardConfirmationOfParticipationSelected = R.drawable.ic_achievements_award_confirmation_of_participation_selected
    val achievementsAwardMicroCredentialCertificate = R.drawable.ic_achievements_award_micro_credential_certificate
    val achievementsAwardMicroCredentialCertificateRevoked = R.drawable.ic_achievements_award_micro_credential_certificate_revoked
    val achievementsAwardMicroCredentialCertificateSelected = R.drawable.ic_achievements_award_micro_credential_certificate_selected
    val achievementsAwardOfCompletion = R.drawable.ic_achievements_award_of_completion
    val achievementsAwardOfCompletionRevoked = R.drawable.ic_achievements_award_of_completion_revoked
    val achievementsAwardOfCompletionSelected = R.drawable.ic_achievements_award_of_completion_selected
    val achievementsSnackBarActive = R.drawable.ic_award_type_snack_bar_active
    val achievementsSnackBarWarning = R.drawable.ic_award_type_snack_bar_warn
    /**
     * The expired pair uses the achivements spelling in its names while the files use
     * achievements. References must use the property names as written.
     */
    val achivementsExpired = R.drawable.ic_achievements_expired
    val achivementsExpiredSelected = R.drawable.ic_achievements_expired_selected

    /**
     * The assessment entries name result states (certificate, failure, info, success, warning).
     * assessmentInfoIcon uses the generic ic_info drawable, so it shares its look with anything
     * else built on that file.
     */
    val askAssistanceIcon = R.drawable.ic_ask_assistance
    val assessmentCertificateImage = R.drawable.ic_assessment_certificate
    val assessmentFailureImage = R.drawable.ic_assessment_alert
    val assessmentInfoIcon = R.drawable.ic_info
    val assessmentSuccessImage = R.drawable.ic_assessment_success
    val assessmentWarningImage = R.drawable.ic_info_warning
    val assistanceFeedbackDownArrow = R.drawable.ic_feedback_down_arrow
    val attachmentIcon = R.drawable.ic_attachment
    val availableOnline = R.drawable.ic_online_wifi
    val awardAboutCourse = R.drawable.ic_award_about_course
    val awardDownloadPDF = R.drawable.ic_award_download_pdf
    val awardReviewCourse = R.drawable.ic_award_review_course
    val awardShareCourse = R.drawable.ic_award_share_course
    val awardedMedalFilled = R.drawable.ic_awarded_medal_filled
    /**
     * The back-arrow and close variants differ in whether the drawable has its own background
     * shape. Keep the choice in line with the surface behind it, since the code does not add the
     * background.
     */
    val back = R.drawable.ic_outlined_back
    val backWithBackground = R.drawable.ic_backarrow_with_bg
    val bell = R.drawable.ic_bell
    val book = R.drawable.ic_book
    /**
     * Start and end date calendars are distinct drawables. calendarWithdownloadIcon points to
     * ic_progress_add_calendar, so the property name, not the file name, is what callers rely on.
     */
    val calendarEndDate = R.drawable.ic_calendar_end_date
    val calendarIcon = R.drawable.ic_calendar
    val calendarStartDate = R.drawable.ic_calendar_starting_date
    val calendarWithAwardIcon = R.drawable.ic_calendar_with_award_icon
    val calendarWithInfoIcon = R.drawable.ic_calendar_with_info_icon
    val calendarWithdownloadIcon = R.drawable.ic_progress_add_calendar
    val camera = R.drawable.ic_camera
    val checkmark = R.drawable.ic_checkmark
    val checkmarkGreen = R.drawable.ic_checkmark_green
    val chevronRight = R.drawable.ic_chevron_right
    val close = R.drawable.ic_outlined_crossmark
    val closeWithBackground = R.drawable.ic_alert_close
    val closeWithoutBackground = R.drawable.ic_close_icon
    val cloudDownload = R.drawable.ic_cloud_offline_download
    val cloudLearningDownload = R.drawable.ic_learning_download
    val cognityChatbot = R.drawable.ic_cognity_chatbot
    val cognityChatbotFilled = R.drawable.ic_cognity_chatbot_filled
    val collapse = R.drawable.ic_collapse
    /**
     * completedTick uses the section-validated drawable and not either checkmark above it. The
     * three check icons are independent files.
     */
    val completedTick = R.drawable.ic_section_validated
    val congratsCertificateImage = R.drawable.ic_certificate
    val courseAboutOrg = R.drawable.ic_course_about_org
    val courseCloudImage = R.drawable.ic_course_cloud_downloaded
    val courseOverview = R.drawable.ic_course_overview
    val courseShare = R.drawable.ic_course_share
    /**
     * courseShare24 is a second share icon whose file name carries a size, apart from courseShare.
     * Which one a screen uses depends on the caller.
     */
    val courseShare24 = R.drawable.ic_share_24
    /**
     * courseUnenroll and unEnrollIcon, further down, both resolve to ic_unenroll, so they always
     * show the same image.
     */
    val courseUnenroll = R.drawable.ic_unenroll
    /**
     * The credential detail section maps each part of a module page to an icon. The
     * evidence-of-achievement entry and the outcomes entry on the following lines both resolve to
     * ic_module_outcomes, so those two sections share one image until one of them gets its own
     * file.
     */
    val credentialDetailScreenAdmissionCriteria = R.drawable.ic_admission_criteria
    val credentialDetailScreenModuleActivities = R.drawable.ic_module_activities
    val credentialDetailScreenModuleAssessment = R.drawable.ic_module_assessment
    val credentialDetailScreenModuleDescription = R.drawable.ic_module_description
    val credentialDetailScreenModuleEvidenceOfAchievement = R.drawable.ic_module_outcomes
    val credentialDetailScreenModuleOutcomes = R.drawable.ic_module_outcomes
    val credentialDetailScreenModuleRequirements = R.drawable.ic_module_requirements
    val credentialsAwarded = R.drawable.ic_credentials_awarded
    val credentialsAwardedCalendar = R.drawable.ic_credentials_awarded_calendar
    val credentialsCertificate = R.drawable.ic_credentials_certificate
    val credentialsDownload = R.drawable.ic_credentials_screen_download
    /**
     * credentialsInfo reuses the drawable named for the VLE info icon rather than a
     * credentials-specific one.
     */
    val credentialsInfo = R.drawable.ic_vle_info
    val credentialsPending = R.drawable.ic_credentials_pending
    val credentialsPendingCalendar = R.drawable.ic_credentials_calendar
    val credentialsShare = R.drawable.ic_credentials_screen_share
    val crossMark = R.drawable.ic_crossmark
    val deleteIcon = R.drawable.ic_delete
    val dialogAssessment = R.drawable.ic_course_detail_assessment
    val dialogCredentials = R.drawable.ic_course_dialog_credentials
    val dialogModules = R.drawable.ic_course_dialog_modules
    val dialogTime = R.drawable.ic_course_dialog_time
    val dialogTranslate = R.drawable.ic_course_dialog_translate
    /**
     * Discovery, home and myLearning come in pairs, an ic_outlined_ file and an ic_filled_ file.
     * Any selected/unselected switching happens in the caller, which picks one of the two ids.
     */
    val discovery = R.drawable.ic_outlined_discovery
    /**
     * discoveryCoursesIcon and searchProgramme both resolve to ic_search_programmes.
     */
    val discoveryCoursesIcon = R.drawable.ic_search_programmes
    val discoveryFilled = R.drawable.ic_filled_discovery
    /**
     * The download entries cover the course download states: start, done, failed, not available
     * and delete. A caller mapping a download state to an icon needs each of these ids to stay
     * distinct.
     */
    val downloadCourse = R.drawable.ic_download_export
    val downloadCourseDone = R.drawable.ic_cloud_downloaded
    val downloadCourseFailed = R.drawable.ic_could_download_failed
    val downloadNotAvailable = R.drawable.ic_cloud_download_not_available
    val downloadedCourseDelete = R.drawable.ic_delete_download
    val dragHandle = R.drawable.ic_drag_handle
    val editIcon = R.drawable.ic_edit
    val educationIcon = R.drawable.ic_onboarding_education
    val email = R.drawable.ic_email
    val enrollBlueIcon = R.drawable.ic_enroll_blue
    val enrollDisabledIcon = R.drawable.ic_enroll_disabled
    val enrollIcon = R.drawable.ic_enroll
    val enrollMultipleIcon = R.drawable.ic_enroll_multiple
    val enrolledSuccessIcon = R.drawable.ic_enrolled_success
    val eventCourse = R.drawable.ic_event_course
    val eventExam = R.drawable.ic_event_exam
    val expand = R.drawable.ic_outlined_arrow_down
    val expandSection = R.drawable.ic_expand
    val exploreCourseDetailsIcon = R.drawable.ic_explore_course_details_page
    val exploreOrgLearningSpaceIcon = R.drawable.ic_explore_org_learning_space
    val exportIcon = R.drawable.ic_learn_more_export_icon
    /**
     * The social-network entries here and the about-prefixed set near the end are separate
     * drawables. The about set has its own file for each network, so editing one set leaves the
     * other unchanged.
     */
    val facebook =  R.drawable.ic_facebook
    val feedbackIcon = R.drawable.ic_feedback
    val filter = R.drawable.ic_outlined_filter
    val filterDataNotMatch = R.drawable.ic_no_filter_data_not_match
    val filterDiscovery = R.drawable.ic_new_filter
    val filterDownArrow = R.drawable.ic_filter_down_arrow
    val flag = R.drawable.ic_flag
    val folderPersonalIcon = R.drawable.ic_folder_personal
    val forumIcon = R.drawable.ic_forums
    val galleryIcon = R.drawable.ic_gallery
    val generalInformationIcon = R.drawable.ic_general_information
    val helpFeedback = R.drawable.ic_help_feedback
    val helpTicket = R.drawable.ic_help_ticket
    val history = R.drawable.ic_history
    val home = R.drawable.ic_outlined_home
    val homeStickyPlay = R.drawable.ic_sticky_play_icon
    val homeTopBarStroke = R.drawable.ic_home_topbar_stroke
    /**
     * The four home topic names map to drawables named after different health icons (behavioural,
     * stethoscope, monitor, physical). Callers use the property name, not the file name, to match
     * a topic.
     */
    val homeTopicBehaviour = R.drawable.ic_home_behavioural_health
    val homeTopicInfectious = R.drawable.ic_home_stethoscope_health
    val homeTopicInjuries = R.drawable.ic_home_monitor_health
    val homeTopicPhysical = R.drawable.ic_home_physical_health
    val inactiveIcon = R.drawable.ic_inactive
    val instagram =  R.drawable.ic_instagram

    val instructorLed = R.drawable.ic_instructor_led
    val language = R.drawable.ic_language_chosen
    val leaderBoardRanking = R.drawable.ic_progress_leaderboard_position
    val learnerUnenrolledIcon = R.drawable.ic_learner_unenrolled
    val learningInterestsIcon = R.drawable.ic_learning_interests
    val link = R.drawable.ic_link
    val listMenu = R.drawable.ic_vle_list_menu
    /**
     * logOut and logOutIcon both resolve to ic_log_out. logOutLeft is a separate file.
     */
    val logOut = R.drawable.ic_log_out
    val logOutIcon = R.drawable.ic_log_out
    val logOutLeft = R.drawable.ic_logout_left
    /**
     * The two lock reasons, completion and date dependency, have separate drawables. Further down,
     * subsection locks split the same way into prerequisite and release locks.
     */
    val lockedCompletion = R.drawable.ic_locked_completion
    val lockedDateDependancy = R.drawable.ic_locked_date_dependancy

    /**
     * The menu items without a Vle prefix and the menuItemVle entries use different files even for
     * the same action, such as exit or about. The Bg entries are background drawables rather than
     * glyphs.
     */
    val menuBackIcon = R.drawable.ic_menu_back
    val menuItemAbout = R.drawable.ic_menu_item_about
    val menuItemBg = R.drawable.ic_menu_item_bg
    val menuItemExit = R.drawable.ic_menu_exit
    val menuItemExitBg = R.drawable.ic_menu_item_exit_bg
    val menuItemFeedBack = R.drawable.ic_menu_item_feedback
    val menuItemToolTip = R.drawable.ic_menu_item_tolltip_walkthrough
    val menuItemUnEnroll = R.drawable.ic_menu_item_unenroll
    val menuItemVleAbout = R.drawable.ic_vle_menu_information
    val menuItemVleDownloads = R.drawable.ic_vle_menu_download
    val menuItemVleExit = R.drawable.ic_vle_menu_exit
    val menuItemVleForums = R.drawable.ic_vle_menu_forums
    val menuItemVleLearning = R.drawable.ic_vle_menu_learning
    val menuItemVleModules = R.drawable.ic_vle_menu_modules
    val menuItemVleProgress = R.drawable.ic_vle_menu_progress
    val menuItemVleTeams = R.drawable.ic_vle_menu_teams
    val menuItemVleTutor = R.drawable.ic_vle_menu_tutor
    val menuItemVleWalkThrough = R.drawable.ic_vle_menu_walkthrough
    val myLearning = R.drawable.ic_outlined_my_learning
    /**
     * The my learning section icons line up with the course list sections: archived, completed, in
     * progress and starting soon. menuItemVle entries and these are unrelated sets.
     */
    val myLearningAchievementCertificate = R.drawable.ic_my_learning_achievement_certificate
    val myLearningCourseDeleteIcon = R.drawable.ic_my_learning_course_delete
    val myLearningFilled = R.drawable.ic_filled_my_learning
    val myLearningSectionArchived = R.drawable.ic_my_learning_section_archived
    val myLearningSectionCompleted = R.drawable.ic_my_learning_section_completed
    /**
     * The in-progress section icon is backed by a file named continue, not in progress.
     */
    val myLearningSectionInProgress = R.drawable.ic_my_learning_section_continue
    val myLearningSectionStartingSoon = R.drawable.ic_my_learning_starting_soon

    /**
     * Empty, offline and error state artwork. noResults points to an illustration_ drawable rather
     * than an ic_ one, and searchNoResults is a separate file.
     */
    val noAchievementIcon = R.drawable.ic_no_achievement
    val noConnection = R.drawable.ic_no_connection
    val noResults = R.drawable.illustration_no_results
    val noWifi = R.drawable.ic_no_wifi
    val openBook = R.drawable.ic_open_book
    val orgHome = R.drawable.ic_org_home
    val partner = R.drawable.ic_partner
    val partnerVideoLogo = R.drawable.ic_video_gray
    val pin = R.drawable.ic_pin
    /**
     * The placeholder entries are meant to be shown while a course card image or partner logo is
     * missing. The horizontal and vertical card shapes have separate drawables.
     */
    val placeHolderHorizontalCourseCard = R.drawable.ic_horizontal_course_placeholder
    val placeHolderPartnerLogo = R.drawable.ic_iarc_logo_placeholder
    val placeHolderVerticalCourseCard = R.drawable.ic_vertical_course_placeholder
    val planet = R.drawable.ic_planet
    val play = R.drawable.ic_play
    val prerequisiteCompleted = R.drawable.ic_prerequisite_completed
    val prerequisiteLocked = R.drawable.ic_prerequisite_locked
    val professionalInformationIcon = R.drawable.ic_professional_information
    val progressStroke = R.drawable.ic_progress_stroke
    val reviewCourse = R.drawable.ic_review_course
    val rightArrow = R.drawable.ic_right_arrow

    /**
     * schoolHat resolves to the my learning no-enroll drawable, so it changes together with that
     * empty state.
     */
    val schoolHat = R.drawable.ic_my_learning_no_enroll
    val search = R.drawable.ic_home_search
    val selectAll = R.drawable.ic_select_all
    val searchNoResults = R.drawable.ic_search_no_results
    val searchProgramme = R.drawable.ic_search_programmes
    /**
     * selfPaced is the course card drawable; instructorLed above has its own file.
     */
    val selfPaced = R.drawable.ic_course_card_self_paced
    val serverMaintenance = R.drawable.ic_server_maintenance
    val showMore = R.drawable.ic_show_more
    val showLess = R.drawable.ic_show_less
    val settings = R.drawable.ic_outlined_settings
    val snackBarAchievement = R.drawable.ic_achievement_icon
    val snackbarWarning = R.drawable.ic_snackbar_warning
    val star = R.drawable.ic_star
    val starFilled = R.drawable.ic_star_filled
    val statsAssignment = R.drawable.ic_stats_assessment
    val statsForums = R.drawable.ic_stats_forums
    val statsTimeSpent = R.drawable.ic_stats_timed
    val subSectionPreReqLock = R.drawable.ic_subsection_lock
    val subSectionReleaseLock = R.drawable.ic_subsection_release_lock
    /**
     * successCheckmark uses the unenrolled success file, while unEnrolledSuccessIcon below uses
     * ic_unenrolled_success. These are two different drawables despite similar meanings.
     */
    val successCheckmark = R.drawable.ic_success_unenrolled
    val sucessIcon = R.drawable.ic_download_success

    val swipeUpDown = R.drawable.ic_vle_swipe_up_down
    val taskAwardNameImage = R.drawable.ic_tasks_account_verified
    val taskEnrollCourseImage = R.drawable.ic_tasks_post_favourite
    val taskInterestImage = R.drawable.ic_tasks_click_on_doc
    val taskProfilePhotoImage = R.drawable.ic_tasks_account_photo_image
    val teamsIcon = R.drawable.ic_teams
    val termsConditionsIcon = R.drawable.ic_terms_conditions
    /**
     * The thump pairs hold outline and filled forms of each rating direction. Note that
     * thumpDownFiled uses ic_filled_thum_down, a file spelled differently from its up counterpart.
     */
    val thumpDown = R.drawable.ic_thump_down
    val thumpDownFiled = R.drawable.ic_filled_thum_down
    val thumpUp = R.drawable.ic_thump_up
    val thumpUpFilled = R.drawable.ic_filled_thump_up
    val timedAssessment = R.drawable.ic_assessment_timed
    val timerIcon = R.drawable.ic_timer
    /**
     * The tips entries map each tip to a drawable named for a different concept, such as discovery
     * using the multiple-users file.
     */
    val tipsAward = R.drawable.ic_tips_awarded_medal
    val tipsDiscovery = R.drawable.ic_tips_multiple_users
    val tipsEnroll = R.drawable.ic_tips_learning_interest
    val tipsSearch = R.drawable.ic_tips_search
    val tooltipWalkthroughIcon = R.drawable.ic_tooltip_walkthrough

    val topBarMore = R.drawable.ic_more

    val tounchPoint = R.drawable.ic_vle_touch_point
    val twitter =  R.drawable.ic_twitter
    val unEnrollIcon = R.drawable.ic_unenroll
    val unEnrolledSuccessIcon = R.drawable.ic_unenrolled_success
    /**
     * unitTypes map each learning unit kind to a module-list drawable. Interactive uses the scorm
     * file, and survey comes from ic_modules_list_survey, with plural modules, unlike the rest. A
     * new unit type needs a new entry here before a caller can map it.
     */
    val unitTypeCompletedDisabled = R.drawable.ic_module_list_completed_disabled
    val unitTypeForum = R.drawable.ic_module_list_forums
    val unitTypeInteractive = R.drawable.ic_module_list_scorm
    val unitTypeLocked = R.drawable.ic_module_list_unavailable
    val unitTypeQuizz = R.drawable.ic_module_list_assessment_quizz
    val unitTypeReading = R.drawable.ic_module_list_text
    val unitTypeSurvey = R.drawable.ic_modules_list_survey
    val unitTypeVideo = R.drawable.ic_module_list_video
    val unitTypeZoom = R.drawable.ic_module_list_zoom
    val userFailedIcon = R.drawable.ic_user_failed
    val videoPlayBack = R.drawable.ic_video_play_back

    /**
     * The VLE navigation entries include next and back buttons, document arrows and direction
     * icons, each a separate file. Previous and next use ic_direction_left and ic_direction_right.
     */
    val vleBackButton = R.drawable.ic_vle_back_button
    val vleBackDoc = R.drawable.ic_vle_back_doc
    val vleCongratsAssessmentIcon = R.drawable.ic_congratulation
    val vleFailAssessmentIcon = R.drawable.ic_fail_assessment
    val vleFailTimedAssessmentIcon = R.drawable.ic_timed_assessment_failure
    val vleFinishButton = R.drawable.ic_vle_finish_button
    val vleHamburgerIcon = R.drawable.ic_bottom_hamburger_menu
    val vleMenuIcon = R.drawable.ic_menu
    val vleNextButton = R.drawable.ic_vle_next_button
    val vleNextDoc = R.drawable.ic_vle_next_img
    val vleNextIcon = R.drawable.ic_direction_right
    val vlePrevIcon = R.drawable.ic_direction_left
    val warningFilled = R.drawable.ic_warning_filled
    val warningIcon = R.drawable.ic_download_warning
    val warningOrangeIcon = R.drawable.ic_warning_orange
    val welcomeCenterIcon = R.drawable.ic_welcome_center_icon
    /**
     * Three sizes of the academy logo are separate drawables rather than one image scaled.
     */
    val wHOAcademyIcon = R.drawable.ic_who_academy_logo
    val wHOAcademyIconMedium = R.drawable.ic_who_academy_logo_medium
    val wHOAcademyIconSmall = R.drawable.ic_who_academy_logo_small
    val wHOLogo = R.drawable.ic_who_logo
    val aboutGooglePlay =  R.drawable.ic_about_goole_play

    val wHOLogoLinear = R.drawable.ic_who_logo_linear
    /**
     * wHOLogoSide is the only entry backed by a drawable without the ic_ prefix.
     */
    val wHOLogoSide= R.drawable.who_logo_side

    val world = R.drawable.ic_world

    /**
     * The about screen set: logo, share, learn more and one icon per social network.
     * aboutGooglePlay above belongs to the same group although it sits earlier.
     */
    val aboutWhoAcademyIcon = R.drawable.ic_about_who_academy
    val aboutFacebook =  R.drawable.ic_about_facebook
    val aboutInstagram =  R.drawable.ic_about_instagram

    val aboutShare =  R.drawable.ic_about_share
    val aboutX =  R.drawable.ic_about_x
    val aboutYoutube =  R.drawable.ic_about_youtube
    val aboutLearnMore = R.drawable.ic_about_learn_more



}
