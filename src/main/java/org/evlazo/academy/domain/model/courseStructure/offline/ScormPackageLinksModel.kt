/*
 * Pairs an id with a path string in an immutable data value.
 */
package org.evlazo.academy.domain.model.courseStructure.offline

data class ScormPackageLinksModel(
    val id: String,
    val path : String
)
