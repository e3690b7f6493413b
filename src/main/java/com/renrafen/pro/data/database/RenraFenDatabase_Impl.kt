/*
 * Supplies the concrete database behind RenraFenDatabase. Its open helper runs a schema-version-2
 * delegate that creates the presets table and stores an identity hash. On open, the delegate
 * checks that the presets table matches the expected columns exactly, and before migrations it
 * drops FTS content-sync triggers. The invalidation tracker watches only presets. clearAllTables
 * deletes all preset rows and then compacts the file. The DAO is created lazily once and shared by
 * every presetDao call.
 */
package com.renrafen.pro.data.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import com.renrafen.pro.data.database.dao.PresetDao
import com.renrafen.pro.data.database.dao.PresetDao_Impl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * buildDatabase in RenraFenDatabase creates this class by reflection through its no-argument
 * constructor, so that constructor must stay public and parameterless.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class RenraFenDatabase_Impl : RenraFenDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so only one PresetDao_Impl is ever created, even when
   * several threads call presetDao at the same time.
   */
  private val _presetDao: Lazy<PresetDao> = lazy {
    PresetDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version number and the identity hash given at the end of this call describe the schema.
    // The same hash string is written into room_master_table on creation, and RoomOpenHelper
    // compares the stored value with it when the file is opened.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2)
        {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes this a no-op on an existing table. id is an auto-incremented key,
        // and is_default, created_at and updated_at are stored as INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `altitude` REAL NOT NULL, `temperature` REAL NOT NULL, `bottom_sac` REAL NOT NULL, `deco_sac` REAL NOT NULL, `gases` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 combined with INSERT OR REPLACE keeps room_master_table at exactly
        // one row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2b264ac86f6a618eab83720258ecdef')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only presets is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `presets`")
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

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            _iterator.next().javaClass
            throw ClassCastException()
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database is stored before the invalidation tracker is initialized on it. A null
        // or empty callback list passes the check below without effect.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            _iterator.next().javaClass
            throw ClassCastException()
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // 移除 FTS 內容同步觸發器
        val _triggers = buildList<String> {
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
            while (_cursor.moveToNext()) {
              add(_cursor.getString(0))
            }
          }
        }
        for (_triggerName in _triggers) {
          // Only triggers whose names start with this prefix are dropped; all other triggers
          // survive migration.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected layout of presets. true marks a column as NOT NULL, and the fourth argument is
        // the primary-key position, which is 1 only for id.
        val _columnsPresets: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsPresets.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPresets.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsPresets.put("altitude", TableInfo.Column("altitude", "REAL", true, 0, null, 1))
        _columnsPresets.put("temperature", TableInfo.Column("temperature", "REAL", true, 0, null, 1))
        _columnsPresets.put("bottom_sac", TableInfo.Column("bottom_sac", "REAL", true, 0, null, 1))
        _columnsPresets.put("deco_sac", TableInfo.Column("deco_sac", "REAL", true, 0, null, 1))
        _columnsPresets.put("gases", TableInfo.Column("gases", "TEXT", true, 0, null, 1))
        _columnsPresets.put("is_default", TableInfo.Column("is_default", "INTEGER", true, 0, null, 1))
        _columnsPresets.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
        _columnsPresets.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
        // No foreign keys or indices are expected, so an index present in the file makes the
        // comparison below fail.
        val _foreignKeysPresets: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPresets: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPresets: TableInfo = TableInfo("presets", _columnsPresets, _foreignKeysPresets, _indicesPresets)

        // 讀取資料庫中現有的 presets 表結構
        val _existingPresets: TableInfo = TableInfo.read(db, "presets")
        // Any difference in a column, key or index makes validation fail. The message shows both
        // the expected table and the table actually found.
        if (!_infoPresets.equals(_existingPresets)) {
          return RoomOpenHelper.ValidationResult(false, "presets(com.renrafen.pro.data.database.entity.PresetEntity).\n Expected:\n" + _infoPresets + "\n" + " Found:\n" + _existingPresets)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "f2b264ac86f6a618eab83720258ecdef")
    val _context: Context = config.context
    // The file name is fixed here and matches DATABASE_NAME in RenraFenDatabase; the name carried
    // in config is not read.
    val _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name("renrafen_database").callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_helperConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // With no shadow tables or views, only writes to presets notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "presets")
  }

  public override fun clearAllTables() {
    // Must be called off the main thread; the assertion throws otherwise.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `presets`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction is ended even if the DELETE throws. A full WAL checkpoint is then forced,
      // and VACUUM runs only when no outer transaction is still open, because SQLite rejects
      // VACUUM inside a transaction.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Converter classes are keyed by DAO interface, and only PresetDao is listed.
    _typeConvertersMap.put(PresetDao::class.java, PresetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Returns an empty set, so no auto-migration specs are required.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list, so no auto-migrations exist and the spec map passed in is unused.
    val _autoMigrations: MutableList<Migration> = java.util.ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Every call returns the one DAO built on first access by the lazy above.
   */
  public override fun presetDao(): PresetDao = _presetDao.value
}
