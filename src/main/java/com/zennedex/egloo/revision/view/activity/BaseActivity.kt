/*
 * Base activity for data-binding screens. It inflates the subclass's layout into viewDataBinding,
 * and while resumed it listens on NeedLoginBus and opens LoginActivity when that bus emits.
 * Runtime permission checks and error dialogs both go through OkDialogFragment. Each dialog
 * carries a tag, and onDialogOkClick uses that tag to decide what OK does: request the permissions
 * stored in the dialog's PermissionRequest, or finish and go to login after an HTTP 401/410. The
 * remaining members are thin wrappers over the injected preferences and device info, LocalData
 * flags, window flags and two screen broadcast receivers.
 */
package com.zennedex.egloo.revision.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.CheckResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zennedex.egloo.R
import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.domain.old.LocalData
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService
import com.zennedex.egloo.revision.tuya.device.viewer.floating.TuyaFloatingLiveService
import com.zennedex.egloo.revision.receiver.DetectBgReceiver
import com.zennedex.egloo.revision.receiver.ScreenOffReceiver
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import io.reactivex.disposables.Disposable
import java.io.Serializable
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * T is the generated binding type for layoutResourceId. The class implements OkDialogListener, so
 * OK clicks on OkDialogFragments shown from this activity come back to onDialogOkClick.
 */
abstract class BaseActivity<T: ViewDataBinding> : AppCompatActivity(), OkDialogFragment.OkDialogListener {
    companion object {
        /**
         * Tags given to the dialogs for HTTP 401 and 410. onDialogOkClick treats both tags the
         * same way: finish this activity, then start login.
         */
        private const val OK_DIALOG_TAG_GLOBAL_401: String = "OkDialogFragment_Global401"
        private const val OK_DIALOG_TAG_GLOBAL_410: String = "OkDialogFragment_Global410"
    }

    private val pref: PreferencesRepository by inject()
    private val device: DeviceInfoProvider by inject()

    /**
     * There is at most one live subscription. It is created in onResume and disposed in onPause
     * and before each new subscribe.
     */
    private var needLoginTask: Disposable? = null

    /**
     * Assigned in onCreate, so subclasses must call super.onCreate before they use it, or the
     * lateinit access throws.
     */
    lateinit var viewDataBinding: T
    /**
     * Read inside onCreate, so it must already return a data-binding layout id when super.onCreate
     * runs.
     */
    abstract val layoutResourceId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("ActivityLifecycle").i("onCreate() ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this@BaseActivity, layoutResourceId)
    }

    override fun onResume() {
        Timber.tag("ActivityLifecycle").i("onResume() ${javaClass.simpleName}")
        FloatingLiveService.stop(this) // 혹시라도 잘 못 실행된 게 있으면 꺼지도록 한다.
        TuyaFloatingLiveService.stop(this) // 혹시라도 잘 못 실행된 게 있으면 꺼지도록 한다.
        super.onResume()

        Timber.tag("needLoginCheck").i(NeedLoginBus.needLoginType.toString())

        // Disposing first means a second onResume without an onPause cannot leave two subscribers
        // that would each start LoginActivity.
        needLoginTask?.dispose()
        // Only the activity between onResume and onPause reacts to the bus, so one login screen is
        // opened per emission, not one per activity in the back stack.
        needLoginTask = NeedLoginBus.toObservable()
                .subscribe {
                    Timber.tag("needLoginCheck").i("onNext(), needLoginType: $it")
                    // The login type is read from NeedLoginBus.needLoginType at emission
                    // time, not from the emitted value.
                    LoginActivity.start(this, NeedLoginBus.needLoginType)
                }
    }

    override fun onStart() {
        Timber.tag("ActivityLifecycle").i("onStart() ${javaClass.simpleName}")
        super.onStart()
    }

    override fun onStop() {
        Timber.tag("ActivityLifecycle").i("onStop() ${javaClass.simpleName}")
        super.onStop()
    }

