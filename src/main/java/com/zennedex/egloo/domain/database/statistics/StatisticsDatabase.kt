/*
 * Declares the Room database for the statistics store, holding only the mediaTraffic table with
 * StatisticsConverter registered for its enum columns; callers build it with create and reach rows
 * through mediaTrafficDao.
 */
package com.zennedex.egloo.domain.database.statistics

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic

@Database(entities = [MediaTraffic::class], version = 1, exportSchema = false)
@TypeConverters(value = [StatisticsConverter::class])
abstract class StatisticsDatabase : RoomDatabase() {
    companion object {
        /**
         * Each call builds a new instance over the same database file.
         */
        fun create(context: Context): StatisticsDatabase = Room.databaseBuilder(context, StatisticsDatabase::class.java, "database-statistics").build()
    }
    
    abstract fun mediaTrafficDao() : MediaTrafficDao
}
