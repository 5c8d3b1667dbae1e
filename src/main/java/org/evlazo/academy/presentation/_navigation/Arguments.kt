/*
 * Shared string keys that screens use to pass arguments and results to one another, so that a
 * writer and a reader of the same value always agree on its key.
 */
package org.evlazo.academy.presentation._navigation

/**
 * Each key is a const val, so it can also be used where Kotlin needs compile-time constants, such
 * as annotation arguments and when branches.
 */
object Arguments {
    const val org = "org"
    const val courseId = "courseId"
    /**
     * Several stored keys differ from their constant names, such as this one, "key", or
     * extraDataCountry, "extraCountry", so callers must always go through the constant rather than
     * type the name as a literal.
     */
    const val extraKey = "key"
    const val extraData = "extraData"
    const val extraDataCountry = "extraCountry"
    const val extraDataGender = "extraDataGender"
    const val extraDataRole = "extraDataRole"
    const val extraDataAge = "extraDataAge"
    const val extraDataExp = "extraDataExp"
    const val extraTitle = "extraTitle"
    const val extraError = "extraError"
    const val extraResult = "extraResult"
    const val extraPreviousData = "extraPreviousData"
    const val extraMultipleSelection = "extraMultipleSelection"
    const val navDirection = "navDirection"
    const val selectedFeedBackType = "selectedFeedBackType"
    const val selectedFeedBackConstant = "selectedFeedBackConstant"
    const val sequenceId = "sequenceId"
    const val courseStatus = "courseStatus"
    const val sections = "sections"
    const val unitId = "unitId"
    const val responseId = "responseId"
    const val topicId = "topicId"
    const val sequencesId = "sequencesId"
    const val isMemberOfThisTopic = "isMemberOfThisTopic"
    const val maxTeamSize = "maxTeamSize"
    const val teamId = "teamId"
    const val topicName = "topicName"
    const val postId = "postId"
    const val discussionId = "discussionId"
    const val addedComments = "addedComments"
    const val response = "response"
    const val email = "email"
    const val otherSequencesIds = "otherSequencesIds"
    const val courseTitle = "courseTitle"
    const val fromVLE = "fromVLE"
    const val isGateway = "isGateway"
    /**
     * These two, and CredentialsCertificateId, store very short generic keys ("type", "count",
     * "id"), so any other key added later must not reuse those strings.
     */
    const val MyLearningScreenCategoryType = "type"
    const val MyLearningScreenCategoryTotalCount = "count"
    const val MyLearningContinue = "myLearningContinue"
    const val MyLearningCompleted = "myLearningCompleted"
    const val MyLearningAchievements = "myLearningAchievements"
    const val source = "source"
    const val shouldStartDownloading = "shouldStartDownloading"
    const val credential = "credential"
    const val CredentialsCertificateId = "id"
}
