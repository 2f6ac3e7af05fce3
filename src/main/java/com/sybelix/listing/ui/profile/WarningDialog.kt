package com.sybelix.listing.ui.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.listing.R

/**
 * Confirmation dialog of the profile screen: the callback gets true when the user confirms and
 * false when they cancel.
 */
class WarningDialog : DialogFragment() {

    private var onEvent: ((Boolean) -> Unit)? = null

    fun setOnEventCallback(callback: (Boolean) -> Unit) {
        onEvent = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.text_logout_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ -> onEvent?.invoke(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onEvent?.invoke(false) }
            .create()

    companion object {
        const val LOG_OUT = "LOG_OUT"
    }
}
