/*
 * Three plain constants naming feedback screen contexts; they carry no data or strings.
 */
package org.evlazo.academy.presentation._common.data

enum class FeedbackScreenDirection {
    VLE_FEEDBACK,
    SETTING_SCREEN,
    COGNITY_SCREEN
}
