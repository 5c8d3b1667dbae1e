/*
 * Holds achieved and total credential counts, both zero when not supplied.
 */
package org.evlazo.academy.domain.model.courseStructure

data class CredentialsModel(val achievedCount: Int = 0, val totalCount: Int = 0)
