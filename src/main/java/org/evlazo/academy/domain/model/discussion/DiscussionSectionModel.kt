/*
 * Groups an ordered list of labelled subsections under one section label.
 */
package org.evlazo.academy.domain.model.discussion

data class DiscussionSectionModel(
    val label: String,
    val subTopics: List<DiscussionSubSectionModel>,
)
