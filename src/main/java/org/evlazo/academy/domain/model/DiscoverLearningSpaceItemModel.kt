/*
 * Value holder for one listed learning space: its name, orgShortName and logo string.
 */
package org.evlazo.academy.domain.model

data class DiscoverLearningSpaceItemModel(
    val name: String,
    val orgShortName: String,
    val logo: String
)
