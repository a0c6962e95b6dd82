/*
 * A screen where the user writes a message asking to be allowed into the account identified by the
 * sub id passed at start, and sends that request along with this device's identifiers. A button
 * press checks the message, builds an auth request, and sends it through the use case off the main
 * thread. The result comes back on the UI thread and is shown in a dialog. Each subscription is
 * added to one composite, which is cleared on pause and disposed on destroy. A second button opens
 * a menu fragment for changing the master device instead.
 */
package com.zennedex.egloo.page.security.requestallowsub

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.databinding.ActivitySecurityRequestAllowSubBinding
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.user.auth.RequestAuthUseCase
import com.zennedex.egloo.fragment.SecurityChangeMasterMenuFragment
import com.zennedex.egloo.page.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import timber.log.Timber

class SecurityRequestAllowSubActivity : BaseActivity(false) {
    companion object {
        private const val ARG_SUB_ID = "ARG_SUB_ID"

        /**
         * The sub id must be supplied, because argSubId asserts the extra is non-null when it is
         * first read.
         */
        fun start(context: Context, subId: String) {
            val intent = Intent(context, SecurityRequestAllowSubActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra(ARG_SUB_ID, subId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only one channel name is registered: this page's own name.
     */
    override fun getMethodChannelNames(): List<String> {
        return listOf(getPageName())
    }

    override fun getPageName(): String {
        return "SecurityRequestAllowSubPage"
    }

    private lateinit var binding: ActivitySecurityRequestAllowSubBinding
    private val device: DeviceInfoProvider by inject()
    private val pref: PreferencesRepository by inject()
    private val compositeDisposable = CompositeDisposable()
    private val requestAuthUseCase by inject<RequestAuthUseCase>()
    /**
     * The extra is read lazily, so a missing extra throws only on first access, which happens when
     * a request is built.
     */
    private val argSubId by lazy { intent.getStringExtra(ARG_SUB_ID)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecurityRequestAllowSubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)

        binding.btnApprovalRequest.setOnClickListener {
            val message = binding.etRequestMessage.text?.toString() ?: ""
            // The blank check runs first, so a whitespace-only message gets the empty alert and
            // never reaches the length check. A 255-character message is sent, while a
            // 256-character one shows the too-long alert.
            when {
                message.isBlank() -> {
                    // empty message
                    AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                        .setCancelable(false)
                        .setMessage(R.string.appsecurity_request_reg_device_alert_msg_empty_mesasge)
                        .setPositiveButton(R.string.button_ok, { _, _ -> })
                        .show()
                }
                message.length > 255 -> {
                    // message too long
                    val msg = getString(R.string.appsecurity_request_reg_device_alert_msg_req_msg_too_long, 255)
                    AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                        .setCancelable(false)
                        .setMessage(msg)
                        .setPositiveButton(R.string.button_ok, { _, _ -> })
                        .show()
                }
                else -> {
                    requestAllowSub(message)
                }
            }
        }

        // This device's hardware id and the stored advertising id go to the fragment as its device
        // and master ids. The fragment is shown as a dialog, tagged with its class name.
        binding.btnChangeMasterDevice.setOnClickListener {
            val deviceId = device.getHardwareId()
            val masterId = pref.advertisingId
            val bundle = Bundle()
            bundle.putString("ARG_DEVICE_ID", deviceId)
            bundle.putString("ARG_MASTER_ID", masterId)

            val changeMasterMenuFragment = SecurityChangeMasterMenuFragment.newInstance()
            changeMasterMenuFragment.arguments = bundle
            changeMasterMenuFragment.show(supportFragmentManager, SecurityChangeMasterMenuFragment::class.java.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Showing the form on resume means a request that was cancelled by the clear in onPause
        // does not leave the spinner stuck on screen.
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        // clear cancels pending requests but keeps the container usable for later requests.
        // dispose is saved for onDestroy, because anything added to a disposed container is
        // disposed at once.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, and the item is still passed to the superclass.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The spinner and the form replace each other, so the form cannot be pressed again while a
     * request is in flight.
     */
    private fun showLoading() {
        binding.pbLoading.visibility = View.VISIBLE
        binding.clContent.visibility = View.GONE
    }

    internal fun hideLoading() {
        binding.pbLoading.visibility = View.GONE
        binding.clContent.visibility = View.VISIBLE
    }

    private fun requestAllowSub(message: String) {
        showLoading()
        val deviceId = device.getHardwareId()
        val advertisingId = pref.advertisingId
        val pushToken = pref.pushToken
        // The platform field is always the literal "android", and the push token and advertising
        // id come from stored preferences.
        val request = AccpRequest.AuthRequest(
            argSubId,
            message,
            deviceId,
            "android",
            pushToken,
            advertisingId
        )
        // The call runs on the io scheduler and its callbacks run on the UI thread, so the dialogs
        // are built on the main thread.
        requestAuthUseCase.invoke(request)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                hideLoading()
                AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                    .setCancelable(false)
                    .setMessage(R.string.appsecurity_request_reg_alert_msg_request_success)
                    .setPositiveButton(R.string.button_ok, { _, _ -> finish() })
                    .show()
            }, { e ->
                Timber.e(e)
                hideLoading()
                // HTTP 204 and 409 each get their own message. Every other failure, including any
                // that is not an HttpException, falls through to the generic alert.
                if (e is HttpException && e.code() == 204) {
                    // 이미 요청이 진행중입니다.
                    AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                        .setCancelable(false)
                        .setMessage(R.string.appsecurity_request_reg_alert_msg_already_requested)
                        .setPositiveButton(R.string.button_ok, { _, _ -> })
                        .show()
                } else if (e is HttpException && e.code() == 409) {
                    // 이미 같은 그룹의 일원입니다.
                    AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                        .setCancelable(false)
                        .setMessage(R.string.appsecurity_request_reg_alert_msg_already_registered)
                        .setPositiveButton(R.string.button_ok, { _, _ -> })
                        .show()
                } else {
                    // The error is turned into text and placed into the failure message's format
                    // string.
                    val errorMessage = ErrorUtils.convertThrowableToString(this, e)
                    AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)
                        .setCancelable(false)
                        .setMessage(getString(R.string.appsecurity_request_reg_alert_msg_request_fail, errorMessage))
                        .setPositiveButton(R.string.button_ok, { _, _ -> })
                    .show()
                }
            })
            .addTo(compositeDisposable)
    }
}
