/*
 * All three fields have defaults, so this argument bundle can be constructed with no arguments at
 * all.
 */
package org.evlazo.academy.presentation._navigation

data class VleModulesListNavArgs(
    val courseId: String = "",
    val unitId: String = "",
    val isGateway: Boolean = false,
)
