/*
 * Pairs each settings menu action with the drawable and string resource that its menu row
 * displays. The sealed class fixes the rows at eight singleton objects, one for each
 * SettingMenuEnum value, so a `when` over the subclasses is exhaustive.
 */
package org.evlazo.academy.presentation.setting.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

/**
 * iconId and menuItemId are resource ids, so UI code must resolve them before drawing. actionType
 * lets click handling switch on the enum instead of on the object type.
 */
sealed class SettingMenuItem(
    @DrawableRes val iconId: Int,
    @StringRes val menuItemId: Int,
    val actionType: SettingMenuEnum
) {
    /**
     * This row reuses the onboarding step's label string instead of a profile-menu string.
     */
    object GeneralInformationItem : SettingMenuItem(
        AcademyIcon.generalInformationIcon,
        R.string.onboarding_steps_general,
        SettingMenuEnum.GENERAL_INFORMATION
    )

    object ProfessionalInformationItem : SettingMenuItem(
        AcademyIcon.professionalInformationIcon,
        R.string.my_profile_prof_info,
        SettingMenuEnum.PROFESSIONAL_INFORMATION
    )

    object LearningInterestsItem : SettingMenuItem(
        AcademyIcon.learningInterestsIcon,
        R.string.my_profile_learning_interest,
        SettingMenuEnum.LEARNING_INTERESTS
    )

    object TooltipWalkthroughItem : SettingMenuItem(
        AcademyIcon.tooltipWalkthroughIcon,
        R.string.my_profile_tooltip_walkthrough,
        SettingMenuEnum.TOOLTIP_WALKTHROUGH
    )

    object TermsConditionsItem : SettingMenuItem(
        AcademyIcon.termsConditionsIcon,
        R.string.my_profile_terms_conditions,
        SettingMenuEnum.TERMS_CONDITIONS
    )

    object FeedbackItem : SettingMenuItem(
        AcademyIcon.feedbackIcon,
        R.string.feedback_title,
        SettingMenuEnum.FEEDBACK
    )

    object AboutTheWhoAcademyItem : SettingMenuItem(
        AcademyIcon.aboutWhoAcademyIcon,
        R.string.my_profile_about_the_who_academy,
        SettingMenuEnum.ABOUT_THE_WHO_ACADEMY
    )

    /**
     * Logout is an ordinary row here, and its handling is decided only by the LOGOUT action type.
     */
    object LogOutItem : SettingMenuItem(
        AcademyIcon.logOutIcon,
        R.string.my_profile_logout,
        SettingMenuEnum.LOGOUT
    )
}
