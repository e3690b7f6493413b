/*
 * Room access to presets: suspend writes, a Flow of all rows that Room re-emits when the table
 * changes, and one-shot reads, all sorted with the default first.
 */
package com.renrafen.pro.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renrafen.pro.data.database.entity.PresetEntity
import kotlinx.coroutines.flow.Flow

/**
 * Presets in the `presets` table; PresetDao_Impl holds the generated queries.
 */
@Dao
interface PresetDao {
    /**
     * REPLACE means that an insert whose primary key already exists replaces that row, and the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreset(preset: PresetEntity): Long

    @Update
    suspend fun updatePreset(preset: PresetEntity)

    @Delete
    suspend fun deletePreset(preset: PresetEntity)

    @Query("DELETE FROM presets WHERE id = :id")
    suspend fun deletePresetById(id: Long)

    @Query("UPDATE presets SET is_default = 0 WHERE is_default = 1")
    suspend fun clearDefaultPreset()

    /**
     * is_default DESC puts the flagged row first, and ties sort by newest updated_at.
     */
    @Query("SELECT * FROM presets ORDER BY is_default DESC, updated_at DESC")
    fun getAllPresets(): Flow<List<PresetEntity>>

    @Query("SELECT * FROM presets ORDER BY is_default DESC, updated_at DESC")
    suspend fun getAllPresetsOnce(): List<PresetEntity>

    @Query("SELECT * FROM presets WHERE is_default = 1 LIMIT 1")
    suspend fun getDefaultPreset(): PresetEntity?

    @Query("SELECT * FROM presets WHERE id = :id")
    suspend fun getPresetById(id: Long): PresetEntity?

    /**
     * Leaves at most one preset flagged as the default.
     */
    @Transaction
    suspend fun setAsDefault(id: Long) {
        clearDefaultPreset()
        // If no preset has this id, the default is still cleared and none is set; both steps share
        // one transaction.
        getPresetById(id)?.let { updatePreset(it.copy(isDefault = true)) }
    }
}
