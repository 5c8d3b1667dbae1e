/*
 * Holds a single boolean flag, isVleNewUser, as an immutable data value.
 */
package org.evlazo.academy.domain.model.courseStructure

data class VleNewUserModel(
    val isVleNewUser: Boolean
)
