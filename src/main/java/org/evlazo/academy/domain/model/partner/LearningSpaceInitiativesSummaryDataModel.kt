/*
 * An initiative id with an optional name; as a data class, equality compares both.
 */
package org.evlazo.academy.domain.model.partner

data class LearningSpaceInitiativesSummaryDataModel(
    val id: Int,
    val name: String?
)
