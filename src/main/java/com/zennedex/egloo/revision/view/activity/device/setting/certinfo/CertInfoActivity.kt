/*
 * Shows the certification list for a camera model that arrives as an Intent extra. onCreate sends
 * the view model's certInfos LiveData to the injected adapter and its load-failure event to an OK
 * dialog, then asks the view model to load data for that model. The dialog tag set in
 * showDialogLoadCertInfoFailed is the key that onDialogOkClick matches to close the screen. Launch
 * through start so the required extra is present.
 */
package com.zennedex.egloo.revision.view.activity.device.setting.certinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityDeviceSetupCertInfoBinding
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.zennedex.egloo.revision.viewmodel.device.setting.certinfo.CertInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CertInfoActivity : EglooActivity<ActivityDeviceSetupCertInfoBinding>(),
    OkDialogFragment.OkDialogListener {

    override val layoutResourceId: Int = R.layout.activity_device_setup_cert_info

    private val vm: CertInfoViewModel by viewModel()
    private val adapter: CertInfoAdapter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewDataBinding.toolBar)
        // The non-null assertion throws if the activity is started without ARG_CAM_MODEL, so
        // callers must launch it through start.
        val camModel = intent.getStringExtra(ARG_CAM_MODEL)!!
        viewDataBinding.rvCertInfo.adapter = adapter
        // Both observers are registered before loadDeviceCertInfo is called. A null list from the
        // view model reaches the adapter, which turns it into an empty list.
        vm.certInfos.observe(this, Observer { adapter.setCertInfos(it) })
        vm.loadCertInfoFailedEvent.observe(this, Observer { showDialogLoadCertInfoFailed() })

        vm.loadDeviceCertInfo(camModel)

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button. The super call still runs for
            // every item.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showDialogLoadCertInfoFailed() {
        showDialogOk(
            R.string.device_setting_cert_info_alert_title_load_cert_info_failed,
            R.string.device_setting_cert_info_alert_msg_load_cert_info_failed,
            false,
            "OkDialogFragment_GetCertInfoFailed"
        )
    }

    /**
     * Only the dialog shown by showDialogLoadCertInfoFailed closes the screen. Any other tag is
     * ignored, so the tag strings in both places must stay identical.
     */
    override fun onDialogOkClick(dialog: OkDialogFragment) {
        when (dialog.tag) {
            "OkDialogFragment_GetCertInfoFailed" -> finish()
        }
    }

    companion object {

        private const val ARG_CAM_MODEL = "ARG_CAM_MODEL"

        @JvmStatic
        fun start(ctx: Context, camModel: String) {
            val intent = Intent(ctx, CertInfoActivity::class.java)
            intent.putExtra(ARG_CAM_MODEL, camModel)
            ctx.startActivity(intent)
        }
    }
}
