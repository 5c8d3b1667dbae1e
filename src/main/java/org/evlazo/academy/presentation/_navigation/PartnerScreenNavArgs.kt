/*
 * Holds one org string as a data class, giving value equality, copy and toString.
 */
package org.evlazo.academy.presentation._navigation

data class PartnerScreenNavArgs(
    val org: String
)
