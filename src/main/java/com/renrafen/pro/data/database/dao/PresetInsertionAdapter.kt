package com.renrafen.pro.data.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import com.renrafen.pro.data.database.entity.PresetEntity
import o1.f_2

internal class PresetInsertionAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<PresetEntity>(__db) {
  /**
   * nullif turns an id of 0 into NULL, so SQLite assigns a fresh key. Any other id is kept, and OR
   * REPLACE overwrites an existing row with that id instead of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `presets` (`id`,`name`,`altitude`,`temperature`,`bottom_sac`,`deco_sac`,`gases`,`is_default`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: f_2, entity: PresetEntity) {
    statement.j(1, entity.id)
    if (entity.name == null) {
      statement.t(2)
    } else {
      statement.i(2, entity.name)
    }
    statement.m(entity.altitude, 3)
    statement.m(entity.temperature, 4)
    statement.m(entity.bottomSac, 5)
    statement.m(entity.decoSac, 6)
    if (entity.gases == null) {
      statement.t(7)
    } else {
      statement.i(7, entity.gases)
    }
    // Stored as 1 or 0. Reads treat any nonzero value as true.
    val _tmp: Int = if (entity.isDefault) 1 else 0
    statement.j(8, _tmp.toLong())
    statement.j(9, entity.createdAt)
    statement.j(10, entity.updatedAt)
  }
}
