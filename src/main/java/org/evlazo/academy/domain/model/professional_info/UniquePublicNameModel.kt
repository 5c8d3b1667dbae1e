/*
 * Pairs a public name with a flag telling whether that name already exists.
 */
package org.evlazo.academy.domain.model.professional_info

data class UniquePublicNameModel(

    val exists: Boolean,
    val publicName: String
)
