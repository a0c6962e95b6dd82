package com.zennedex.egloo.revision.view.dialog

import androidx.fragment.app.DialogFragment

/**
 * Open base for alert dialogs; adds nothing to DialogFragment.
 */
open class BaseAlertDialogFragment : DialogFragment()

/** The dialogs of revision/view/dialog and fourchannel extend this same base under this name. */
typealias BaseDialogFragment = BaseAlertDialogFragment
