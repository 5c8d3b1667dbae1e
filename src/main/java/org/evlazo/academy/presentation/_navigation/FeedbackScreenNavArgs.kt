/*
 * Bundles an email with two feedback strings and a direction string into one data-class value.
 */
package org.evlazo.academy.presentation._navigation

data class FeedbackScreenNavArgs(
    val email: String,
    val selectedFeedBackType: String,
    val selectedFeedBackConstant: String,
    val navDirection : String = "SETTING_SCREEN"
)