    override fun onPause() {
        Timber.tag("ActivityLifecycle").i("onPause() ${javaClass.simpleName}")
        super.onPause()

        // Pairs with the subscribe in onResume, so a paused activity no longer starts
        // LoginActivity.
        needLoginTask?.dispose()
    }

    override fun onDestroy() {
        Timber.tag("ActivityLifecycle").i("onDestroy() ${javaClass.simpleName}")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.tag("ActivityLifecycle").i("onNewIntent() ${javaClass.simpleName}, intent: $intent")
        super.onNewIntent(intent)
    }

    /**
     * Every toolbar set by a subclass gets its title hidden and the custom back drawable as the up
     * indicator. Handling the up click is not done here.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.new_button_titlebar_back)
    }

    /**
     * Made Serializable so it can travel as dialog data. It carries the full list of permissions
     * to request, plus the request code, to onDialogOkClick.
     */
    private class PermissionRequest(
        val requestPermissions: Array<String>,
        val requestCode: Int
    ): Serializable

    /**
     * @return true: 즉시 작업 수행 가능. false: 권한 요청 실행.
     */
    fun checkPermissions(permissions: Array<String>, requestCode: Int): Boolean {
        // Before API 23 permissions are granted at install time, so the caller may go ahead at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        val requestPermissions = mutableListOf<String>()

        val explain: MutableList<String> = mutableListOf()
        // Splits the missing permissions and drops the granted ones. For example, CAMERA granted,
        // RECORD_AUDIO denied earlier (rationale true) and READ_CONTACTS never asked gives
        // explain=[RECORD_AUDIO] and requestPermissions=[READ_CONTACTS]. A permission whose
        // rationale call returns false after a "don't ask again" denial also ends up in the direct
        // request list.
        permissions.map {
            if (!isPermissionGranted(checkSelfPermission(it))) {
                if (shouldShowRequestPermissionRationale(it)) {
                    explain.add(it)
                } else { // not granted. needs to request permission
                    requestPermissions.add(it)
                }
            }
        }

        // A dialog is shown only when explain is non-empty. Its OK click then requests the explain
        // permissions and all other missing permissions with requestCode.
        if (explain.size != 0) { // 거부 뜰 가능성 있음
            // 왜 권한 필요한지 사용자에게 dialog 띄어서 설명후
            // 사용자가 OK클릭하면 권한 설정 다이얼로그 띄어서, 권환 설정하도록 유도
            showDialogOk(
                    R.string.app_name,
                    generatePermissionDialogMessage(explain),
                    false,
                    PermissionRequest((explain + requestPermissions).toTypedArray(), requestCode),
                    "OkDialogFragment_PermissionNotice"
            )
            // The dialog is not cancelable. The caller has to wait for onRequestPermissionsResult
            // with requestCode, which arrives only after the user taps OK.
            return false
        }
        // Reached only when nothing needs an explanation. The system prompt is shown directly.
        if (requestPermissions.isNotEmpty()) {
            requestPermissions(requestPermissions.toTypedArray(), requestCode)
            return false
        }

        // True when every permission is already granted, and also when the array is empty.
        return true
    }

    /**
     * Builds a header paragraph, then one paragraph for each recognized permission, each followed
     * by a blank line. Permissions not listed in the when add no text.
     */
    @SuppressLint("InlinedApi")
    private fun generatePermissionDialogMessage(requestPermissions: MutableList<String>): String {
        val strMessage = StringBuilder()
        strMessage
                .append(
                        getString(
                                R.string.permission_alert_msg_notice_permission
                        )
                )
                .append("\n\n")

        requestPermissions.map {
            when (it) {
                Manifest.permission.CAMERA -> { R.string.permission_alert_msg_notice_permission_camera }
                Manifest.permission.READ_CONTACTS -> { R.string.permission_alert_msg_notice_permission_contacts }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> { R.string.permission_alert_msg_notice_permission_storage }
                Manifest.permission.RECORD_AUDIO -> { R.string.permission_alert_msg_notice_permission_microphone }
                Manifest.permission.ACCESS_FINE_LOCATION -> { R.string.permission_alert_msg_notice_permission_location }
                else -> { null }
            }
            ?.let {
                strMessage
                        .append(getString(it))
                        .append("\n\n")
            }
        }

        // At this point the text always ends with "\n\n", and the two deletes remove it. For
        // example, header "H" plus camera text "C" gives "H\n\nC\n\n", which becomes "H\n\nC".
        var strExplain = strMessage.toString()
        if (strExplain.contains("\n\n")) {
            strMessage.deleteCharAt(strMessage.length - 1)
            strMessage.deleteCharAt(strMessage.length - 1)
        }
        return strMessage.toString()
    }

