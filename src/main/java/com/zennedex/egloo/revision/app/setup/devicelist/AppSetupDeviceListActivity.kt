/*
 * Screen for choosing how the device list is sorted, backed by AppSetupDeviceListViewModel through
 * data binding. Each resume reloads the stored sort choice into the view model. The save menu item
 * asks the view model to store it, and the screen closes once the view model reports
 * DataSaveSucceed. The binding receives the view model and this activity as lifecycle owner, so
 * its LiveData values reach the layout.
 */
package com.zennedex.egloo.revision.app.setup.devicelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityAppSetupDeviceListBinding
import com.zennedex.egloo.revision.view.activity.EglooActivity
import org.koin.androidx.viewmodel.ext.android.viewModel


class AppSetupDeviceListActivity : EglooActivity<ActivityAppSetupDeviceListBinding>() {


  companion object {
    @JvmStatic
    fun start(ctx: Context) {
      ctx.startActivity(
          Intent(ctx, AppSetupDeviceListActivity::class.java)
      )
    }
  }


  override val layoutResourceId: Int = R.layout.activity_app_setup_device_list


  private val vm: AppSetupDeviceListViewModel by viewModel()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    initActionBar()
    initViewState()

    viewDataBinding.vm = vm
    viewDataBinding.lifecycleOwner = this
  }

  override fun onResume() {
    super.onResume()

    // Reloading on every resume replaces any unsaved choice with the stored value.
    vm.loadData()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_save_only, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
      R.id.menu_save -> vm.saveData()
    }

    return super.onOptionsItemSelected(item)
  }


  private fun initActionBar() {
    setSupportActionBar(viewDataBinding.toolBar)
    viewDataBinding.toolBarTitle
      .setText(R.string.appsetupview_setup_device_list_title)
  }

  private fun initViewState() {
    // Observed with this activity's lifecycle, so the save result finishes the screen only while
    // it is active.
    vm.viewState.observe(this, Observer { viewState ->
      if (viewState == AppSetupDeviceListViewState.DataSaveSucceed) {
        finish()
      }
    })
  }

}
