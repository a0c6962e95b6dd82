/*
 * Room database whose only table holds RemoteConfig rows; create() opens the file
 * database-remoteconfig, and callers reach the table through remoteConfigDao().
 */
package com.zennedex.egloo.domain.database.remoteconfig

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zennedex.egloo.domain.database.remoteconfig.dao.RemoteConfigDao
import com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig

@Database(entities = [RemoteConfig::class], version = 3, exportSchema = true)
abstract class RemoteConfigDatabase : RoomDatabase() {
    abstract fun remoteConfigDao(): RemoteConfigDao

    companion object {
        fun create(context: Context): RemoteConfigDatabase {
            // With no migration given, a change of schema version drops and rebuilds the tables,
            // so stored config is lost instead of the open failing.
            return Room.databaseBuilder(
                context,
                RemoteConfigDatabase::class.java,
                "database-remoteconfig"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
