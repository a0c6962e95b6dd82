/*
 * Runs the login screen as a Flutter page inside a native activity, talking to it over one method
 * channel named after the page. The Flutter side first calls loadData for saved preferences and
 * launch arguments, then sends login or registerMaster requests, which run as Rx use cases on the
 * io scheduler and answer back on the UI thread, or goToPage requests that open native screens.
 * The login reason passed in the intent is kept in argNeedLoginType and handed to Flutter only
 * once. Every onStart resets the network client and clears the token, and onDestroy disposes all
 * pending subscriptions.
 */
package com.zennedex.egloo.page.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zennedex.egloo.activity.SecuritySetupActivity
import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.token.ClearTokenUseCase
import com.zennedex.egloo.domain.usecase.user.LoginUseCase
import com.zennedex.egloo.domain.usecase.user.auth.RegisterMasterUseCase
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.findpwd.FindPwActivity
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.login.notice.LoginNoticeActivity
import com.zennedex.egloo.page.security.requestallowsub.SecurityRequestAllowSubActivity
import com.zennedex.egloo.page.signup.SignUpActivity
import com.zennedex.egloo.revision.domain.app.ResetNetworkClientUseCase
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import org.koin.android.ext.android.inject
import timber.log.Timber

class LoginActivity : BaseFlutterActivity(false) {
    override fun getPageName(): String = "LoginPage"

    /**
     * The only channel takes the page name, so the Flutter side must open a channel called
     * "LoginPage".
     */
    override fun getMethodChannelNames(): List<String> = listOf(pageName)

