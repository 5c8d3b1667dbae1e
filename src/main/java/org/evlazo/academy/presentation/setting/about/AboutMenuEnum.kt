/*
 * Lists the seven kinds of action an about-menu entry can trigger.
 */
package org.evlazo.academy.presentation.setting.about

enum class AboutMenuEnum {
    ABOUT_GOOGLE_PLAY,
    ABOUT_FACEBOOK,
    ABOUT_INSTAGRAM,
    ABOUT_X,
    ABOUT_YOUTUBE,
    ABOUT_LEARN_MORE,
    ABOUT_SHARE
}
