/*
 * Defines the award categories for the achievements list, each holding optional icons for normal,
 * selected and revoked looks, a display-name string resource, an optional slug, a query constant,
 * and text colors for the selected and unselected states. The companion lookup turns a slug back
 * into one of these types.
 */
package org.evlazo.academy.presentation.learning.achievements.list.data

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray430

/**
 * The icon fields and slug can be null. ALL sets no icons, and EXPIRED has no revoked icon, so
 * callers must handle null when they read them.
 */
enum class AchievementAwardType(
    val drawableRes: Int? = null,
    val selectedDrawableRes: Int? = null,
    val revokedDrawableRes: Int? = null,
    @StringRes val displayNameRes: Int,
    val slugConstants: String? = null,
    val queryConstants:String? = null,
    val selectedTextColor:Color,
    val unSelectedTextColor:Color,
) {
    /**
     * ALL uses blue700 as its unselected color, while every other entry uses gray430. It has no
     * slug, so getBySlug can never return it.
     */
    ALL(
        displayNameRes = R.string.all,
        queryConstants="awarded",
        selectedTextColor=AcademyColor.main50,
        unSelectedTextColor=blue700
    ),
    CONFIRMATION_OF_PARTICIPATION(
        drawableRes = AcademyIcon.achievementsAwardConfirmationOfParticipation,
        selectedDrawableRes = AcademyIcon.achievementsAwardConfirmationOfParticipationSelected,
        revokedDrawableRes = AcademyIcon.achievementsAwardConfirmationOfParticipationRevoked,
        displayNameRes = R.string.achievement_confirmation_of_participation,
        slugConstants = "course_participation_confirmation",
        queryConstants="participationconfirmation",
        selectedTextColor=AcademyColor.main50,
        unSelectedTextColor=gray430
    ),
    AWARD_OF_COMPLETION(
        drawableRes = AcademyIcon.achievementsAwardOfCompletion,
        selectedDrawableRes = AcademyIcon.achievementsAwardOfCompletionSelected,
        revokedDrawableRes = AcademyIcon.achievementsAwardOfCompletionRevoked,
        displayNameRes = R.string.achievement_award_of_completion,
        slugConstants = "course_completion_award",
        queryConstants="completionaward",
        selectedTextColor=AcademyColor.main50,
        unSelectedTextColor=gray430
    ),
    /**
     * EXPIRED has a null slug, so getBySlug can never return it either. Its query constant is
     * "revoked".
     */
    EXPIRED(
        drawableRes = AcademyIcon.achivementsExpired,
        selectedDrawableRes = AcademyIcon.achivementsExpiredSelected,
        revokedDrawableRes = null,
        displayNameRes = R.string.achievement_expired,
        slugConstants = null,
        queryConstants="revoked",
        selectedTextColor=AcademyColor.main50,
        unSelectedTextColor=gray430
    );

    companion object {
        /**
         * The slug is matched by equality against each entry in declaration order. Since the
         * parameter is non-null and ALL and EXPIRED have null slugs, only the two course award
         * types can come back. For example, "course_completion_award" gives AWARD_OF_COMPLETION.
         */
        fun getBySlug(slugConstants: String): AchievementAwardType {
            // Unknown slugs fall back to CONFIRMATION_OF_PARTICIPATION
            return entries.find { it.slugConstants == slugConstants }
                ?: CONFIRMATION_OF_PARTICIPATION
        }
    }
}
