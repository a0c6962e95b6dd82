/*
 * Logs a user in from the stored user or from the server, then saves the tokens and server
 * settings that come back. Credentials go to preferences first, and the remaining steps run after
 * the switch to the io scheduler. If reading or converting the stored user fails for any reason,
 * stored devices and the user are cleared and accp.login is called instead. The login data then
 * sets both tokens, server info, preferences and the Crashlytics user id, and is merged with the
 * request into the stored user.
 */
package com.zennedex.egloo.domain.usecase.user

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.model.User
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import com.zennedex.egloo.domain.repository.local.user.UserRepository
import com.zennedex.egloo.domain.usecase.token.SetAccpTokenUseCase
import com.zennedex.egloo.domain.usecase.token.SetSvcpTokenUseCase
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.dsl.module

class LoginUseCase(
    private val di: DeviceInfoProvider,
    private val pref: PreferencesRepository,
    private val accp: AccpRepository,
    private val svcp: SvcpRepository,
    private val setAccpTokenUseCase: SetAccpTokenUseCase,
    private val setSvcpTokenUseCase: SetSvcpTokenUseCase,
    private val deviceDB: DeviceRepository,
    private val userDB: UserRepository,
) {
    companion object {
        val modules = module {
            factory { LoginUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
        }
    }

    operator fun invoke(email: String, pwd: String, useDB: Boolean): Completable {
        // The request is built as soon as invoke is called, not on subscribe, so the hardware id,
        // advertising id and push token are read at call time.
        val request = AccpRequest.Login(email, pwd, di.getHardwareId(), pref.advertisingId, AccpRequest.DeviceInfo(di.generateInfoText(), pref.pushToken, true))

        return Single.just(Unit)
            .map {
                pref.loginEmail = email.trim()
                pref.loginPwd = pwd
            }
            .observeOn(SchedulersHelper.io())
            // Without the cached user, drop it so the server login below is used
            .flatMapCompletable { if (!useDB) userDB.clear() else Completable.complete() }

            .andThen(
                userDB.get()
                    .map { it.makeAccpResponseLoginInfo2(request) }
                    // No cached user: clear local data and log in at the server
                    .onErrorResumeNext {
                        deviceDB.clearDevices()
                            .andThen(userDB.clear())
                            .andThen(accp.login(request))
                    }
            )

            .map { data ->
                val svcpTokenExpire = DateUtils.parseToMillis(data.eglooTokenInfo.svcpToken.expire)
                // Both expiry strings become epoch millis through DateUtils before they are
                // wrapped in Token objects for the token use cases.
                val accpTokenExpire = DateUtils.parseToMillis(data.eglooTokenInfo.accpToken.expire)
                val accpToken = Token(data.eglooTokenInfo.accpToken.token, accpTokenExpire)
                val svcpToken = Token(data.eglooTokenInfo.svcpToken.token, svcpTokenExpire)

                setAccpTokenUseCase(accpToken)
                setSvcpTokenUseCase(svcpToken)

                svcp.setServerInfo(data.eglooLoginInfo.vendor, data.eglooLoginInfo.svcpEndpoint)
                pref.svcpUrl = data.eglooLoginInfo.svcpEndpoint
                pref.mqttUrl = data.eglooLoginInfo.mqttUrl
                pref.loginAuth = data.eglooTokenInfo.deviceAuth
                pref.svcpVendor = data.eglooLoginInfo.vendor

                // Missing enable flag counts as enabled
                pref.tuyaLoginInfo = if (data.tuyaLoginInfo?.enable != false) data.tuyaLoginInfo else null

                FirebaseCrashlytics.getInstance().setUserId("${data.eglooLoginInfo.vendor}_${pref.loginEmail}")
                // The data is passed on unchanged so the last step can merge it with the request
                // into the stored user.
                data
            }

            .flatMapCompletable { userDB.set(User.merge(request, it)) }
    }
}
