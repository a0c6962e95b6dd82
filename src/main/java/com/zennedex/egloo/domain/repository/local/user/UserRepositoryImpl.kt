/*
 * Stores a user by deleting before inserting, while reads and clears go straight to the DAO.
 */
package com.zennedex.egloo.domain.repository.local.user

import com.zennedex.egloo.core.model.User
import com.zennedex.egloo.domain.database.user.dao.UserDao

import io.reactivex.Completable
import io.reactivex.Single

class UserRepositoryImpl(private val userDB: UserDao) : UserRepository {
    override fun get(): Single<User> {
        return userDB.select()
    }

    override fun set(user: User): Completable {
        // andThen subscribes to the insert only after the delete completes, so a failed delete
        // means the insert never runs.
        return userDB.delete()
            .andThen(userDB.insert(user))
    }

    override fun clear(): Completable {
        return userDB.delete()
    }

}
