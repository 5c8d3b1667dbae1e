/*
 * Defines the tabs of a partner detail screen, each with a string resource title and an optional
 * icon id that defaults to null; only initiatives sets an icon.
 */
package org.evlazo.academy.presentation._common.data

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

enum class PartnerDetailTabs(val title: Int, val icon: Int? = null) {
    about(R.string.partner_about),
    courses(R.string.partner_courses),
    initiatives(R.string.partner_initiatives, AcademyIcon.expand),
    about_featuredresources(R.string.partner_about_featured_resources),
    initiatives_featuredresources(R.string.partner_initiatives_featured_resources),

    ;

    companion object {
        /**
         * Matching is exact and case-sensitive and covers only three tabs, so "About",
         * "about_featuredresources" or any unknown name returns null.
         */
        fun getEnabledTab(name: String): PartnerDetailTabs? {
            when (name) {
                "about" -> {
                    return about
                }

                "courses" -> {
                    return courses
                }

                "initiatives" -> {
                    return initiatives
                }
            }
            return null
        }
    }
}
