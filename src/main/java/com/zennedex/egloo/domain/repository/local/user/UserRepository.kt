/*
 * Reactive contract for the locally stored user: store it, read it and clear it.
 */
package com.zennedex.egloo.domain.repository.local.user

import com.zennedex.egloo.core.model.User

import io.reactivex.Completable
import io.reactivex.Single

interface UserRepository {
    fun set(user: User): Completable
    fun get(): Single<User>
    fun clear(): Completable
}
