/*
 * Lists the dashboard tips, each pairing a drawable icon with a title string and a content string.
 * The Int fields hold resource ids, which must be resolved through Android or Compose resource
 * calls before anything can be shown.
 */
package org.evlazo.academy.presentation.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

enum class HelpfulTips(
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val contentId: Int,
) {
    /**
     * The declaration order here sets the order of entries, so any code that loops over the tips
     * shows them in this order.
     */
    Discovery(
        iconId = AcademyIcon.tipsDiscovery,
        titleId = R.string.tips_discovery_title,
        contentId = R.string.tips_discovery_content
    ),
    Search(
        iconId = AcademyIcon.tipsSearch,
        titleId = R.string.tips_search_title,
        contentId = R.string.tips_search_content
    ),
    Enroll(
        iconId = AcademyIcon.tipsEnroll,
        titleId = R.string.tips_enroll_title,
        contentId = R.string.tips_enroll_content
    ),
    Award(
        iconId = AcademyIcon.tipsAward,
        titleId = R.string.tips_award_title,
        contentId = R.string.tips_award_content
    )
}
