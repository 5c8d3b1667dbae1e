/*
 * Same shape as AboutModel: a numeric id and order, with nullable description and image strings.
 */
package org.evlazo.academy.domain.model.couseoverview

data class InfoModel (
    val id : Int,
    val description : String?,
    val order : Int,
    val image : String?
)