    /**
     * DialogFragment
     */
    override fun onDialogOkClick(dialog: OkDialogFragment) {
        // Dispatches on the tag passed to show(). OK clicks on dialogs with any other tag do
        // nothing here.
        val tag = dialog.tag
        when (tag) {
            "OkDialogFragment_PermissionNotice" -> {
                // Needed for the requestPermissions API level. checkPermissions does not show this
                // dialog below API 23 anyway.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return
                }

                // Only a PermissionRequest attached by checkPermissions leads to a request; any
                // other data is ignored.
                dialog.data?.let {
                    if (it is PermissionRequest) {
                        requestPermissions(it.requestPermissions, it.requestCode)
                    }
                }
            }

            /**
             * app 내부에서 401 발생하면, 강제로 login화면 보여주기
             */
            OK_DIALOG_TAG_GLOBAL_401, OK_DIALOG_TAG_GLOBAL_410 -> {
                // The activity finishes before login starts, so the screen that got the 401/410 is
                // not left under the login screen.
                finish()
                LoginActivity.start(this, true)
            }
        }
    }

    private fun isPermissionGranted(grantResult: Int): Boolean {
        return grantResult == PackageManager.PERMISSION_GRANTED
    }

    fun showDialogOkError(
            title: Int,
            errorFormContents: Int,
            error: Throwable,
            isCancelable: Boolean,
            tag: String = "OkCancelDialogFragment"
    ) {
        // Resolves the title resource and delegates to the String overload, which holds the HTTP
        // status handling.
        val title_ = resources.getString(title)
        showDialogOkError(title_, errorFormContents, error, isCancelable, tag)
    }

    fun showDialogOkError(
            title: String,
            errorFormContents: Int,
            error: Throwable,
            isCancelable: Boolean,
            tag: String = "OkCancelDialogFragment"
    ) {
        // For 401 and 410 the caller's tag and isCancelable are ignored. The dialog cannot be
        // cancelled and carries a global tag, so OK always leads to finish and login. A 410 shows
        // a fixed message in place of errorFormContents. Any other error, such as a 500 or a
        // non-HTTP exception, uses the caller's settings.
        if (error is HttpException && error.code() == 401) {
            val errorMsg = ErrorUtils.makeMessage(this, errorFormContents, error)
            showDialogOk(title, errorMsg, false, tag = OK_DIALOG_TAG_GLOBAL_401)
        }
        else if (error is HttpException && error.code() == 410) {
            val errorMsg = resources.getString(R.string.appsecurity_alert_msg_can_not_found_device)
            showDialogOk(title, errorMsg, false, tag = OK_DIALOG_TAG_GLOBAL_410)
        }
        else {
            val errorMsg = ErrorUtils.makeMessage(this, errorFormContents, error)
            showDialogOk(title, errorMsg, isCancelable, tag = tag)
        }
    }

    /**
     * Both ids are resolved to strings and passed on. All the showDialogOk overloads end in the
     * String version below.
     */
    fun showDialogOk(title: Int, contents: Int, isCancelable: Boolean = true, tag: String = "OkDialogFragment") {
        showDialogOk(resources.getString(title), resources.getString(contents), isCancelable, tag = tag)
    }

    fun showDialogOk(title: Int, contents: String, isCancelable: Boolean = true, tag: String = "OkDialogFragment") {
        showDialogOk(resources.getString(title), contents, isCancelable, null, tag)
    }

    /**
     * Private overload that adds data. checkPermissions uses it to attach its PermissionRequest.
     */
    private fun showDialogOk(title: Int, contents: String, isCancelable: Boolean = true, data: Serializable?, tag: String) {
        showDialogOk(resources.getString(title), contents, isCancelable, data, tag)
    }

    fun showDialogOk(title: String, contents: String, isCancelable: Boolean = true, data: Serializable? = null, tag: String = "OkDialogFragment") {
        // Data is attached only when it is non-null, so a dialog without data returns null from
        // dialog.data in onDialogOkClick.
        val OkDialogFragment = OkDialogFragment.Builder(title, contents).apply {
            if (data != null) {
                setData(data)
            }
        }

        val fragment = OkDialogFragment
                .setCancelable(isCancelable)
                .build()

        // The tag passed here is what onDialogOkClick matches on, so changing a tag changes what
        // OK does.
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * Unlike the OK-only dialogs, the tag has no default here. Callers must give the tag their own
     * listener checks.
     */
    fun showDialogOkCancel(
            title: Int, contents: Int, ok: Int, cancel: Int,
            data: Serializable? = null, isCancelable: Boolean = true, tag: String
    ) {
        showDialogOkCancel(
                resources.getString(title),
                resources.getString(contents),
                ok,
                cancel,
                data,
                isCancelable,
                tag
        )
    }

    @CheckResult
    fun showDialogOkCancel(
            title: String, contents: String, ok: Int, cancel: Int,
            data: Serializable? = null, isCancelable: Boolean = true, tag: String
    ) {
        // A null notice means no sub message is set on the dialog.
        val fragment =
                makeDialogOkCancel(
                        title,
                        contents,
                        null,
                        ok,
                        cancel,
                        data,
                        isCancelable
                )
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * Resolves the title and passes the rest on unchanged.
     */
    fun showDialogOkCancelError(
            title: Int, errorFormContents: Int, error: Throwable,
            ok: Int, cancel: Int,
            data: Serializable? = null, isCancelable: Boolean = true, tag: String
    ) {
        showDialogOkCancelError(
                resources.getString(title),
                errorFormContents,
                error,
                ok,
                cancel,
                data,
                isCancelable,
                tag
        )
    }

    fun showDialogOkCancelError(
            title: String, errorFormContents: Int, error: Throwable,
            ok: Int, cancel: Int,
            data: Serializable? = null, isCancelable: Boolean = true, tag: String
    ) {
        // The HTTP status is not inspected here. A 401 shows an ordinary ok/cancel dialog with the
        // caller's tag and does not take the global login path.
        val errorMsg = ErrorUtils.makeMessage(this, errorFormContents, error)
        showDialogOkCancel(
                title,
                errorMsg,
                ok,
                cancel,
                data,
                isCancelable,
                tag
        )
    }

    @CheckResult
    fun showDialogOkCancelWithNotice(
            title: Int, contents: Int, notice: Int,
            ok: Int, cancel: Int,
            data: Serializable? = null, isCancelable: Boolean = true, tag: String
    ) {
        // All three resource ids are resolved here. The notice becomes the dialog's sub message.
        val fragment =
                makeDialogOkCancel(
                        resources.getString(title),
                        resources.getString(contents),
                        resources.getString(notice),
                        ok,
                        cancel,
                        data,
                        isCancelable
                )
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * Shared builder for the ok/cancel variants. ok and cancel stay resource ids and are passed
     * straight to the builder.
     */
    private fun makeDialogOkCancel(
            title: String, contents: String,
            notice: String?,
            ok: Int,
            cancel: Int,
            data: Serializable?,
            isCancelable: Boolean
    ): OkCancelDialogFragment {
        return OkCancelDialogFragment.Builder(title, contents)
                .apply {
                    if (data != null) {
                        setData(data)
                    }
                    if (notice != null) {
                        setMessageSub(notice)
                    }
                }
                .setOkBtnText(ok)
                .setCancelBtnText(cancel)
                .setCancelable(isCancelable)
                .build()
    }

    /**
     * The preference and device getters below read the Koin-injected singletons, which are
     * resolved on their first access.
     */
    fun getPrefAccpVendor(): String {
        return pref.accpVendor
    }

    fun getPrefLoginEmail(): String {
        return pref.loginEmail
    }

    fun setPrefNeedForceRefreshDeviceList(needForceRefresh: Boolean) {
        pref.needForceRefreshDeviceList = needForceRefresh
    }

    fun getDeviceLanguage(): String {
        return device.getLanguage()
    }

    fun getPrefPIPCamId(): Int {
        return pref.remotePipModeCamId
    }

    /**
     * Calling it with no argument stores -1.
     */
    fun setPrefPIPCamId(camId: Int = -1) {
        pref.remotePipModeCamId = camId
    }

    fun getPrefTuyaLoginInfo(): AccpResponse.TuyaLoginInfo? {
        return pref.tuyaLoginInfo
    }

    fun isDeviceEnableLte(): Boolean {
        return device.isConnectedLte()
    }

    fun isDeviceEnabledGps(): Boolean {
        return device.isEnabledGps()
    }

    fun getEnableIrPipMode(): Boolean {
        return pref.remotePipMode
    }
    fun setEnableIrPipMode(mode: Boolean) {
        pref.remotePipMode = mode
    }
    /**
     * The no-argument overload toggles the mode: it reads the stored value and writes its
     * negation, so true becomes false.
     */
    fun setEnableIrPipMode() {
        val mode = getEnableIrPipMode().not()
        pref.remotePipMode = mode
    }
    fun setFlagCheckedShowMobileDataWarning(checked: Boolean) {
        // run changes the app data returned by getAppData. In the also block `this` is still the
        // activity, because also binds its receiver to `it`, so commitAppData gets the activity.
        LocalData.getAppData(this).run {
            setCheckNotShowNetworkPopup(checked)
        }.also {
            LocalData.commitAppData(this)
        }
    }
    /**
     * Same pattern as the mobile data flag: set the flag, then commit.
     */
    fun setFlagCheckedShowSmartIrWarning(checked: Boolean) {
        LocalData.getAppData(this).run {
            setCheckNotShowSmartIr(checked)

        }.also {
            LocalData.commitAppData(this)
        }
    }
    /**
     * Activity 생존주기 중에는 설정된 상태 유지
     */
    fun enableFlagKeepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    /**
     * Like the keep-screen-on flag, this flag is only added here and no method of this class
     * removes it.
     */
    fun enableFlagFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Reads the stored flag and commits nothing.
     */
    fun isFlagCheckedShowMobileDataWarning(): Boolean {
        return LocalData.getAppData(this).run {
            isCheckNotShowNetworkPopup()
        }
    }
    fun isFlagCheckedShowSmartIrWarning(): Boolean {
        return LocalData.getAppData(this).run {
            isCheckNotShowSmartIrWarning()
        }
    }

    /**
     * Screen change detect broadcast
     */
    private val screenOffReceiver: BroadcastReceiver by lazy { ScreenOffReceiver(this) }
    /**
     * The lazy delegates keep one instance of each receiver, so unregister gets the same objects
     * that register passed to the system.
     */
    private val detectBgReceiver: BroadcastReceiver by lazy { DetectBgReceiver(this) }

    /**
     * ScreenOffReceiver listens for screen-off and DetectBgReceiver for the system dialog-close
     * broadcast. This must be paired with unregisterAutoDetectFinishReceiver.
     */
    fun registerAutoDetectFinishReceiver() {
        registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        registerReceiver(detectBgReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
    /**
     * On Android, unregistering a receiver that is not registered throws IllegalArgumentException.
     * Call this only after registerAutoDetectFinishReceiver.
     */
    fun unregisterAutoDetectFinishReceiver() {
        unregisterReceiver(screenOffReceiver)
        unregisterReceiver(detectBgReceiver)
    }
}
