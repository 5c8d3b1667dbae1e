/*
 * Holds only the label of one entry in a section's subTopics.
 */
package org.evlazo.academy.domain.model.discussion

data class DiscussionSubSectionModel(
    val label: String,
)
