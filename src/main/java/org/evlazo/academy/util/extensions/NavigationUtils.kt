/*
 * Wraps NavController navigation by assembling route strings whose path segments carry screen
 * arguments, so callers pass values instead of writing routes. Every function calls navigate
 * immediately. Each route prefix and its segment order must match the destination's route pattern.
 */
package org.evlazo.academy.util.extensions

import androidx.navigation.NavController

import org.evlazo.academy.domain.model.credential.AchievementsDetailModel

fun NavController.navigateToListScreen(
    key: String,
    title: String = " ",
    extraData: String = "",
    extraPreviousData: String = "[]",
    multipleSelection: Boolean = false
) {
    // Each value is inserted as one path segment exactly as written, with no encoding. The
    // defaults keep all five segments present, for example title " " and extraPreviousData "[]".
    val url = "listScreen/$key/$title/$multipleSelection/$extraData/$extraPreviousData"
    navigate(url)
}

fun NavController.navigateToCourseDetail(courseId: String) {
    val url = "courseDetail/${courseId}"
    navigate(url)
}

fun NavController.navigateCourseAbout(courseId: String) {
    val url = "courseAbout/${courseId}"
    navigate(url)
}

fun NavController.navigateCourseDiscussions(courseId: String) {
    val url = "courseDiscussions/${courseId}"
    navigate(url)
}

fun NavController.navigateToTopic(courseId: String, topicId: String, topicName: String) {
    val url = "courseTopic/${courseId}/${topicId}/${topicName}"
    navigate(url)
}

fun NavController.navigateToDiscussionPost(courseId: String, postId: String, topicName: String) {
    val url = "coursePost/${courseId}/${postId}/${topicName}"
    navigate(url)
}

fun NavController.navigateToCourseComments(courseId: String) {
    val url = "courseComments/${courseId}"
    navigate(url)
}

fun NavController.navigateCourseResources(courseId: String) {
    val url = "courseTeam/${courseId}"
    navigate(url)
}

fun NavController.navigateCourseCredentials(courseId: String) {
    val url = "courseCredentials/${courseId}"
    navigate(url)
}

fun NavController.navigateToSelfpacedCourse(courseId: String, currentSequenceId: String) {
    val url = "courseVle/${courseId}/${currentSequenceId}"
    navigate(url)
}

fun NavController.navigateToCredentials(credential: AchievementsDetailModel) {
    // The model is written into the arguments of the entry that is current before navigation, so
    // this line must run before navigate. If there is no current entry or its arguments are null,
    // nothing is stored.
    currentBackStackEntry?.arguments?.putParcelable("credential", credential)
    navigate("credentials")
}
