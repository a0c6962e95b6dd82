/*
 * Room database that persists button layouts keyed by email and camera id, and remote timer
 * settings. Callers get it through create, which registers the 1-to-2 migration and otherwise
 * allows destructive rebuilds. The DAO getters give the only access to both tables, and
 * ConfigConverter turns the layout's button-type lists into text columns.
 */
package com.zennedex.egloo.domain.database.config

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zennedex.egloo.core.model.ButtonLayoutConfig
import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao

/**
 * Bumping version without a matching Migration triggers the destructive fallback set in create,
 * dropping all saved layouts and timers.
 */
@Database(
    entities = [
        ButtonLayoutConfig::class,
        TuyaRemoteTimerConfig::class
    ],
    version = 2
)
@TypeConverters(ConfigConverter::class)
abstract class ConfigDatabase : RoomDatabase() {
    abstract fun buttonLayoutConfigDao(): ButtonLayoutConfigDao
    abstract fun tuyaRemoteTimerConfig(): TuyaRemoteTimerConfigDao

    companion object {
        /**
         * Room checks the migrated schema against the ButtonLayoutConfig entity afterwards, so
         * these column names, types, NOT NULL flags and the composite key must match it exactly.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //
                // 버튼 레이아웃 영속
                //
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS button_layout_config (" +
                            "email TEXT NOT NULL, " +
                            "cam_id INTEGER NOT NULL, " +
                            "display_group TEXT NOT NULL, " +
                            "not_used_group TEXT NOT NULL, " +
                            "PRIMARY KEY(email, cam_id)" +
                            ")"
                )
            }
        }

        /**
         * Each call builds a new database instance on the "database-config" file.
         * fallbackToDestructiveMigration applies only to version steps that have no registered
         * migration.
         */
        fun create(context: Context): ConfigDatabase {
            return Room.databaseBuilder(
                context,
                ConfigDatabase::class.java,
                "database-config"
            ).addMigrations(MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
