/*
 * Enumerates partner link types, each with a string resource title and an icon id used when
 * listing a partner's links.
 */
package org.evlazo.academy.presentation._common.data

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

enum class SocialNetworks(val titleId: Int, val icon: Int) {
    OFFICIAL_WEBSITE(R.string.partner_official_website, AcademyIcon.link),
    FACEBOOK(R.string.partner_facebook, AcademyIcon.facebook),
    INSTAGRAM(R.string.partner_instagram, AcademyIcon.instagram),
    TWITTER(R.string.partner_twitter, AcademyIcon.twitter),
    YOUTUBE_VIMEO(R.string.partner_youtube_video, AcademyIcon.partnerVideoLogo),

    ;

    companion object {
        fun getSocialNetworks(name: String): SocialNetworks {
            // The input is uppercased before it is compared with the entry names, so "facebook"
            // gives FACEBOOK, while "youtube" or any unmatched name gives OFFICIAL_WEBSITE.
            return values().firstOrNull { it.name == name.uppercase() } ?: OFFICIAL_WEBSITE
        }
    }
}
