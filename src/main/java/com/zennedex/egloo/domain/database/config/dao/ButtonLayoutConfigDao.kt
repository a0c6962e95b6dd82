/*
 * Reads and writes button layouts, one row per email and camera id pair, as RxJava streams that do
 * nothing until subscribed.
 */
package com.zennedex.egloo.domain.database.config.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennedex.egloo.core.model.ButtonLayoutConfig
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ButtonLayoutConfigDao {

    /**
     * REPLACE overwrites an existing row with the same email and cam_id, which is how a changed
     * layout is saved.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config : ButtonLayoutConfig) : Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config : List<ButtonLayoutConfig>) : Completable

    /**
     * With no matching row the Single fails with an error instead of emitting.
     */
    @Query("select * from button_layout_config where email=:email and cam_id=:camId")
    fun select(email : String, camId : Int) : Single<ButtonLayoutConfig>
}
