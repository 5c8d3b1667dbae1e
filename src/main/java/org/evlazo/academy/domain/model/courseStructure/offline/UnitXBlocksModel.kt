/*
 * Holds a block's id, display name and type, and turns them into a UnitXBlockEntity.
 */
package org.evlazo.academy.domain.model.courseStructure.offline

import org.evlazo.academy.data.local.entity.course.UnitXBlockEntity

data class UnitXBlocksModel(
    val id: String,
    val displayName: String,
    val type: String
) {
    /**
     * The caller supplies unitId; the model's id is stored as blockId.
     */
    fun toEntity(unitId: String): UnitXBlockEntity {
        return UnitXBlockEntity(
            unitId = unitId,
            blockId = this.id,
            displayName = this.displayName,
            type = this.type
        )
    }
}
