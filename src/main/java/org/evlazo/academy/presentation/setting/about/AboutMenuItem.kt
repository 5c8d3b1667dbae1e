/*
 * Describes each entry of the about menu as a fixed singleton holding an icon resource, a label
 * string resource, an action kind and a target link. The companion constants hold the links. Each
 * of the seven objects passes one link along with its own AboutMenuEnum value, so an entry can be
 * matched either by its type or by actionType. No entry holds mutable state; the sealed
 * constructor sets all four properties once.
 */
package org.evlazo.academy.presentation.setting.about

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

/**
 * The resource ids are plain Int values, so only the annotations mark them as drawable or string
 * ids.
 */
sealed class AboutMenuItem(
    @DrawableRes val iconId: Int,
    @StringRes val menuItemId: Int,
    val actionType: AboutMenuEnum,
    val url: String,
) {

    companion object {
        /**
         * This link and ABOUT_SHARE both stop at the id parameter, so an application id must be
         * appended to make a complete link.
         */
        const val ABOUT_GOOGLE_PLAY = "market://details?id="
        const val ABOUT_FACEBOOK = "https://www.facebook.com/WHO/"
        const val ABOUT_INSTAGRAM = "https://www.instagram.com/who/"
        const val ABOUT_X = "https://twitter.com/WHO"
        const val ABOUT_YOUTUBE = "https://www.youtube.com/who"
        const val ABOUT_LEARN_MORE = "https://www.who.int/about/who-academy"
        const val ABOUT_SHARE = "https://play.google.com/store/apps/details?id="
    }

    object GooglePlay : AboutMenuItem(
        iconId = AcademyIcon.aboutGooglePlay,
        menuItemId = R.string.my_profile_about_the_who_academy_google_play,
        actionType = AboutMenuEnum.ABOUT_GOOGLE_PLAY,
        url = ABOUT_GOOGLE_PLAY
    )

    object AboutFacebook : AboutMenuItem(
        iconId = AcademyIcon.aboutFacebook,
        menuItemId = R.string.my_profile_about_the_who_academy_facebook,
        actionType = AboutMenuEnum.ABOUT_FACEBOOK,
        url = ABOUT_FACEBOOK
    )

    object AboutInstagram : AboutMenuItem(
        iconId = AcademyIcon.aboutInstagram,
        menuItemId = R.string.my_profile_about_the_who_academy_instagram,
        actionType = AboutMenuEnum.ABOUT_INSTAGRAM,
        url = ABOUT_INSTAGRAM
    )

    object AboutX : AboutMenuItem(
        iconId = AcademyIcon.aboutX,
        menuItemId = R.string.my_profile_about_the_who_academy_x,
        actionType = AboutMenuEnum.ABOUT_X,
        url = ABOUT_X
    )

    object AboutYoutube : AboutMenuItem(
        iconId = AcademyIcon.aboutYoutube,
        menuItemId = R.string.my_profile_about_the_who_academy_youtube,
        actionType = AboutMenuEnum.ABOUT_YOUTUBE,
        url = ABOUT_YOUTUBE
    )

    object AboutLearnMore : AboutMenuItem(
        iconId = AcademyIcon.aboutLearnMore,
        menuItemId = R.string.my_profile_about_the_who_academy_learn,
        actionType = AboutMenuEnum.ABOUT_LEARN_MORE,
        url = ABOUT_LEARN_MORE
    )

    object AboutShare : AboutMenuItem(
        iconId = AcademyIcon.aboutShare,
        menuItemId = R.string.my_profile_about_the_who_academy_share,
        actionType = AboutMenuEnum.ABOUT_SHARE,
        url = ABOUT_SHARE
    )
}
