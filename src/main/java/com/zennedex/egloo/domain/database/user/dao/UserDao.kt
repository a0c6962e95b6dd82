/*
 * Rx-returning Room access to the user table: insert overwrites a row with a clashing key, select
 * emits one user, delete clears every row.
 */
package com.zennedex.egloo.domain.database.user.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennedex.egloo.core.model.User
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User): Completable

    /**
     * Room makes this Single fail with EmptyResultSetException when the table has no rows.
     */
    @Query("SELECT * FROM user")
    fun select(): Single<User>

    @Query("DELETE FROM user")
    fun delete(): Completable
}
