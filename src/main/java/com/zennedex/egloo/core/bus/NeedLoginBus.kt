/*
 * Keeps the latest need-login reason in needLoginType and pushes each new reason through a
 * PublishSubject; init resets the stored state to NONE.
 */
package com.zennedex.egloo.core.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object NeedLoginBus {

    var needLoginType: NeedLoginType = NeedLoginType.INVALID
        private set
    private val bus = PublishSubject.create<NeedLoginType>()

    enum class NeedLoginType {
        INVALID,// 第一次啟動
        NONE,// 登入後回復的值
        TOKEN_EXPIRED,
        SHARED_CHANGE,  // 共用權限危險狀態
        DEVICE_AUTH_CHANGE, // 裝置權限危險狀態
        ERROR, // 其餘未定義錯誤
        ERROR_MQTT
    }

    fun notifyNeedLogin(type: NeedLoginType) {
        needLoginType = type
        bus.onNext(type)
    }

    fun toObservable(): Observable<NeedLoginType> {
        // In any state other than NONE, a subscriber gets only the stored type and then
        // completion, with no later events. In NONE it gets live events, and the subject replays
        // nothing.
        return when (needLoginType) {
            NeedLoginType.NONE -> bus
            else -> Observable.just(needLoginType)
        }
    }

    /**
     * 重設為 NONE
     */
    fun init() {
        needLoginType = NeedLoginType.NONE
    }
}
