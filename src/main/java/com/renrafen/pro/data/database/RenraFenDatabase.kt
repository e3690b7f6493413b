/*
 * Provides one process-wide database instance with a single DAO. The instance is built on first
 * request from a hand-assembled Room configuration. The journal mode is picked from the device's
 * memory class. The concrete class is found by a reflection-derived "_Impl" name and constructed
 * through its no-argument constructor. It is then initialized with the configuration before being
 * returned. Later calls to getInstance return the cached instance without rebuilding.
 */
package com.renrafen.pro.data.database

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.renrafen.pro.data.database.dao.PresetDao

/**
 * 主資料庫類
 * 使用單例模式，確保整個應用只有一個資料庫實例
 */
abstract class RenraFenDatabase : RoomDatabase() {
    // 只有 PresetDao 是使用中的 DAO
    abstract fun presetDao(): PresetDao
    
    companion object {
        private const val DATABASE_NAME = "renrafen_database"
        
        @Volatile
        private var INSTANCE: RenraFenDatabase? = null
        
        /**
         * 獲取資料庫實例
         */
        fun getInstance(context: Context): RenraFenDatabase {
            // Double-checked locking. The first check avoids the lock once the instance exists,
            // and the second check inside the lock stops two threads from both building a
            // database. The context only matters on the first call; after that it is ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
        
        /**
         * 建構資料庫
         */
        private fun buildDatabase(context: Context): RenraFenDatabase {
            val applicationContext = context.applicationContext
            if (DATABASE_NAME.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            val migrationContainer = RoomDatabase.MigrationContainer()
            val openHelperFactory = FrameworkSQLiteOpenHelperFactory()

            // 低記憶體裝置使用 TRUNCATE，其餘使用 WAL
            val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // WAL is used only when the ActivityManager service is available and the device is not
            // low-RAM. A null service also falls back to TRUNCATE.
            val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            } else {
                RoomDatabase.JournalMode.TRUNCATE
            }
            // The migration container is empty and the callback list is empty, so the
            // configuration registers no migrations and no open callbacks. Both the query work and
            // the transaction work run on the IO thread executor.
            val configuration = DatabaseConfiguration(
                applicationContext,
                DATABASE_NAME,
                openHelperFactory,
                migrationContainer,
                ArrayList<RoomDatabase.Callback>(),
                false,
                journalMode,
                ArchTaskExecutor.getIOThreadExecutor(),
                ArchTaskExecutor.getIOThreadExecutor(),
                // The app runs in one process, so no multi-instance invalidation service is bound.
                null,
                true,
                false,
                LinkedHashSet<Int>(),
                null,
                null,
                null,
                null,
                ArrayList<Any>(),
                ArrayList()
            )

            // 以反射載入 Room 產生的 _Impl 實作類別
            val fullPackage = RenraFenDatabase::class.java.getPackage()!!.name
            // Example: package "com.renrafen.pro.data.database" and canonical name
            // "com.renrafen.pro.data.database.RenraFenDatabase" give "RenraFenDatabase" after the cut,
            // then "RenraFenDatabase_Impl". A nested class "Outer.Inner" would become
            // "Outer_Inner_Impl".
            var canonicalName = RenraFenDatabase::class.java.canonicalName!!
            if (fullPackage.isNotEmpty()) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            val implName = canonicalName.replace('.', '_') + "_Impl"
            // The class is loaded with static initialization through this class's own loader and
            // created with its no-argument constructor. Each of the three caught failures is
            // rethrown as a RuntimeException that names the database class, without the original
            // cause attached. Other reflection errors, such as a missing constructor, propagate
            // unchanged.
            val instance: Any = try {
                Class.forName(
                    if (fullPackage.isEmpty()) implName else "$fullPackage.$implName",
                    true,
                    RenraFenDatabase::class.java.classLoader
                ).getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "Cannot find implementation for " + RenraFenDatabase::class.java.canonicalName + ". " + implName + " does not exist"
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Cannot access the constructor " + RenraFenDatabase::class.java.canonicalName
                )
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to create an instance of " + RenraFenDatabase::class.java.canonicalName
                )
            }
            val database = instance as RoomDatabase
            // init hands the configuration to the new instance.
            // RenraFenDatabase_Impl.createOpenHelper builds its open helper from that
            // configuration, so init must run before the instance is returned or used.
            database.init(configuration)
            return database as RenraFenDatabase
        }
    }
}
