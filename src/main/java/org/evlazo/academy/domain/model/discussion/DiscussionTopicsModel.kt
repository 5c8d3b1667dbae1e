/*
 * Names a list of topic categories; id may be null, unlike name.
 */
package org.evlazo.academy.domain.model.discussion

data class DiscussionTopicsModel(
    val id: String?,
    val name: String,
    val categories: List<DiscussionTopicCategoryModel>,
)
