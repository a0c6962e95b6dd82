/*
 * Shows the about screen: the activity inflates its layout, sets its toolbar as the action bar,
 * binds a Koin-provided view model to the layout and asks that model to reload its data each time
 * the screen comes back to the foreground.
 */
package com.zennedex.egloo.revision.app.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityAppAboutBinding
import com.zennedex.egloo.revision.view.activity.EglooActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppAboutActivity : EglooActivity<ActivityAppAboutBinding>() {

    companion object {
        /**
         * Starts the screen from any context.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AppAboutActivity::class.java))
        }
    }

    override val layoutResourceId = R.layout.activity_app_about
    private val vm: AppAboutViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        initViewState()
        initView()

        viewDataBinding.vm = vm
        // Without a lifecycle owner, the layout's LiveData bindings would not refresh when values
        // change.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        vm.loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home button goes back, and the item is still passed to the superclass, whose result
        // is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
    }


    private fun initView () {

    }

    private fun initViewState() {

    }
}
