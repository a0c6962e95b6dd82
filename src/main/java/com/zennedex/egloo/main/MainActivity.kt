/*
 * Acts as the launch screen. On creation it logs the incoming extras, creates notification
 * channels and initializes LocalData and CacheData. It then turns the launching intent into an
 * AppStartData and stores it in CacheData. Each onStart asks MainViewModel to run its init task.
 * When that task completes, the view model is told whether start data exists, and it then signals
 * either the login or the home screen, after which this activity finishes. An init error shows an
 * OK dialog whose click also finishes the activity.
 */
package com.zennedex.egloo.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.NotificationUtils
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.databinding.ActivityMainBinding
import com.zennedex.egloo.domain.old.LocalData
import com.zennedex.egloo.model.AppStartData
import com.zennedex.egloo.model.AppStartData.START_ACTION_TYPE.GO_LIST
import com.zennedex.egloo.model.AppStartData.START_ACTION_TYPE.GO_LIVE
import com.zennedex.egloo.model.AppStartData.START_ACTION_TYPE.GO_SETUP_SDCARD
import com.zennedex.egloo.model.AppStartData.START_ACTION_TYPE.REQUEST_REGISTER_DEVICE
import com.zennedex.egloo.model.AppStartData.START_ACTION_TYPE.RESET_DOORBELL
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.revision.view.activity.BaseActivity
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.zennedex.egloo.revision.viewmodel.main.MainViewModel
import com.zennedex.egloo.core.util.CompileChecker
import timber.log.Timber

class MainActivity : BaseActivity<ActivityMainBinding>(), OkDialogFragment.OkDialogListener {

  override val layoutResourceId: Int
    get() = R.layout.activity_main

  private val mainViewModel: MainViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When extras are null, the loop iterates an empty set, so nothing is logged.
    for (key in intent.extras?.keySet() ?: setOf<String>()) {
      Timber.i("Key: $key Value: ${intent.extras?.get(key)}")
    }

    NotificationUtils.getChannelForAccp(this)
    NotificationUtils.getChannelForFileDownloader(this)
    NotificationUtils.getChannelForRs(this)

    // Both stores are initialized before setCacheAppStartData, which writes into
    // CacheData.getApp().
    LocalData.init(this)
    CacheData.init()
    if (intent != null) {
      setCacheAppStartData(intent)
    }
    mainViewModel.initTaskError.observe(
      this,
      Observer { errMsg -> showDialogGoogleTaskError(errMsg) })

    mainViewModel.initTaskComplete.observe(this, Observer {
      // CacheData is read when the task completes, so it sees the start data stored earlier in
      // onCreate.
      mainViewModel.startAppTask(CacheData.getApp().isExistAppStartData())
    })

    mainViewModel.openLogin.observe(this, Observer {
      LoginActivity.start(this, true)
      finish()
    })

    mainViewModel.openDeviceList.observe(this, Observer {
      HomeActivity.start(this, false)
      finish()
    })

