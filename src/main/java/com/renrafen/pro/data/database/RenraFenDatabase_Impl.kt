package com.renrafen.pro.data.database

import android.content.Context
import androidx.room.I_2
import androidx.room.InvalidationTracker
import androidx.room.J_2
import androidx.room.K_2
import androidx.room.i_2
import com.renrafen.pro.data.database.dao.PresetDao
import com.renrafen.pro.data.database.dao.PresetDao_Impl
import com.google.crypto.tink.shaded.protobuf.e_2
import config.DatabaseConfig
import platform.PlatformOpenHelper
import schema.ColumnInfo
import schema.ForeignKeyInfo
import schema.ForeignKeySequence
import schema.IndexInfo
import schema.TableSchema
import sqlite.SqlDatabase
import sqlite.SqlOpenHelper

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class RenraFenDatabase_Impl : RenraFenDatabase() {
  /**
   * The DAO is built once, on the first presetDao() call. Kotlin's default lazy is synchronized,
   * so concurrent callers share one instance.
   */
  private val _presetDao: Lazy<PresetDao> = lazy {
    PresetDao_Impl(this)
  }

  public override fun createOpenHelper(config: i_2): SqlOpenHelper {
    val _openCallback: K_2 = K_2(config, object : I_2(2)
        {
      public override fun createAllTables(db: SqlDatabase) {
        // These columns must match the expected schema in onValidateSchema. Changing one without
        // the other makes validation fail.
        db.execSql("CREATE TABLE IF NOT EXISTS `presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `altitude` REAL NOT NULL, `temperature` REAL NOT NULL, `bottom_sac` REAL NOT NULL, `deco_sac` REAL NOT NULL, `gases` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)")
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE on the fixed id keeps a single row even if this runs against an existing
        // table.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2b264ac86f6a618eab83720258ecdef')")
      }

      public override fun dropAllTables(db: SqlDatabase) {
        db.execSql("DROP TABLE IF EXISTS `presets`")
        // 此建置中沒有可用的回呼型別，任何已註冊的回呼都會導致轉型失敗
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            _iterator.next().javaClass
            throw ClassCastException()
          }
        }
      }

      public override fun onCreate(db: SqlDatabase) {
        val _callbacks = mCallbacks
        // As in dropAllTables, any registered callback makes creation throw.
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            _iterator.next().javaClass
            throw ClassCastException()
          }
        }
      }

      public override fun onOpen(db: SqlDatabase) {
        // mDatabase is set before the invalidation tracker is initialized with the same
        // connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        // As in dropAllTables, any registered callback makes opening throw.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            _iterator.next().javaClass
            throw ClassCastException()
          }
        }
      }

      public override fun onPreMigrate(db: SqlDatabase) {
        // 移除 FTS 內容同步觸發器
        val _triggers = buildList<String> {
          // All trigger names are read before any are dropped, so the cursor is never read while
          // the schema is changing.
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
            while (_cursor.moveToNext()) {
              add(_cursor.getString(0))
            }
          }
        }
        for (_triggerName in _triggers) {
          // Only triggers with this prefix are dropped; all other triggers are left in place.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            db.execSql("DROP TRIGGER IF EXISTS " + _triggerName)
          }
        }
      }

      public override fun onPostMigrate(db: SqlDatabase) {
      }

      public override fun onValidateSchema(db: SqlDatabase): J_2 {
        val _columnsPresets: MutableMap<String, ColumnInfo> = HashMap<String, ColumnInfo>(10)
        // id is the only column with primary-key position 1. All other columns have position 0,
        // and none has a default, matching CREATE TABLE.
        _columnsPresets.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
        _columnsPresets.put("name", ColumnInfo("name", "TEXT", true, 0, null, 1))
        _columnsPresets.put("altitude", ColumnInfo("altitude", "REAL", true, 0, null, 1))
        _columnsPresets.put("temperature", ColumnInfo("temperature", "REAL", true, 0, null, 1))
        _columnsPresets.put("bottom_sac", ColumnInfo("bottom_sac", "REAL", true, 0, null, 1))
        _columnsPresets.put("deco_sac", ColumnInfo("deco_sac", "REAL", true, 0, null, 1))
        _columnsPresets.put("gases", ColumnInfo("gases", "TEXT", true, 0, null, 1))
        _columnsPresets.put("is_default", ColumnInfo("is_default", "INTEGER", true, 0, null, 1))
        _columnsPresets.put("created_at", ColumnInfo("created_at", "INTEGER", true, 0, null, 1))
        _columnsPresets.put("updated_at", ColumnInfo("updated_at", "INTEGER", true, 0, null, 1))
        val _foreignKeysPresets: MutableSet<ForeignKeyInfo> = HashSet<ForeignKeyInfo>(0)
        val _indicesPresets: MutableSet<IndexInfo> = HashSet<IndexInfo>(0)
        val _infoPresets: TableSchema = TableSchema(_columnsPresets, _foreignKeysPresets, _indicesPresets)

        // 讀取資料庫中現有的 presets 表結構
        val _existingColumns: Map<String, ColumnInfo> = db.query("PRAGMA table_info(`presets`)").use { _cursor ->
          if (_cursor.columnCount <= 0) {
            // A missing table returns no columns. The resulting empty map then fails the
            // comparison below.
            emptyMap<String, ColumnInfo>()
          } else {
            val _nameIndex = _cursor.getColumnIndex("name")
            val _typeIndex = _cursor.getColumnIndex("type")
            val _notNullIndex = _cursor.getColumnIndex("notnull")
            val _pkIndex = _cursor.getColumnIndex("pk")
            val _defaultValueIndex = _cursor.getColumnIndex("dflt_value")
            buildMap<String, ColumnInfo> {
              while (_cursor.moveToNext()) {
                val _name = _cursor.getString(_nameIndex)
                val _type = _cursor.getString(_typeIndex)
                val _notNull = _cursor.getInt(_notNullIndex) != 0
                val _primaryKeyPosition = _cursor.getInt(_pkIndex)
                // A column without a default gives null here, matching the expected null.
                val _defaultValue = _cursor.getString(_defaultValueIndex)
                put(_name, ColumnInfo(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2))
              }
            }
          }
        }

        val _existingForeignKeys: Set<ForeignKeyInfo> = db.query("PRAGMA foreign_key_list(`presets`)").use { _cursor ->
          val _idIndex = _cursor.getColumnIndex("id")
          val _seqIndex = _cursor.getColumnIndex("seq")
          val _tableIndex = _cursor.getColumnIndex("table")
          val _onDeleteIndex = _cursor.getColumnIndex("on_delete")
          val _onUpdateIndex = _cursor.getColumnIndex("on_update")
          // The whole cursor is read for key sequences first, then rewound to before the first row
          // so the loop below starts at row one.
          val _sequences: Iterable<*> = e_2.w0(_cursor)
          _cursor.moveToPosition(-1)
          buildSet<ForeignKeyInfo> {
            while (_cursor.moveToNext()) {
              // 每個外鍵只處理 seq 為 0 的第一列
              if (_cursor.getInt(_seqIndex) != 0) {
                continue
              }
              val _id = _cursor.getInt(_idIndex)
              val _fromColumns = ArrayList<String>()
              val _toColumns = ArrayList<String>()
              val _matching = ArrayList<ForeignKeySequence>()
              // Collects every column pair of a multi-column key in cursor order, so from and to
              // columns stay aligned.
              for (_item in _sequences) {
                if ((_item as ForeignKeySequence).id == _id) {
                  _matching.add(_item)
                }
              }
              for (_sequence in _matching) {
                _fromColumns.add(_sequence.fromColumn)
                _toColumns.add(_sequence.toColumn)
              }
              val _table = _cursor.getString(_tableIndex)
              val _onDelete = _cursor.getString(_onDeleteIndex)
              val _onUpdate = _cursor.getString(_onUpdateIndex)
              add(ForeignKeyInfo(_table, _onDelete, _onUpdate, _fromColumns, _toColumns))
            }
          }
        }

        val _existingIndices: Set<IndexInfo>? = db.query("PRAGMA index_list(`presets`)").use { _cursor ->
          val _nameIndex = _cursor.getColumnIndex("name")
          val _originIndex = _cursor.getColumnIndex("origin")
          val _uniqueIndex = _cursor.getColumnIndex("unique")
          // If any required column is missing, the result is null rather than an empty set.
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            null
          } else {
            var _incomplete = false
            val _found = buildSet<IndexInfo> {
              while (_cursor.moveToNext()) {
                // 只比對由 CREATE INDEX 建立的索引
                if ("c" != _cursor.getString(_originIndex)) {
                  continue
                }
                val _name = _cursor.getString(_nameIndex)
                val _unique = _cursor.getInt(_uniqueIndex) == 1
                val _index = e_2.x0(db, _name, _unique)
                if (_index == null) {
                  // Stops at the first index whose details cannot be read. The whole set becomes
                  // null instead of a partial set.
                  _incomplete = true
                  break
                }
                add(_index)
              }
            }
            if (_incomplete) null else _found
          }
        }

        val _existingPresets: TableSchema = TableSchema(_existingColumns, _existingForeignKeys, _existingIndices)
        // On mismatch, validation fails with the expected and found schemas in the message.
        if (!_infoPresets.equals(_existingPresets)) {
          return J_2("presets(com.renrafen.pro.data.database.entity.PresetEntity).\n Expected:\n" + _infoPresets + "\n" + " Found:\n" + _existingPresets, false)
        }
        return J_2(null, true)
      }
    })
    val _context: Context = config.a
    DatabaseConfig(_context, "renrafen_database", _openCallback)
    return PlatformOpenHelper(_context, "renrafen_database", _openCallback)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "presets")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread()
    val _db: SqlDatabase = super.openHelper.openWritableDatabase()
    try {
      super.beginTransaction()
      _db.execSql("DELETE FROM `presets`")
      super.setTransactionSuccessful()
    } finally {
      // The checkpoint and VACUUM run in finally, so they also run when the delete fails. SQLite
      // rejects VACUUM inside a transaction, hence the check.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSql("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(PresetDao::class.java, PresetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = java.util.ArrayList<Any>()
    return _autoMigrations
  }

  public override fun presetDao(): PresetDao = _presetDao.value
}
