/*
 * Implements the preset DAO over a Room database and its `presets` table, turning PresetEntity
 * objects into SQL rows and rows back into entities. Writes go through insertion, deletion and
 * update adapters or shared prepared statements. Each write is wrapped in a transaction and run
 * through CoroutinesRoom.execute, so callers suspend instead of blocking. Reads map the ten
 * columns by name into PresetEntity. getAllPresets returns a Flow that re-queries whenever the
 * presets table changes, while the other reads run once. The adapters and statements are built
 * once in init and reused by every call; per-call data lives only in locals and bindings.
 */
package com.renrafen.pro.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import com.renrafen.pro.data.database.entity.PresetEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * One instance serves all calls, so nothing here may hold state that belongs to a single request.
 */
public class PresetDao_Impl(
  __db: RoomDatabase,
) : PresetDao {
  private val __db: RoomDatabase

  /**
   * Writes new rows through PresetInsertionAdapter, whose INSERT OR REPLACE lets insertPreset also
   * overwrite an existing row with the same id.
   */
  private val __insertionAdapterOfPresetEntity: EntityInsertionAdapter<PresetEntity>

  /**
   * Deletes by primary key only; every other field of the passed entity is ignored.
   */
  private val __deletionAdapterOfPresetEntity: EntityDeletionOrUpdateAdapter<PresetEntity>

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfPresetEntity: EntityDeletionOrUpdateAdapter<PresetEntity>

  /**
   * Compiled DELETE reused across deletePresetById calls; each use must acquire it and then
   * release it afterwards.
   */
  private val __preparedStmtOfDeletePresetById: SharedSQLiteStatement

  /**
   * Reused by clearDefaultPreset under the same acquire and release rule.
   */
  private val __preparedStmtOfClearDefaultPreset: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfPresetEntity = PresetInsertionAdapter(__db)
    // Only the id is bound, so deleting an entity whose id matches no row removes nothing and
    // raises no error.
    this.__deletionAdapterOfPresetEntity = object : EntityDeletionOrUpdateAdapter<PresetEntity>(__db) {
      override fun createQuery(): String = "DELETE FROM `presets` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: PresetEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfPresetEntity = object : EntityDeletionOrUpdateAdapter<PresetEntity>(__db) {
      // The id is bound twice: index 1 sets the id column to its current value and index 11
      // selects the row, so this update never moves a row to a new id. OR ABORT makes a constraint
      // violation fail the statement.
      override fun createQuery(): String =
          "UPDATE OR ABORT `presets` SET `id` = ?,`name` = ?,`altitude` = ?,`temperature` = ?,`bottom_sac` = ?,`deco_sac` = ?,`gases` = ?,`is_default` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: PresetEntity) {
        statement.bindLong(1, entity.id)
        // A null name or gases value is stored as SQL NULL, not as text.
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
        // Booleans are stored as integers, 1 for true and 0 for false, which matches the
        // is_default = 1 tests in the queries below.
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.updatedAt)
        // Index 11 is the WHERE parameter: with id 7 only row 7 is updated, and if no row 7 exists
        // nothing changes.
        statement.bindLong(11, entity.id)
      }
    }
    // Same delete as the deletion adapter but keyed by a bare id, so callers need no full entity.
    this.__preparedStmtOfDeletePresetById = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM presets WHERE id = ?"
    }
    this.__preparedStmtOfClearDefaultPreset = object : SharedSQLiteStatement(__db) {
      // Clears the flag on every default row at once: if rows 2 and 5 are both flagged, one call
      // leaves neither flagged.
      override fun createQuery(): String = "UPDATE presets SET is_default = 0 WHERE is_default = 1"
    }
  }

  /**
   * The second argument true routes the work through Room's transaction path. The explicit
   * transaction commits or rolls back the insert as a unit, and the result is the row id that
   * SQLite reports for the new or replacing row.
   */
  public override suspend fun insertPreset(preset: PresetEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPresetEntity.insertAndReturnId(preset)
        // setTransactionSuccessful must follow the write. If the write throws, the flag is never
        // set and endTransaction in finally rolls back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updatePreset(preset: PresetEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of rows changed, but the count is dropped, so updating a
        // missing preset completes silently.
        __updateAdapterOfPresetEntity.handle(preset)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deletePreset(preset: PresetEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // As with update, the affected-row count is discarded.
        __deletionAdapterOfPresetEntity.handle(preset)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deletePresetById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired and bound before the try. The outer finally releases it even if
      // the delete or the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePresetById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // Returns how many rows were removed; an unknown id gives zero, which is not treated as
          // an error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeletePresetById.release(_stmt)
      }
    }
  })

  public override suspend fun clearDefaultPreset(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearDefaultPreset.acquire()
      try {
        __db.beginTransaction()
        try {
          // The statement has no placeholders, so nothing is bound, and the changed-row count is
          // ignored.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearDefaultPreset.release(_stmt)
      }
    }
  })

  /**
   * Returns a cold Flow: Room runs call() when the Flow is collected and again after each
   * invalidation of the presets table, emitting a fresh list each time.
   */
  public override fun getAllPresets(): Flow<List<PresetEntity>> {
    // Default presets sort first (1 before 0), then the most recently updated. For example, rows
    // A(default, updated 100), B(300) and C(200) come out as A, B, C.
    val _sql: String = "SELECT * FROM presets ORDER BY is_default DESC, updated_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("presets"), object : Callable<List<PresetEntity>> {
      // The statement is released only when this callable is garbage-collected. The same query
      // object is re-run for every emission, so it cannot be released after the first one.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<PresetEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name once, before the loop, so SELECT * works whatever
          // the table's column order; a missing column throws instead of reading wrong data.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "altitude")
          val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "temperature")
          val _cursorIndexOfBottomSac: Int = getColumnIndexOrThrow(_cursor, "bottom_sac")
          val _cursorIndexOfDecoSac: Int = getColumnIndexOrThrow(_cursor, "deco_sac")
          val _cursorIndexOfGases: Int = getColumnIndexOrThrow(_cursor, "gases")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          // The list's capacity is taken from the row count; an empty table yields an empty list.
          val _result: MutableList<PresetEntity> = ArrayList<PresetEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PresetEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpAltitude: Double
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude)
            val _tmpTemperature: Double
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
            val _tmpBottomSac: Double
            _tmpBottomSac = _cursor.getDouble(_cursorIndexOfBottomSac)
            val _tmpDecoSac: Double
            _tmpDecoSac = _cursor.getDouble(_cursorIndexOfDecoSac)
            val _tmpGases: String?
            if (_cursor.isNull(_cursorIndexOfGases)) {
              _tmpGases = null
            } else {
              _tmpGases = _cursor.getString(_cursorIndexOfGases)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
            // false.
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            // Arguments are positional and must follow PresetEntity's constructor order. Swapping
            // two Double or two Long fields here would still compile but would silently exchange
            // their values.
            _item = PresetEntity(_tmpId, _tmpName!!, _tmpAltitude, _tmpTemperature, _tmpBottomSac,
                _tmpDecoSac, _tmpGases!!, _tmpIsDefault, _tmpCreatedAt, _tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * One-shot version of getAllPresets with the same SQL and ordering. The CancellationSignal lets
   * Room cancel the query if the calling coroutine is cancelled.
   */
  public override suspend fun getAllPresetsOnce(): List<PresetEntity> {
    val _sql: String = "SELECT * FROM presets ORDER BY is_default DESC, updated_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PresetEntity>> {
      public override fun call(): List<PresetEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "altitude")
          val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "temperature")
          val _cursorIndexOfBottomSac: Int = getColumnIndexOrThrow(_cursor, "bottom_sac")
          val _cursorIndexOfDecoSac: Int = getColumnIndexOrThrow(_cursor, "deco_sac")
          val _cursorIndexOfGases: Int = getColumnIndexOrThrow(_cursor, "gases")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: MutableList<PresetEntity> = ArrayList<PresetEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PresetEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpAltitude: Double
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude)
            val _tmpTemperature: Double
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
            val _tmpBottomSac: Double
            _tmpBottomSac = _cursor.getDouble(_cursorIndexOfBottomSac)
            val _tmpDecoSac: Double
            _tmpDecoSac = _cursor.getDouble(_cursorIndexOfDecoSac)
            val _tmpGases: String?
            if (_cursor.isNull(_cursorIndexOfGases)) {
              _tmpGases = null
            } else {
              _tmpGases = _cursor.getString(_cursorIndexOfGases)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            _item = PresetEntity(_tmpId, _tmpName!!, _tmpAltitude, _tmpTemperature, _tmpBottomSac,
                _tmpDecoSac, _tmpGases!!, _tmpIsDefault, _tmpCreatedAt, _tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the Flow variant, the statement is released right after its single run, in the
          // same finally as the cursor.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getDefaultPreset(): PresetEntity? {
    // LIMIT 1 has no ORDER BY, so if several rows are flagged default, SQLite decides which one
    // comes back; if none is flagged, the result is null.
    val _sql: String = "SELECT * FROM presets WHERE is_default = 1 LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PresetEntity?> {
      public override fun call(): PresetEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "altitude")
          val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "temperature")
          val _cursorIndexOfBottomSac: Int = getColumnIndexOrThrow(_cursor, "bottom_sac")
          val _cursorIndexOfDecoSac: Int = getColumnIndexOrThrow(_cursor, "deco_sac")
          val _cursorIndexOfGases: Int = getColumnIndexOrThrow(_cursor, "gases")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: PresetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpAltitude: Double
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude)
            val _tmpTemperature: Double
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
            val _tmpBottomSac: Double
            _tmpBottomSac = _cursor.getDouble(_cursorIndexOfBottomSac)
            val _tmpDecoSac: Double
            _tmpDecoSac = _cursor.getDouble(_cursorIndexOfDecoSac)
            val _tmpGases: String?
            if (_cursor.isNull(_cursorIndexOfGases)) {
              _tmpGases = null
            } else {
              _tmpGases = _cursor.getString(_cursorIndexOfGases)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            _result = PresetEntity(_tmpId, _tmpName!!, _tmpAltitude, _tmpTemperature, _tmpBottomSac,
                _tmpDecoSac, _tmpGases!!, _tmpIsDefault, _tmpCreatedAt, _tmpUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getPresetById(id: Long): PresetEntity? {
    val _sql: String = "SELECT * FROM presets WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound on the caller's side before execute; the query itself runs later inside the
    // callable.
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PresetEntity?> {
      public override fun call(): PresetEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "altitude")
          val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "temperature")
          val _cursorIndexOfBottomSac: Int = getColumnIndexOrThrow(_cursor, "bottom_sac")
          val _cursorIndexOfDecoSac: Int = getColumnIndexOrThrow(_cursor, "deco_sac")
          val _cursorIndexOfGases: Int = getColumnIndexOrThrow(_cursor, "gases")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: PresetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpAltitude: Double
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude)
            val _tmpTemperature: Double
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
            val _tmpBottomSac: Double
            _tmpBottomSac = _cursor.getDouble(_cursorIndexOfBottomSac)
            val _tmpDecoSac: Double
            _tmpDecoSac = _cursor.getDouble(_cursorIndexOfDecoSac)
            val _tmpGases: String?
            if (_cursor.isNull(_cursorIndexOfGases)) {
              _tmpGases = null
            } else {
              _tmpGases = _cursor.getString(_cursorIndexOfGases)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            _result = PresetEntity(_tmpId, _tmpName!!, _tmpAltitude, _tmpTemperature, _tmpBottomSac,
                _tmpDecoSac, _tmpGases!!, _tmpIsDefault, _tmpCreatedAt, _tmpUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun setAsDefault(id: Long) {
    // Runs the interface's default implementation inside a database transaction,
    // reusing the transaction dispatcher when one is already active.
    __db.withTransaction { super@PresetDao_Impl.setAsDefault(id) }
  }

  public companion object {
    /**
     * Empty because every column maps directly to Long, Double, String or an integer flag, so no
     * type converters are needed.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
