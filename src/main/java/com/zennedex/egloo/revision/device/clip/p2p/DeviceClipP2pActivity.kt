/*
 * Lists the clip files recorded on one camera, one date at a time, and lets the user open a clip
 * in the viewer or download it. onCreate gives the camera id to DeviceClipP2pViewModel and starts
 * loading. The view-state observer then picks a date, fills the adapter with that date's files,
 * and turns a fetched download URL into a request to FileDownloaderService. The service reports
 * status through a broadcast that is received only between onStart and onStop. Storage permission
 * is checked before each download, and a download waiting on a permission answer resumes once it
 * is granted.
 */
package com.zennedex.egloo.revision.device.clip.p2p

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.databinding.ActivityDeviceClipP2pBinding
import com.zennedex.egloo.permission.PermissionUtils
import com.zennedex.egloo.revision.device.clip.cloud.viewer.ClipViewerData
import com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipViewerActivity
import com.zennedex.egloo.revision.device.clip.p2p.data.FileInfoItem
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.zennedex.egloo.service.FileDownloaderService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements both dialog listener interfaces, so the answers from the cancel-download confirmation
 * and the date picker come back to this activity.
 */
class DeviceClipP2pActivity: EglooActivity<ActivityDeviceClipP2pBinding>(),
        OkCancelDialogFragment.OkCancelDialogListener,
        DeviceClipDateSelectDialogFragment.DeviceClipDateSelectDialogListener {
    override val layoutResourceId: Int
        get() = R.layout.activity_device_clip_p2p

    private val vm: DeviceClipP2pViewModel by viewModel()

    companion object {
        private const val ARG_CAM_ID: String = "ARG_CAM_ID"

        private const val DIALOG_TAG_ERROR_LOAD_FAILED_DATA = "ErrorLoadFailedData"
        private const val DIALOG_TAG_ERROR_LOAD_FAILED_PLAYBACK_URL = "ErrorLoadFailedPlaybackUrl"
        private const val DIALOG_TAG_CANCEL_FILE_DOWNLOAD_ANSWER = "CancelFileDownloadAnswer"

        // Matched in onRequestPermissionsResult to resume a download that was waiting for storage
        // permission.
        private const val REQUEST_CODE_STORAGE_PERMISSION: Int = 10001

        @JvmStatic
        fun start(ctx: Context, camId: Int) {
            val intent = Intent(ctx, DeviceClipP2pActivity::class.java).apply {
                putExtra(ARG_CAM_ID, camId)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Lazy because the intent can only be read once the activity exists; a launch without the
     * extra yields 0.
     */
    private val argCamId: Int by lazy { intent.getIntExtra(ARG_CAM_ID, 0) }

    private val fileInfoAdapter: DeviceClipP2pFileInfoAdapter by inject()
    /**
     * Set only when the user confirms a date in the picker, so that a later DataLoadSucceed
     * reloads that date instead of the default.
     */
    private var lastLoadedDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before loadData, which runs at the end of onCreate and needs the camera id.
        vm.camId = argCamId

        initActionBar()
        initViewState()
        initView()

        // A lifecycle owner is needed for LiveData-backed bindings in the layout to update.
        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this

        vm.loadData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps broadcasts from other apps out; older
        // versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadStatusReceiver, IntentFilter("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(downloadStatusReceiver, IntentFilter("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS"))
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so status broadcasts sent while the activity is
        // stopped are not seen and rows keep their last status.
        unregisterReceiver(downloadStatusReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The toolbar's home button acts like the back button; the item is still passed to
            // super afterwards.
            android.R.id.home -> { onBackPressed() }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar() {
        viewDataBinding.toolBar.let {
            setSupportActionBar(it)
        }
    }

    /**
     * Time of the last applied adapter update, shared by all files, so the one-second throttle is
     * global rather than per file.
     */
    private var lastTimeUpdateView: Long = 0
    private val downloadStatusReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras: Bundle = intent.extras ?: return

            // Broadcasts without extras, or whose extra is not a FileDownloaderService.FileInfo,
            // are ignored.
            val fileInfo = extras.getSerializable("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO") as? FileDownloaderService.FileInfo
            if(fileInfo != null) {
                Timber.i("onReceive Receive status, file info: $fileInfo")

                // Progress updates are throttled to one per second; other status changes always apply
                val curMillis = DateUtils.curMillis()
                // Example: after an update at 10,000 ms, a DOWNLOADING status at 10,600 ms is
                // dropped, while one at 11,050 ms is applied; a status other than DOWNLOADING at
                // 10,600 ms is applied and restarts the window.
                if(curMillis - lastTimeUpdateView > 1000 || fileInfo.status != "CLIP_DOWNLOAD_STATUS_DOWNLOADING") {
                    fileInfoAdapter.updateFileInfoItem(fileInfo.id, fileInfo.status, fileInfo.progress)
                    lastTimeUpdateView = curMillis
                }
            }
        }
    }

    private fun initViewState() {
        vm.viewState.observe(this, object: Observer<DeviceClipP2pViewState> {
            override fun onChanged(viewState: DeviceClipP2pViewState) {
                when(viewState) {
                    is DeviceClipP2pViewState.DataLoadSucceed -> {
                        // Time zone and device name are given to the adapter before the file list
                        // loads, so new rows use them.
                        fileInfoAdapter.setTimeZone(DateUtils.getTimeZone(vm.device.timezone))
                        fileInfoAdapter.devName = vm.device.name
                        try {
                            // Without a chosen date the last entry of recDateArr is used; last()
                            // throws NoSuchElementException when there are no recording dates, and
                            // the activity then closes.
                            val finalDate = lastLoadedDate ?: vm.recDateArr.last()
                            vm.loadFileInfo(finalDate)
                        } catch(e: NoSuchElementException) {
                            Timber.e(e)
                            finish()
                        }
                    }

                    is DeviceClipP2pViewState.DataLoadFailed -> {
                        showDialogDataLoadFailed()
                    }

                    is DeviceClipP2pViewState.FileInfoLoadSucceed -> {
                        // The whole list is replaced, so a full refresh follows rather than
                        // per-item notifications.
                        fileInfoAdapter.setFileInfos(viewState.fileInfos, argCamId)
                        fileInfoAdapter.notifyDataSetChanged()
                    }

                    is DeviceClipP2pViewState.FileInfoLoadFailed -> {
                    }

                    is DeviceClipP2pViewState.ShowDialogClipDateSelect -> {
                        showDialogDeviceClipDateSelect(viewState.dateArr, viewState.selectedDate)
                    }

                    is DeviceClipP2pViewState.FileDownloadUrlLoadSucceed -> {
                        // A fetched URL is the point where the download actually starts.
                        startFileDownload(viewState.fileInfoItem, viewState.url)
                    }

                    is DeviceClipP2pViewState.FileDownloadUrlLoadFailed -> {
                        // This tag has no case in onDialogOkClick, so the activity stays open
                        // after the dialog is dismissed.
                        showDialogOk(R.string.clipviewer_alert_title_fail,
                                R.string.cliplist_alert_msg_try_play_invalid_clip,
                                false,
                                DIALOG_TAG_ERROR_LOAD_FAILED_PLAYBACK_URL)
                    }
                }
            }
        })
    }

    private fun initView() {
        fileInfoAdapter.listener = object: DeviceClipP2pFileInfoAdapter.OnClickListener {
            override fun onGoToViewer(fileInfoItem: FileInfoItem) {
                // The viewer receives the camera id, the clip title, the duration and the file
                // path of the tapped item.
                DeviceClipViewerActivity.start(this@DeviceClipP2pActivity, ClipViewerData(argCamId, fileInfoItem.clipTitle, fileInfoItem.fileInfo.durationMillis, null, fileInfoItem.fileInfo.filePath))
            }

            override fun onDownload(isCancel: Boolean, fileInfoItem: FileInfoItem) {
                // A cancel tap only asks for confirmation; the download is stopped in
                // onDialogOkCancelClick.
                if(isCancel)
                    stopDownload(fileInfoItem)
                else
                    startDownload(fileInfoItem)
            }
        }
        viewDataBinding.rvFileInfo.let {
            it.adapter = fileInfoAdapter
            // No item animator, so the frequent per-row status updates redraw without change
            // animations.
            it.itemAnimator = null
            it.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Holds the item whose download is waiting for the permission answer; startDownload clears it
     * on every call.
     */
    private var lastTryDownloadFileInfoItem: FileInfoItem? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            REQUEST_CODE_STORAGE_PERMISSION -> {
                // An empty result array, as from an interrupted request, gives null, so nothing
                // resumes.
                val result = grantResults.getOrNull(0)
                if(result != null && result == PackageManager.PERMISSION_GRANTED) {
                    lastTryDownloadFileInfoItem?.let {
                        // Goes back through startDownload, which clears this field and checks the
                        // permission again.
                        startDownload(it)
                    }
                }
            }
        }
    }

    private fun startDownload(fileInfoItem: FileInfoItem) {
        // Cleared first so that an earlier item cannot resume after a later permission answer.
        lastTryDownloadFileInfoItem = null

        if( !PermissionUtils.checkWriteExternalStoragePermission(this) ) {
            // When checkPermissions returns true, the storage dialog is shown and no item is kept;
            // otherwise the item is kept for onRequestPermissionsResult.
            if(checkPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), REQUEST_CODE_STORAGE_PERMISSION)) {
                PermissionUtils.showDialogNonGrantedStorage(this, false)
            } else {
                lastTryDownloadFileInfoItem = fileInfoItem
            }
            return
        }

        // The result arrives in the observer as FileDownloadUrlLoadSucceed or
        // FileDownloadUrlLoadFailed.
        vm.loadFileDownloadUrl(fileInfoItem)
    }

    private fun stopDownload(fileInfoItem: FileInfoItem) {
        showDialogOkCancelFileDownloadAnswer(fileInfoItem)
    }

    override fun onDialogOkClick(dialog: OkDialogFragment) {
        super.onDialogOkClick(dialog)
        // Only the data-load failure dialog closes the activity, because the screen has nothing to
        // show without data.
        when(dialog.tag) {
            DIALOG_TAG_ERROR_LOAD_FAILED_DATA -> {
                finish()
            }
        }
    }

    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        if(isOk) {
            when(dialog.tag) {
                DIALOG_TAG_CANCEL_FILE_DOWNLOAD_ANSWER -> {
                    // The item was attached as dialog data in
                    // showDialogOkCancelFileDownloadAnswer; data of any other type is ignored.
                    val fileInfoItem = dialog.data as? FileInfoItem
                    fileInfoItem?.let {
                        cancelFileDownload(it)
                    }
                }
            }
        }
    }

    override fun onDialogOkCancelClick(dialog: DeviceClipDateSelectDialogFragment, isOk: Boolean, date: String?) {
        if(isOk && date != null) {
            // Remembered so that a later DataLoadSucceed reloads this date instead of the last
            // entry of recDateArr.
            lastLoadedDate = date
            vm.loadFileInfo(date)
        }
    }

    private fun showDialogDataLoadFailed() {
        showDialogOk(R.string.clip_title,
                R.string.error_cause_no_data,
                false,
                DIALOG_TAG_ERROR_LOAD_FAILED_DATA)
    }

    private fun showDialogErrorPlaybackUrlLoadFailed(error: Throwable) {
        showDialogOkError(R.string.clipviewer_alert_title_fail,
                R.string.cliplist_alert_msg_try_play_invalid_clip,
                error,
                false,
                DIALOG_TAG_ERROR_LOAD_FAILED_PLAYBACK_URL)
    }

    private fun showDialogDeviceClipDateSelect(dateArr: ArrayList<String>, selectedDate: String) {
        val dialog = DeviceClipDateSelectDialogFragment.newInstance(dateArr, selectedDate)
        // A fixed tag that none of the dialog callbacks in this activity switch on.
        dialog.show(supportFragmentManager, "DeviceClipDateSelectDialogFragment")
    }

    private fun showDialogOkCancelFileDownloadAnswer(fileInfoItem: FileInfoItem) {
        showDialogOkCancel(R.string.clipconfig_alert_title_cancel_download,
                R.string.clipconfig_alert_msg_cancel_download,
                R.string.button_ok,
                R.string.button_cancel,
                fileInfoItem, false,
                DIALOG_TAG_CANCEL_FILE_DOWNLOAD_ANSWER)
    }

    private fun startFileDownload(fileInfo: FileInfoItem, url: String) {
        // The row is marked READY at 0 progress right away, before the service sends its first
        // broadcast.
        fileInfoAdapter.updateFileInfoItem(fileInfo.id, "CLIP_DOWNLOAD_STATUS_READY", 0)

        // The item id goes into the service request and comes back in status broadcasts, where it
        // picks the adapter row to update.
        val serviceInfo = FileDownloaderService.FileInfo(fileInfo.id, url, fileInfo.fileName, "CLIP_DOWNLOAD_STATUS_READY")
        val serviceIntent = Intent(this, FileDownloaderService::class.java).apply {
            putExtra("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO", serviceInfo)
        }
        startService(serviceIntent)
    }

    private fun cancelFileDownload(fileInfoItem: FileInfoItem) {
        // The id is handed to the service's cancel list first, then the row goes back to NONE with
        // 0 progress.
        FileDownloaderService.cancelDownloadList(fileInfoItem.id)
        fileInfoAdapter.updateFileInfoItem(fileInfoItem.id, "CLIP_DOWNLOAD_STATUS_NONE", 0)

    }

}
