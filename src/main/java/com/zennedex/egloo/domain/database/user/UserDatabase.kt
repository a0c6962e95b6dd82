/*
 * Room database over the User entity, reached through userDao; create opens the on-device file
 * user.db.
 */
package com.zennedex.egloo.domain.database.user

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zennedex.egloo.core.model.User
import com.zennedex.egloo.domain.database.user.dao.UserDao

@Database(
    entities = [User::class],
    version = 1
)
abstract class UserDatabase: RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        fun create(context: Context): UserDatabase {
            val databaseBuilder = Room.databaseBuilder(
                context,
                UserDatabase::class.java,
                "user.db"
            )
            // The file is seeded from the bundled asset on first open, and a version change with
            // no migration wipes the data instead of throwing.
            return databaseBuilder.createFromAsset(
                "database/user.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
