/*
 * Shows the app setup menu and turns view model states into navigation. onCreate sets up the
 * toolbar, starts observing the view model's viewState, and then binds the view model to the
 * layout. Because this activity is the binding's lifecycle owner, bound LiveData updates the
 * views. When a click handler in the view model sets a state, the observer here opens the matching
 * screen or system settings page.
 */
package com.zennedex.egloo.revision.app.setup.menu

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.activity.FourChannelManualActivity
import com.zennedex.egloo.databinding.ActivityAppSetupMenuBinding
import com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListActivity
import com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationActivity
import com.zennedex.egloo.revision.view.activity.EglooActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppSetupMenuActivity : EglooActivity<ActivityAppSetupMenuBinding>() {

    override val layoutResourceId: Int = R.layout.activity_app_setup_menu

    private val vm: AppSetupMenuViewModel by viewModel()

    companion object {
        // Lets Java callers write AppSetupMenuActivity.start(ctx) and opens the menu with an
        // explicit intent that carries no extras.
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AppSetupMenuActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        initViewState()
        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button acts like back. The super call still runs, and its result is
        // returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("RestrictedApi")
    private fun initActionBar() {
        // Making the binding's toolbar the support action bar is what sends its home clicks to
        // onOptionsItemSelected. The title goes on a separate view in the binding.
        setSupportActionBar(viewDataBinding.toolBar)
        viewDataBinding.toolBarTitle.setText(R.string.appsetupview_title)
    }

    private fun initViewState() {
        // Each state maps to exactly one destination. The view model sets a state on click, and
        // the navigation happens here.
        // A state already held when this activity is (re)created was handled before, so skip it.
        var skipStored = vm.viewState.value != null
        // Example: tap the device list item, then rotate. The new activity finds
        // GoDeviceListSetupPage already held and skips its replay. A later tap on that item sets
        // the value again, which notifies again and navigates.
        vm.viewState.observe(this, Observer {
            if (skipStored) {
                skipStored = false
                return@Observer
            }
            // A null value, or a state with no branch here, leads to no navigation.
            when (it) {
                AppSetupMenuViewState.GoSystemAppSetupPage -> {
                    goSystemAppSetupPage()
                }
                AppSetupMenuViewState.Go4chManualPage -> {
                    go4chManualPage()
                }
                AppSetupMenuViewState.GoSnapshotSetupPage -> {
                    goSnapshotSetupPage()
                }
                AppSetupMenuViewState.GoDeviceListSetupPage -> {
                    goDeviceListSetupPage()
                }
                AppSetupMenuViewState.GoNotiSetupPage -> {
                    goNotiSetupPage()
                }
            }
        })
    }

    private fun goSystemAppSetupPage() {
        // The package URI picks this app's own details page in system settings. If nothing handles
        // that intent, the general applications list opens instead.
        try {
            startActivity(Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            })
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            startActivity(Intent(ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }

    /**
     * Started on top of this activity with no flags, so back returns to the menu.
     */
    private fun go4chManualPage() {
        startActivity(Intent(this, FourChannelManualActivity::class.java))
    }

    private fun goSnapshotSetupPage() {

    }

    private fun goNotiSetupPage() {
        AppSetupNotificationActivity.start(this)
    }

    private fun goDeviceListSetupPage() {
        AppSetupDeviceListActivity.start(this)
    }
}
