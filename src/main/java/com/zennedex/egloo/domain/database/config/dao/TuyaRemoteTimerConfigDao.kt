/*
 * Saves and lists remote timer settings through RxJava streams that run when subscribed.
 */
package com.zennedex.egloo.domain.database.config.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TuyaRemoteTimerConfigDao {

    /**
     * A row with the same primary key is replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(timerConfig : TuyaRemoteTimerConfig) : Completable

    /**
     * Returns every stored timer; an empty table gives an empty list, not an error.
     */
    @Query("select * from tuya_remote_timer_config")
    fun select() : Single<List<TuyaRemoteTimerConfig>>
}
