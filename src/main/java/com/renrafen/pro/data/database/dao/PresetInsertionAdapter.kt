/*
 * Binds a PresetEntity into an INSERT OR REPLACE on presets; PresetDao_Impl uses it for
 * insertPreset.
 */
package com.renrafen.pro.data.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import com.renrafen.pro.data.database.entity.PresetEntity
import androidx.sqlite.db.SupportSQLiteStatement

internal class PresetInsertionAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<PresetEntity>(__db) {
  /**
   * nullif(?, 0) turns id 0 into NULL so the database can pick the key for a new row. A nonzero id
   * such as 5 is inserted as given, and OR REPLACE overwrites any existing row 5.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `presets` (`id`,`name`,`altitude`,`temperature`,`bottom_sac`,`deco_sac`,`gases`,`is_default`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: PresetEntity) {
    // Parameter order follows the column list above, and is_default is bound as 1 or 0.
    statement.bindLong(1, entity.id)
    if (entity.name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.name)
    }
    statement.bindDouble(3, entity.altitude)
    statement.bindDouble(4, entity.temperature)
    statement.bindDouble(5, entity.bottomSac)
    statement.bindDouble(6, entity.decoSac)
    if (entity.gases == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.gases)
    }
    val _tmp: Int = if (entity.isDefault) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    statement.bindLong(9, entity.createdAt)
    statement.bindLong(10, entity.updatedAt)
  }
}