    viewDataBinding.vm = mainViewModel
    viewDataBinding.lifecycleOwner = this
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) onBackPressed()
    return super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()
    // This runs every time the activity starts, after the observers registered in onCreate are
    // already in place.
    mainViewModel.startInitTask()
  }


  /* ---- Private func ---- */
  private fun setCacheAppStartData(intent: Intent) {
    val bundle: Bundle? = intent.extras
    var startAppData: AppStartData? = null
    if (bundle != null) {
      val startByShortcut =
        bundle.getBoolean("com.zennedex.egloo.ARG_START_BY_SHORTCUT", false)
      val server = bundle.getString("server", "")
      val bizType = bundle.getString("bizType", "")

      // Sources are checked in a fixed order: the shortcut flag, then server "SvcP" or "AccP",
      // then a non-blank bizType. For example, a bundle with server "AccP" and a bizType uses the
      // EGLOO branch.
      startAppData = if (startByShortcut) {
        generateStartAppDataShortcut(bundle)
      } else if (server != null && server in arrayOf("SvcP", "AccP")) {
        generateStartAppDataEGLOO(bundle)
      } else if (!bizType.isNullOrBlank()) {
        generateStartAppDataTuya(bundle)
      } else null
    }

    // A VIEW intent with a data URI overrides the bundle result. A mac parameter gives
    // GO_LIVE_BY_MAC, and a develop-build cam_id then overwrites it with GO_LIVE. If neither
    // parameter is present, startAppData is cleared even when the bundle produced one.
    if (intent.action == Intent.ACTION_VIEW) {
      val data = intent.data
      if (data != null) {
        if (startAppData == null) {
          startAppData = AppStartData()
        }
        var hasValidData = false

        val mac = data.getQueryParameter("mac")
        if (mac != null) {
          startAppData.actionType = AppStartData.START_ACTION_TYPE.GO_LIVE_BY_MAC
          startAppData.camMac = mac
          hasValidData = true
        }

        // cam_id is read only on develop builds, and a non-integer value such as "x1" becomes
        // null.
        val camId =
          if (CompileChecker.isBuildTypeDevelop()) data.getQueryParameter("cam_id")?.toIntOrNull()
          else null
        if (camId != null) {
          startAppData.actionType = AppStartData.START_ACTION_TYPE.GO_LIVE
          startAppData.camId = camId
          hasValidData = true
        }

        if (!hasValidData)
          startAppData = null
      }
    }
    startAppData?.let {
      // Cancels the notification that launched the app, using the fixed tag, unless its id is -1.
      if (it.notificationId != -1) {
        val notificationManager =
          getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel("ZENNEDEX_EGLOO", it.notificationId!!)
      }
    }
    // This is assigned even when null, which clears any previously cached start data.
    CacheData.getApp().appStartData = startAppData
  }

  private fun showDialogGoogleTaskError(errMsg: String) {
    showDialogOk(R.string.app_name, errMsg, false, DIALOG_ERROR_PROCESS)
  }

  private fun generateStartAppDataShortcut(bundle: Bundle): AppStartData? {
    val camId = bundle.getInt("com.zennedex.egloo.ARG_CAM_ID", -1)
    // The -1 default means the shortcut carried no camera id, so no start data is produced.
    if (camId == -1) return null
    return AppStartData().apply {
      actionType = AppStartData.START_ACTION_TYPE.GO_LIVE
      this.camId = camId
    }
  }

  private fun generateStartAppDataEGLOO(bundle: Bundle): AppStartData? {
    // A missing or non-numeric camera_id returns null; for example, "12" gives 12 and "abc" gives
    // null.
    val cameraId = bundle.getString("camera_id", "").toIntOrNull() ?: return null
    return AppStartData().apply {
      this.camId = cameraId
      val server = bundle.getString("server", "")
      // SvcP events map to SD card setup, list, doorbell reset or live. For the other server
      // (AccP), the result is list unless the event is request_register_device, which also copies
      // the target id and message.
      this.actionType = if (server == "SvcP") {
        when (bundle.getString("event", "")) {
          "memcard" -> GO_SETUP_SDCARD
          "battery" -> GO_LIST
          "reset" -> RESET_DOORBELL
          else -> GO_LIVE
        }
      } else {
        when (bundle.getString("event", "")) {
          "request_register_device" -> {
            this.targetDevId = bundle.getString("target_device_id", "")
            this.message = bundle.getString("message", "")
            REQUEST_REGISTER_DEVICE
          }
          else -> {
            GO_LIST
          }
        }
      }
      // The camera name is read only for reset events.
      if (this.actionType == RESET_DOORBELL) {
        this.camName = bundle.getString("camera_name", "")
      }
    }
  }

  private fun generateStartAppDataTuya(bundle: Bundle): AppStartData? {
    val devId = bundle.getString("devId", "")
    // A blank or missing devId returns null, so no start data is cached for that push.
    if (devId.isNullOrBlank()) return null
    return AppStartData().apply {
      this.devId = devId
      actionType = AppStartData.START_ACTION_TYPE.GO_LIVE_TUYA
    }
  }

  /* ---- OkDialogFragment.OkDialogListener ---- */
  override fun onDialogOkClick(dialog: OkDialogFragment) {
    // Only the error dialog's tag is handled; OK clicks on other dialogs do nothing here.
    when (dialog.tag) {
      DIALOG_ERROR_PROCESS -> finish()
    }
  }

  companion object {
    private const val DIALOG_ERROR_PROCESS = "OkDialogFragment_ErrorProcess"
  }

}