    companion object {
        private const val ARG_TRY_AUTO_LOGIN = "ARG_TRY_AUTO_LOGIN"
        private const val ARG_NEED_LOGIN_TYPE = "ARG_NEED_LOGIN_TYPE"

        // Both starters call NeedLoginBus.init before launching, and CLEAR_TOP removes any
        // activities stacked above an existing LoginActivity in the task.
        fun start(context: Context, tryAutoLogin: Boolean) {
            NeedLoginBus.init()
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra(ARG_TRY_AUTO_LOGIN, tryAutoLogin)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }

        // This variant never tries auto login and carries the reason for the login as a
        // serializable extra.
        fun start(context: Context, needLoginType: NeedLoginBus.NeedLoginType) {
            NeedLoginBus.init()
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra(ARG_TRY_AUTO_LOGIN, false)
                putExtra(ARG_NEED_LOGIN_TYPE, needLoginType)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val pref by inject<PreferencesRepository>()
    private val resetNetworkClientUseCase by inject<ResetNetworkClientUseCase>()
    private val loginUseCase by inject<LoginUseCase>()
    private val registerMasterUseCase by inject<RegisterMasterUseCase>()
    private val clearTokenUseCase by inject<ClearTokenUseCase>()
    /**
     * Read on first use and then cached, so once read, a later intent cannot change it.
     */
    private val argTryAutoLogin: Boolean by lazy { intent.getBooleanExtra(ARG_TRY_AUTO_LOGIN, false) }
    private var argNeedLoginType: NeedLoginBus.NeedLoginType = NeedLoginBus.NeedLoginType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra casts to null and falls back to NONE, which is the case for every launch
        // through the tryAutoLogin starter.
        argNeedLoginType = intent.getSerializableExtra(ARG_NEED_LOGIN_TYPE) as NeedLoginBus.NeedLoginType?
            ?: NeedLoginBus.NeedLoginType.NONE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Refreshes the reason when an existing instance is brought back, so the next loadData
        // reports the new one.
        argNeedLoginType = intent.getSerializableExtra(ARG_NEED_LOGIN_TYPE) as NeedLoginBus.NeedLoginType?
            ?: NeedLoginBus.NeedLoginType.NONE
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, including on return from the sign-up or
        // password screens, so the token is cleared again each time.
        resetNetworkClientUseCase.invoke()
        clearTokenUseCase.invoke()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels in-flight login or register calls so their callbacks do not answer Flutter after
        // the screen is gone.
        compositeDisposable.dispose()
    }

    override fun handleMethodChannelCallHandler(
        channelIndex: Int,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // The base handler sees every call first, and the dispatch below still handles the same
        // call; unknown method names are answered with notImplemented.
        super.handleMethodChannelCallHandler(channelIndex, call, result)

        when (call.method) {
            "loadData" -> handleLoadData(result)
            "login" -> handleLogin(call, result)
            "registerMaster" -> handleRegisterMaster(call, result)
            "goToPage" -> {
                when (call.argument<String>("pageName")) {
                    "signUpPage" -> {
                        SignUpActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "homePage" -> {
                        HomeActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "noticePage" -> {
                        // If any of the three notice arguments is missing, the call answers
                        // invalidArguments and the notice screen is not opened.
                        val noticeId = call.argument<Int>("notice_id")
                            ?: return FlutterUtils.errorInvalidArguments(call, result)
                        val noticeTitle = call.argument<String>("notice_title")
                            ?: return FlutterUtils.errorInvalidArguments(call, result)
                        val noticeUrl = call.argument<String>("notice_url")
                            ?: return FlutterUtils.errorInvalidArguments(call, result)
                        LoginNoticeActivity.start(
                            this,
                            noticeId,
                            noticeTitle,
                            noticeUrl
                        )
                        FlutterUtils.success(result)
                    }
                    "registerMaster" -> {
                        SecuritySetupActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "findPwPage" -> {
                        FindPwActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "requestSecurityAllowSubPage" -> {
                        val email = call.argument<String>("email")
                            ?: return FlutterUtils.errorInvalidArguments(call, result)
                        SecurityRequestAllowSubActivity.start(this, email)
                        FlutterUtils.success(result)
                    }
                    else -> FlutterUtils.notImplemented(result)
                }
            }

            "changeServer" -> {
                // The server name is uppercased with the default locale, for example "dev" becomes
                // "DEV", and the network client is rebuilt for that server; a missing argument is
                // answered as not implemented rather than invalid.
                val server = call.argument<String>("server")?.uppercase(Locale.getDefault()) ?: return FlutterUtils.notImplemented(result)
                resetNetworkClientUseCase.invoke(server)
                FlutterUtils.success(result)
            }

            "exit" -> {
                // app 종료 함수
                this.moveTaskToBack(true);        // 태스크를 백그라운드로 이동
                this.finishAffinity();            // 액티비티 종료 + 태스크 리스트에서 지우기
                android.os.Process.killProcess(android.os.Process.myPid());    // 앱 프로세스 종료
            }

            else -> FlutterUtils.notImplemented(result)
        }
    }

    private fun handleLoadData(result: MethodChannel.Result) {
        // Sends the enum position as an int, so the Flutter side depends on the declaration order,
        // and resetting to NONE right after means a second loadData reports NONE's ordinal.
        val needLoginType = argNeedLoginType.ordinal
        argNeedLoginType = NeedLoginBus.NeedLoginType.NONE
        FlutterUtils.success(
            result, mapOf(
                "savedEmail" to pref.savedEmail,
                "savedPassword" to pref.savedPwd,
                "checkSaveEmail" to pref.checkedSaveEmail,
                "checkAutoLogin" to pref.checkedAutoLogin,
                "server" to pref.accpVendor,
                "checkedNoticeLastIndex" to pref.checkedNoticeNotShowLastIndex,
                "tryAutoLogin" to argTryAutoLogin,
                "needLoginType" to needLoginType
            )
        )
    }

    private fun handleRegisterMaster(call: MethodCall, result: MethodChannel.Result) {
        val email = call.argument<String>("email")
            ?: return FlutterUtils.errorInvalidArguments(call, result)
        // Runs on the io scheduler and answers on the UI thread; a failure is logged and passed to
        // Flutter as an error.
        registerMasterUseCase.invoke(email)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                FlutterUtils.success(result)
            }, {
                Timber.e(it)
                FlutterUtils.error(result, it)
            })
            .addTo(compositeDisposable)
    }

    private fun handleLogin(call: MethodCall, result: MethodChannel.Result) {
        val email = call.argument<String>("email")
            ?: return FlutterUtils.errorInvalidArguments(call, result)
        val password = call.argument<String>("password")
            ?: return FlutterUtils.errorInvalidArguments(call, result)

        val checkAutoLogin = call.argument<Boolean>("checkAutoLogin")
            ?: return FlutterUtils.errorInvalidArguments(call, result)
        val checkSaveEmail = call.argument<Boolean>("checkSaveEmail")
            ?: return FlutterUtils.errorInvalidArguments(call, result)

        // These preferences are saved before the request is sent, so they are kept even if login
        // fails; the password is kept only when auto login is checked, otherwise an empty string
        // is stored.
        pref.savedEmail = email
        pref.savedPwd = if (checkAutoLogin) password else ""
        pref.checkedAutoLogin = checkAutoLogin
        pref.checkedSaveEmail = checkSaveEmail

        // Same threading as registerMaster, and the subscription is added to compositeDisposable
        // so onDestroy can cancel it.
        loginUseCase.invoke(email, password, false)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                FlutterUtils.success(result)
            }, {
                Timber.e(it)
                FlutterUtils.error(result, it)
            })
            .addTo(compositeDisposable)
    }
}
