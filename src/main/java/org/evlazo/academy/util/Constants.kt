/*
 * Groups shared string and number constants in a companion object so they are read as
 * Constants.NAME. Each one is a const val, so its value is inlined at compile time into every use.
 * Several strings are URL fragments meant to be joined with ids or other fragments.
 * OFFLINE_FOLDER_SUFFIX also names the folder that FileUtil measures.
 */
package org.evlazo.academy.util

class Constants {
    companion object {
        /**
         * Other Constants
         */
        const val SETTINGS_TERMS_AND_CONDITIONS = "https://learning-portal.example/terms-and-conditions?loading=hide"
        const val WHOA = "WHOA"
        const val SPLASH_SCREEN = "splashscreen"
        const val START_LEARNING_SCREEN = "start_learning_screen"
        /**
         * Ends with an equals sign, so the value must be appended directly after it.
         */
        const val QueryURLPath = "?include_micro_credentials="
        const val URL_PATH_COURSE = "/coursewares/"
        const val URL_PATH_DASHBOARD = "/dashboard"
        const val Separator = ","
        /**
         * Starts with a question mark, so it only fits a URL that has no query string yet.
         */
        const val END_QUERY_MOBILE = "?mobile=true"
        const val PUBLIC_NAME_TEXT_LIMIT = 100
        const val INPUT_LEARNING_GOALS_LIMIT = 160
        const val SnackBarDelimiter = "|"
        const val WHOAcademyCourse = "WHO Academy"
        const val PAGE_SIZE = 10

        const val MORE_COURSES_SIZE = 3

        /**
         * Profile option ids
         */
        const val GenderOtherTextId = "3"
        const val HealthPractitionerId = "4"
        const val MentalHealthOrRelatedPractitionersId = "7"

        const val ENABLE_COURSE_DOWNLOADS = "enableDownloads"
        const val ENABLE_WALK_THROUGH = "enableWalkThrough"

        /**
         * Paging starts at 1, not 0.
         */
        const val STARTING_PAGE_INDEX = 1
        const val DELAY_KEYBOARD_ADJUST: Long = 500
        const val MAX_FILE_SIZE = 5

        /**
         * Size constants for heights.
         */
        const val SIZE_HEIGHT_HEADER_COURSE_DETAIL = 200
        const val SIZE_HEIGHT_CARD = 120

        const val DISCOVER_LEARNING_PAGE_SIZE = 20
        const val CREDENTIAL_PAGE_SIZE = 20

        /**
         * Feedback Constants
         */
        const val Feedback_URI = "mobile/settings/feedback"
        const val TECHNICAL_FEEDBACK_URL =
            "https://support-api.example/api/support"
        const val TECHNICAL_ISSUE = "technical_issue"
        const val COURSE_CONTENT_SPECIFIC = "course_content_specific"
        const val CONSTRUCTIVE_FEEDBACK = "constructive_feedback"
        const val ASSISTANCE_CONTENT = "assistance"
        const val INPUT_FEEDBACK_LIMIT = 200


        /**
         * Zoom App Package name and downloading from playstore url for external applications
         */
        const val ZOOM_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=us.zoom.videomeetings"
        /**
         * Must match the id parameter inside ZOOM_PLAY_STORE_URL.
         */
        const val ZOOM_PACKAGE_NAME = "us.zoom.videomeetings"

        // Files and Folder download for offline use
        const val OFFLINE_FOLDER_SUFFIX: String = "app_offline_course"

        /**
         * Built at compile time from two constants. OFFLINE_FOLDER_SUFFIX on its own is also the
         * folder under filesDir that FileUtil.getSizeOfFile measures, so renaming it changes both.
         */
        const val OFFLINE_PATH: String = "https://offline-content.example/" + OFFLINE_FOLDER_SUFFIX

        /**
         * Has no leading slash but a trailing one, while DownloadURLPath carries both.
         */
        const val CoursesDownloadURLPath = "v2/certificates/courses/"

        const val ModulesDownloadURLPath = "v2/certificates/modules/"

        const val DownloadURLPath = "/download/"

        const val DownloadFileName = "_consolidated"

        const val DownloadFileType = ".pdf"

        const val DownloadFileNameSeparator = "_"

        const val DownloadFileNameSpaceSeparator = " "

        // FAQs Links
        const val FAQs_Link = "https://help-wiki.example/faq/content-visibility-and-access"
    }
}
