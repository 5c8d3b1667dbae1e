/*
 * Holds one entry: a numeric id and order, with nullable description and image strings.
 */
package org.evlazo.academy.domain.model.couseoverview

data class AboutModel (
    val id : Int,
    val description : String?,
    val order : Int,
    val image : String?
)
