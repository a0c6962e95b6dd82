/*
 * Room DAO for the remoteconfig table: getAll emits all rows once as an RxJava Single, while
 * update swaps the whole table for one row.
 */
package com.zennedex.egloo.domain.database.remoteconfig.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig
import io.reactivex.Single

@Dao
interface RemoteConfigDao {

    @Query("Select * from remoteconfig")
    fun getAll(): Single<List<RemoteConfig>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(remoteConfig: RemoteConfig)

    @Query("DELETE from remoteconfig")
    fun deleteAll()

    // Replaces the stored config with the given one
    @Transaction
    fun update(remoteConfig: RemoteConfig) {
        // Deleting first leaves at most one row, since REPLACE alone overwrites only a row with
        // the same key; @Transaction commits both steps together.
        deleteAll()
        insert(remoteConfig)
    }
}
