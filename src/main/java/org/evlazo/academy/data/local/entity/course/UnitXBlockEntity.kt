package org.evlazo.academy.data.local.entity.course

/**
 * One row pairs a unit id with a block id, plus that block's display name and type.
 */
data class UnitXBlockEntity(

    var unitId: String,

    var blockId: String,

    val displayName: String,

    val type: String
)
