package com.zennedex.egloo.revision.view.dialog

import androidx.fragment.app.DialogFragment

/**
 * Open base for alert dialogs; adds nothing to DialogFragment.
 */
open class BaseAlertDialogFragment : DialogFragment()
