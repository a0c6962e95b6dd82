/*
 * Runs the notification setup screen: it binds the view model to the layout, reloads data on every
 * resume, and saves from the toolbar menu only when the state is neither loading nor saving. It
 * watches the view model's viewState LiveData to show error dialogs that close the screen on OK,
 * to finish after a successful save, or to open the system notification settings. It also plays
 * notification sound previews for the view model through a single MediaPlayer kept in soundPlayer.
 */
package com.zennedex.egloo.revision.app.setup.notification

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityAppSetupNotificationBinding
import com.zennedex.egloo.domain.data.NotiSoundType
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppSetupNotificationActivity : EglooActivity<ActivityAppSetupNotificationBinding>()
    , AppSetupNotificationSoundPlayService
    , OkDialogFragment.OkDialogListener {

    override val layoutResourceId = R.layout.activity_app_setup_notification
    private val vm : AppSetupNotificationViewModel by viewModel()
    // Holds at most one player at a time, and null means nothing is playing; playNotiSound
    // releases the previous player through stopNotiSound before it creates a new one.
    private var soundPlayer: MediaPlayer? = null
    companion object {

        /**
         * These tags let onDialogOkClick tell which failure dialog was confirmed.
         */
        private const val OK_DIALOG_TAG_DATA_LOAD_FAIL = "OkDialogFragment_DataLoadFail"
        private const val OK_DIALOG_TAG_DATA_SAVE_FAIL = "OkDialogFragment_DataSaveFail"

        @JvmStatic
        fun start(ctx: Context) {
            Intent(ctx, AppSetupNotificationActivity::class.java).apply {
            }.let {
                ctx.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initActionBar()
        initViewState()
        // Gives the view model this activity as its AppSetupNotificationSoundPlayService, so it
        // can reach playNotiSound and stopNotiSound.
        vm.soundPlayService = this
        viewDataBinding.vm = vm
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the settings screen opened by
        // goSystemSetup, so the data is reloaded each time.
        vm.loadData()
    }

    override fun onPause() {
        super.onPause()
        vm.unCheckAllSoundControl()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save_only, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_save -> {
                // Ignores taps while a load or save is running, so a second save is not started on
                // top of it.
                if (vm.viewState.value != AppSetupNotificationViewState.DataLoading
                    && vm.viewState.value != AppSetupNotificationViewState.DataSaving) {
                    vm.saveData()
                }
            }
        }
        // Every item, handled or not, still passes through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun playNotiSound(notiSoundType: NotiSoundType) {
        // Releases any earlier player and clears the radio group first, so only one preview plays
        // at a time.
        stopNotiSound()

        // MediaPlayer.create returns null when the sound cannot be prepared
        soundPlayer = when(notiSoundType) {
            NotiSoundType.DEFAULT -> MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            NotiSoundType.SIREN -> MediaPlayer.create(this, R.raw.push_siren)
            NotiSoundType.CHIME_BELL -> MediaPlayer.create(this, R.raw.push_bell)
        }?.apply {
            setOnCompletionListener {
                vm.unCheckAllSoundControl()
            }
            setOnErrorListener { mp, what, extra ->
                vm.unCheckAllSoundControl()
                true
            }
        }
        // If create returned null, nothing starts and soundPlayer stays null.
        soundPlayer?.start()
    }

    override fun stopNotiSound() {
        soundPlayer?.apply {
            stop()
            // A released player cannot be reused, so the field is cleared next.
            release()
        }
        soundPlayer = null

        // Clears the sound radio group even when no player existed.
        viewDataBinding.rgSoundControl.clearCheck()
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
        viewDataBinding.toolBar.setTitle(R.string.appsetupview_setup_notification_title)
    }

    private fun initViewState() {
        // A state already held when this activity is (re)created was handled before, so skip it.
        var skipStored = vm.viewState.value != null
        // For example, after a rotation the LiveData still holds DataSaveFail, so skipStored
        // starts true and the first delivery is dropped instead of showing the dialog again.
        vm.viewState.observe(this, Observer {
            if (skipStored) {
                skipStored = false
                return@Observer
            }
            when (it) {
                AppSetupNotificationViewState.DataLoading -> {}
                AppSetupNotificationViewState.DataLoadSucceed -> {}
                is AppSetupNotificationViewState.DataLoadFail -> {
                    showDialogDataLoadFail(it.error)
                }
                AppSetupNotificationViewState.DataSaving -> {}
                AppSetupNotificationViewState.DataSaveSucceed -> finish()
                is AppSetupNotificationViewState.DataSaveFail -> {
                    showDialogDataSaveFail(it.error)
                }
                AppSetupNotificationViewState.GoSystemSetup -> {
                    goSystemSetup()
                }
            }
        })
    }

    private fun goSystemSetup() {
        // On API 26 and above the public settings action with EXTRA_APP_PACKAGE is used; older
        // versions use the raw action string with package name and uid extras.
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
            }
        } else {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
            }
        }
        startActivity(intent)
    }

    private fun showDialogDataLoadFail(t: Throwable) {
        showDialogOkError(
            R.string.appsetupview_alert_title_get_fail
            , R.string.appsetupview_alert_msg_get_fail
            , t
            , false
            , OK_DIALOG_TAG_DATA_LOAD_FAIL)
    }

    private fun showDialogDataSaveFail(t: Throwable) {
        showDialogOkError(
            R.string.appsetupview_alert_title_set_fail
            , R.string.appsetupview_alert_msg_set_fail
            , t
            , false
            , OK_DIALOG_TAG_DATA_SAVE_FAIL)
    }

    override fun onDialogOkClick(dialog: OkDialogFragment) {
        // Both failure dialogs close the screen on OK; any other tag is ignored.
        when (dialog.tag) {
            OK_DIALOG_TAG_DATA_LOAD_FAIL -> {
                finish()
            }

            OK_DIALOG_TAG_DATA_SAVE_FAIL -> {
                finish()
            }
        }
    }
}
