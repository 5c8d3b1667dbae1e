/*
 * A plain category of id and name; as a data class, equality compares both.
 */
package org.evlazo.academy.domain.model.discussion

data class DiscussionTopicCategoryModel(
    val id: String,
    val name: String,
)
