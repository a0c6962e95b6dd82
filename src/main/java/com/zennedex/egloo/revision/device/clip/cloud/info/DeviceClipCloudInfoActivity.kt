/*
 * Shows the details of one cloud-stored device clip and lets the user rename, download or delete
 * it. Every action goes through view states that the view model emits and one observer dispatches.
 * onCreate copies the intent extras into the view model before binding, and onResume reloads the
 * clip. A broadcast receiver, registered between onStart and onStop, feeds download progress back
 * into the view model. The clip's download status string decides whether a download tap starts or
 * cancels a download and whether a rename is allowed. Dialog answers come back through the OK and
 * OK/Cancel listeners and are matched by dialog tag.
 */
package com.zennedex.egloo.revision.device.clip.cloud.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.core.ext.showSoftInput
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.databinding.ActivityDeviceClipCloudInfoBinding
import com.zennedex.egloo.permission.PermissionUtils
import com.zennedex.egloo.revision.extensions.hideSoftInput
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.zennedex.egloo.service.FileDownloaderService
import org.joda.time.DateTimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeviceClipCloudInfoActivity : EglooActivity<ActivityDeviceClipCloudInfoBinding>(),
    OkDialogFragment.OkDialogListener, OkCancelDialogFragment.OkCancelDialogListener {

    private val vm: DeviceClipCloudInfoViewModel by viewModel()

    override val layoutResourceId: Int
        get() = R.layout.activity_device_clip_cloud_info

    /**
     * Lazy, so the intent is first read in onCreate. A missing extra yields clip/device id 0.
     */
    private val argDevId by lazy {
        intent.getIntExtra(ARG_DEV_ID, 0)
    }
    private val argDevName by lazy {
        intent.getStringExtra(ARG_DEV_NAME) ?: "Unknown"
    }
    /**
     * A missing extra becomes an empty string. onCreate handles any ID that Joda does not
     * recognise.
     */
    private val argDevTzId by lazy {
        intent.getStringExtra(ARG_DEV_TZ_ID) ?: ""
    }
    private val argClipId by lazy {
        intent.getIntExtra(ARG_CLIP_ID, 0)
    }

    /**
     * Null until onCreateOptionsMenu runs, so the ?. calls in the state observer do nothing before
     * the menu exists.
     */
    private var menuDelete: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These view model fields must be set before the observer and binding are attached and
        // before onResume calls getClip, which depends on them.
        vm.devId = argDevId
        vm.devName = argDevName
        // DateTimeZone.forID throws IllegalArgumentException for an unrecognised zone ID, so a bad
        // or empty extra falls back to the device's default zone.
        vm.devTz = try {
            DateTimeZone.forID(argDevTzId)
        } catch (e: IllegalArgumentException) {
            DateTimeZone.getDefault()
        }
        vm.clipId = argClipId

        initActionBar()
        initViewState()
        initView()

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the clip is refetched each time. The outcome
        // arrives as GetClipSucceed or GetClipFailed.
        vm.getClip()
    }

    override fun onStart() {
        super.onStart()
        // The overload with a receiver flag exists from API 33. RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadStatusReceiver, IntentFilter("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(downloadStatusReceiver, IntentFilter("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS"))
        }
    }

    override fun onStop() {
        super.onStop()
        // Must stay paired with the registration in onStart, because unregistering a receiver that
        // is not registered throws.
        unregisterReceiver(downloadStatusReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_delete -> showDialogAnswerDeleteClip()
        }
        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_device_clip_cloud_info, menu)
        menuDelete = menu?.findItem(R.id.menu_delete)
        // Delete stays hidden until GetClipSucceed shows it, so a clip that failed to load cannot
        // be deleted from the menu.
        menuDelete?.isVisible = false

        return true
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
    }

    private fun initViewState() {
        vm.viewState.observe(this, Observer { state ->
            when (state) {
                DeviceClipCloudInfoViewState.GetClipSucceed -> {
                    menuDelete?.isVisible = true
                }

                is DeviceClipCloudInfoViewState.GetClipFailed -> {
                    menuDelete?.isVisible = false

                    showDialogErrorGetClipFailed()
                }

                is DeviceClipCloudInfoViewState.ChangeClipName -> {
                    // A blank name only opens a dialog, and tapping its OK reopens the keyboard on
                    // the name field.
                    if (state.inputClipName.isBlank()) {
                        showDialogErrorChangeClipNameEmptyInput()
                    } else {
                        // Renaming is refused while a download is running or queued. READY is the
                        // status startFileDownload writes before the service has reported
                        // anything.
                        when (vm.getClipStatus()) {
                            "CLIP_DOWNLOAD_STATUS_DOWNLOADING",
                            "CLIP_DOWNLOAD_STATUS_READY" -> showDialogErrorChangeClipNameAlreadyDownloading()

                            else -> vm.changeClipName(state.inputClipName)
                        }
                    }
                }

                DeviceClipCloudInfoViewState.ChangeClipNameSucceed -> showDialogChangeClipNameSucceed()
                is DeviceClipCloudInfoViewState.ChangeClipNameFailed ->
                    showDialogErrorChangeClipNameFailed(state.error)

                DeviceClipCloudInfoViewState.DownloadClip -> {
                    // The download button toggles. With the status DOWNLOADING or READY it asks to
                    // cancel; otherwise it checks permission and requests a URL.
                    when (vm.getClipStatus()) {
                        "CLIP_DOWNLOAD_STATUS_DOWNLOADING",
                        "CLIP_DOWNLOAD_STATUS_READY" -> stopDownload()

                        else -> startDownload()
                    }
                }
                is DeviceClipCloudInfoViewState.GetClipDownloadUrlSucceed ->
                    startFileDownload(state.downloadUrl)
                is DeviceClipCloudInfoViewState.GetClipDownloadUrlFailed ->
                    showDialogErrorGetClipDownloadUrlFailed(state.error)

                DeviceClipCloudInfoViewState.DeleteClip -> showDialogAnswerDeleteClip()
                // A successful delete closes the screen, returning the user to the previous one.
                DeviceClipCloudInfoViewState.DeleteClipSucceed -> finish()
                is DeviceClipCloudInfoViewState.DeleteClipFailed ->
                    showDialogErrorDeleteClipFailed(state.error)
            }
        })
    }

    private fun initView() {
        viewDataBinding.etClipName.clearFocus()

        // Touching outside the name field hides the keyboard and drops its focus
        viewDataBinding.llInputInterceptor.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN && viewDataBinding.etClipName.isFocused) {
                hideSoftInput()
                viewDataBinding.etClipName.clearFocus()
            }
            viewDataBinding.etClipName.clearFocus()
            // The focus is cleared on every touch, but returning false leaves the event unconsumed
            // so the views underneath still receive it.
            false
        }
    }

    private fun startFileDownload(url: String) {
        // Marking READY right away makes a second tap take the cancel branch and blocks renaming,
        // even before the service broadcasts.
        vm.updateClipStatus("CLIP_DOWNLOAD_STATUS_READY")

        // Null when clipInfo is not loaded yet. The service is keyed by the loaded clip's id as a
        // string, while the receiver compares against argClipId and cancel uses vm.clipId, so all
        // three must refer to the same clip. For clip 42 the key is "42".
        val clipFileInfo = vm.clipInfo?.let {
            FileDownloaderService.FileInfo(
                it.id.toString(),
                url,
                FileManager.generateClipFileName(argDevId, argClipId),
                "CLIP_DOWNLOAD_STATUS_READY"
            )
        }

        val intent = Intent(this, FileDownloaderService::class.java)
        intent.putExtra("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO", clipFileInfo)
        startService(intent)
    }

    private fun cancelFileDownload() {
        // Cancels by the same string id the download was started with, then resets the status so
        // the button starts a new download next time.
        FileDownloaderService.cancelDownloadList(vm.clipId.toString())
        vm.updateClipStatus("CLIP_DOWNLOAD_STATUS_NONE")
    }

    /**
     * Receives status broadcasts for all clips and applies only those whose id matches this
     * screen's clip. An update with id "7" is ignored when argClipId is 42.
     */
    private val downloadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.let { bundle ->
                (bundle.getSerializable("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO") as? FileDownloaderService.FileInfo)?.let { info ->
                    Timber.i("Id:($argClipId) onReceive Receive status \n$info ")
                    if (info.id == argClipId.toString()) {
                        vm.updateClipStatus(info.status, info.progress)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_STORAGE_PERMISSION -> {
                // getOrNull guards against an empty grantResults, which Android delivers when the
                // request is interrupted. A denial does nothing here.
                val result = grantResults.getOrNull(0)
                if (result != null && result == PackageManager.PERMISSION_GRANTED) {
                    startDownload()
                }
            }
        }
    }

    private fun startDownload() {
        // When permission is held, only the URL is requested. GetClipDownloadUrlSucceed then calls
        // startFileDownload.
        val isAllowed = PermissionUtils.checkWriteExternalStoragePermission(this)

        if (isAllowed) {
            vm.getClipDownloadUrl()
        } else {
            val permission = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The non-granted storage dialog appears only when checkPermissions returns true.
            // Otherwise the result comes back through onRequestPermissionsResult with
            // REQUEST_CODE_STORAGE_PERMISSION.
            if (checkPermissions(permission, REQUEST_CODE_STORAGE_PERMISSION)) {
                PermissionUtils.showDialogNonGrantedStorage(this, false)
            }
        }
    }

    private fun stopDownload() {
        showDialogAnswerFileDownload()
    }

    /**
     * Only the two tags below have follow-up actions; OK on any other dialog just dismisses it.
     */
    override fun onDialogOkClick(dialog: OkDialogFragment) {
        super.onDialogOkClick(dialog)

        when (dialog.tag) {
            DIALOG_TAG_ERROR_GET_CLIP_FAILED -> {
                finish()
            }

            DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED_EMPTY_INPUT -> {
                viewDataBinding.etClipName.showSoftInput()
            }
        }
    }

    /**
     * Cancel, or an OK on an unlisted tag, does nothing.
     */
    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        if (isOk) {
            when (dialog.tag) {
                DIALOG_TAG_ANSWER_CANCEL_FILE_DOWNLOAD -> {
                    cancelFileDownload()
                }

                DIALOG_TAG_ANSWER_DELETE_CLIP -> {
                    vm.deleteClip()
                }
            }
        }
    }

    private fun showDialogErrorChangeClipNameEmptyInput() {
        showDialogOk(
            title = R.string.clipconfig_title,
            contents = R.string.clipconfig_hint_name,
            isCancelable = false,
            tag = DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED_EMPTY_INPUT
        )
    }

    private fun showDialogErrorChangeClipNameAlreadyDownloading() {
        showDialogOk(
            title = R.string.clipconfig_alert_title_change_name_fail,
            contents = R.string.clipconfig_alert_msg_change_downloading
        )
    }

    private fun showDialogErrorGetClipFailed() {
        showDialogOk(
            title = R.string.clip_title,
            contents = R.string.error_cause_no_data,
            isCancelable = true,
            tag = DIALOG_TAG_ERROR_GET_CLIP_FAILED
        )
    }

    private fun showDialogErrorDeleteClipFailed(error: Throwable) {
        showDialogOkError(
            title = R.string.clipconfig_alert_title_delete_clip_fail,
            errorFormContents = R.string.clipconfig_alert_msg_delete_clip_fail,
            error = error,
            isCancelable = false,
            tag = DIALOG_TAG_ERROR_DELETE_CLIP_FAILED
        )
    }

    private fun showDialogErrorGetClipDownloadUrlFailed(error: Throwable) {
        showDialogOkError(
            title = R.string.clipconfig_alert_title_download_fail,
            errorFormContents = R.string.clipconfig_alert_msg_get_fail_download_url,
            error = error,
            isCancelable = false,
            tag = DIALOG_TAG_ERROR_GET_CLIP_DOWNLOAD_URL_FAILED
        )
    }

    private fun showDialogAnswerDeleteClip() {
        showDialogOkCancel(
            title = R.string.clipconfig_alert_title_remove,
            contents = when (vm.getClipStatus()) {
                "CLIP_DOWNLOAD_STATUS_DOWNLOADING",
                "CLIP_DOWNLOAD_STATUS_READY" -> R.string.clipconfig_alert_msg_remove_downloading

                else -> R.string.clipconfig_alert_msg_remove
            },
            ok = R.string.button_yes,
            cancel = R.string.button_no,
            isCancelable = false,
            tag = DIALOG_TAG_ANSWER_DELETE_CLIP
        )
    }

    private fun showDialogAnswerFileDownload() {
        showDialogOkCancel(
            title = R.string.clipconfig_alert_title_cancel_download,
            contents = R.string.clipconfig_alert_msg_cancel_download,
            ok = R.string.button_yes,
            cancel = R.string.button_no,
            isCancelable = false,
            tag = DIALOG_TAG_ANSWER_CANCEL_FILE_DOWNLOAD
        )
    }

    private fun showDialogChangeClipNameSucceed() {
        showDialogOk(
            title = R.string.clipconfig_alert_title_change_name,
            contents = R.string.clipconfig_alert_msg_change_name_success,
            isCancelable = true
        )
    }

    private fun showDialogErrorChangeClipNameFailed(error: Throwable) {
        showDialogOkError(
            title = R.string.clipconfig_alert_title_change_name_fail,
            errorFormContents = R.string.clipconfig_alert_msg_change_name_network_fail,
            error = error,
            isCancelable = false,
            tag = DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED
        )
    }

    companion object {
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_DEV_NAME = "ARG_DEV_NAME"
        private const val ARG_DEV_TZ_ID = "ARG_DEV_TZ_ID"
        private const val ARG_CLIP_ID = "ARG_CLIP_ID"

        private const val DIALOG_TAG_ERROR_GET_CLIP_FAILED = "DIALOG_TAG_ERROR_GET_CLIP_FAILED"
        private const val DIALOG_TAG_ERROR_DELETE_CLIP_FAILED = "DIALOG_TAG_ERROR_DELETE_CLIP_FAILED"
        private const val DIALOG_TAG_ERROR_GET_CLIP_DOWNLOAD_URL_FAILED =
            "DIALOG_TAG_ERROR_GET_CLIP_DOWNLOAD_URL_FAILED"

        private const val DIALOG_TAG_ANSWER_CANCEL_FILE_DOWNLOAD =
            "DIALOG_TAG_ANSWER_CANCEL_FILE_DOWNLOAD"
        private const val DIALOG_TAG_ANSWER_DELETE_CLIP = "DIALOG_TAG_ANSWER_DELETE_CLIP"
        private const val DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED = "DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED"
        private const val DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED_EMPTY_INPUT =
            "DIALOG_TAG_ERROR_CHANGE_CLIP_NAME_FAILED_EMPTY_INPUT"

        /**
         * Matched in onRequestPermissionsResult to resume startDownload after the user grants
         * storage access.
         */
        private const val REQUEST_CODE_STORAGE_PERMISSION = 10001

        @JvmStatic
        fun start(ctx: Context, devId: Int, devName: String, devTzId: String, clipId: Int) {
            val intent = Intent(ctx, DeviceClipCloudInfoActivity::class.java).apply {
                putExtra(ARG_DEV_ID, devId)
                putExtra(ARG_DEV_NAME, devName)
                putExtra(ARG_DEV_TZ_ID, devTzId)
                putExtra(ARG_CLIP_ID, clipId)
            }
            ctx.startActivity(intent)
        }
    }
}
