/*
 * Caches learning space items in Learning_space_item, written singly or in bulk with replace on
 * conflict, read by learningSpaceName or in full, and removed one at a time or all together.
 */
package org.evlazo.academy.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.evlazo.academy.data.local.entity.DiscoverLearningSpaceItemEntity

@Dao
interface DiscoverLearningSpaceItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLearningSpaceItems(items: List<DiscoverLearningSpaceItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLearningSpaceItem(item: DiscoverLearningSpaceItemEntity)

    /**
     * If several rows share the name, Room returns only the first one it reads; no match returns
     * null.
     */
    @Query("SELECT * FROM Learning_space_item WHERE learningSpaceName = :name")
    suspend fun getLearningSpaceItemByName(name: String): DiscoverLearningSpaceItemEntity?

    @Query("SELECT * FROM Learning_space_item")
    suspend fun getAllLearningSpaceItems(): List<DiscoverLearningSpaceItemEntity>

    /**
     * Removes the row whose primary key equals the item's; other fields are not compared.
     */
    @Delete
    suspend fun deleteLearningSpaceItem(item: DiscoverLearningSpaceItemEntity)

    @Query("DELETE FROM Learning_space_item")
    suspend fun deleteAllLearningSpaceItems()
}
