/*
 * Base for Tuya device-setup screens that adds two error dialogs, which use EglooActivity's
 * OK-dialog handling and are told apart by tag. OK on the operate-failed dialog only closes it,
 * while OK on the data-load-failed dialog calls onBackPressed to leave the screen.
 */
package com.zennedex.egloo.revision.tuya.device.setup.base

import androidx.databinding.ViewDataBinding
import com.zennedex.egloo.R
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment

abstract class TuyaDeviceSetupBaseActivity<T : ViewDataBinding> : EglooActivity<T>() {

    companion object {
        private const val DIALOG_TAG_ERROR_DATA_LOAD_FAILED = "DIALOG_TAG_ERROR_DATA_LOAD_FAILED"
        private const val DIALOG_TAG_ERROR_OPERATE_FAILED = "DIALOG_TAG_ERROR_OPERATE_FAILED"
    }

    /**
     * super runs first so the base handling applies to every dialog. Tags not matched here get
     * nothing extra.
     */
    override fun onDialogOkClick(dialog: OkDialogFragment) {
        super.onDialogOkClick(dialog)
        when (dialog.tag) {
            DIALOG_TAG_ERROR_OPERATE_FAILED -> {
                // no-op
            }
            DIALOG_TAG_ERROR_DATA_LOAD_FAILED -> {
                onBackPressed()
            }
        }
    }

    /**
     * Cancelable, because dismissing it by any means just leaves the user on the screen.
     */
    fun showDialogErrorOperateFailed() {
        showDialogOk(
            title = R.string.tuya_device_setup_alert_title_operate_failed,
            contents = R.string.tuya_device_setup_alert_msg_operate_failed,
            isCancelable = true,
            tag = DIALOG_TAG_ERROR_OPERATE_FAILED
        )
    }

    /**
     * Shown non-cancelable, so confirming with OK leads back out of the screen.
     */
    fun showDialogErrorDataLoadFailed() {
        showDialogOk(
            title = R.string.tuya_device_setup_alert_title_data_load_failed,
            contents = R.string.tuya_device_setup_alert_msg_data_load_failed,
            isCancelable = false,
            tag = DIALOG_TAG_ERROR_DATA_LOAD_FAILED
        )
    }
}
