package org.evlazo.academy.presentation.learning.achievements.composable

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

/**
 * An enum class that represents the different types of items in the drop-down menu.
 *
 * @param titleId The title of the button.
 * @param visibleFromVLE Whether the button is visible when accessed from VLE.
 */
enum class DropDownItemType(
    val iconId: Int,
    val titleId: Int,
    val visibleFromVLE: Boolean
) {
    /**
     * Only Download and Share have visibleFromVLE set to true. By that flag, Review and About are
     * the entries left out when the menu is reached from VLE.
     */
    Download(
        iconId = AcademyIcon.awardDownloadPDF,
        titleId = R.string.general_download_pdf,
        visibleFromVLE = true
    ),
    Review(
        iconId = AcademyIcon.awardReviewCourse,
        titleId = R.string.course_review_modules,
        visibleFromVLE = false
    ),
    About(
        iconId = AcademyIcon.awardAboutCourse,
        titleId = R.string.course_about_modules,
        visibleFromVLE = false
    ),
    Share(
        iconId = AcademyIcon.awardShareCourse,
        titleId = R.string.share_award,
        visibleFromVLE = true
    );
}
