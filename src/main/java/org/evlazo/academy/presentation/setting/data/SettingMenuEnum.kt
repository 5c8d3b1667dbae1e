/*
 * Names each settings menu action; every SettingMenuItem object carries one as its actionType.
 */
package org.evlazo.academy.presentation.setting.data

enum class SettingMenuEnum {
    GENERAL_INFORMATION,
    PROFESSIONAL_INFORMATION,
    LEARNING_INTERESTS,
    TOOLTIP_WALKTHROUGH,
    TERMS_CONDITIONS,
    FEEDBACK,
    ABOUT_THE_WHO_ACADEMY,
    LOGOUT,
}
