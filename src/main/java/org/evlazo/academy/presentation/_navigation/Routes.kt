/*
 * Defines string keys for screens as compile-time constants on one object, so every reference uses
 * the same literal. Most values repeat their property name. The exceptions are discovery and the
 * courseMenu group, where the stored string differs, so code must compare against these constants
 * rather than the property names.
 */
package org.evlazo.academy.presentation._navigation

object Routes {
    const val splash = "splash"
    const val welcome = "welcome"
    const val listScreen = "listScreen"
    const val signUp = "signUp"
    const val dashboard = "dashboard"
    const val onboardingLocation = "onboardingLocation"
    const val onboardingGoals = "onboardingGoals"
    const val onboardingJob = "onboardingJob"

    const val path = "path"
    /**
     * The stored route is "search", not "discovery".
     */
    const val discovery = "search"
    const val selfpacedSection = "selfpacedSection"
    const val courseDetail = "courseDetail"
    const val coursePost = "coursePost"
    const val courseVle = "courseVle"
    const val courseTopic = "courseTopic"
    const val courseComments = "courseComments"

    /**
     * These four values drop the word Menu, for example "courseAbout".
     */
    const val courseMenuAbout = "courseAbout"
    const val courseMenuTeam = "courseTeam"
    const val courseMenuDiscussions = "courseDiscussions"
    const val courseMenuCredentials = "courseCredentials"

    const val editProfile = "editProfile"
    const val language = "language"
    const val credentials = "credentials"

    const val myprofilePersonalDetails = "myprofilePersonalDetails"
    const val myprofileGoalsAndSkills = "myprofileGoalsAndSkills"
    const val myprofileAccountPreferences = "myprofileAccountPreferences"
}
