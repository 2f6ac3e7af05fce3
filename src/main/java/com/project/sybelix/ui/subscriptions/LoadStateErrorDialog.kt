package com.project.sybelix.ui.subscriptions

import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows why a paged load failed, with the error's own message and an OK button.
 */
fun LoadState.Error.showErrorDialog(activity: FragmentActivity) {
    MaterialAlertDialogBuilder(activity)
        .setMessage(error.localizedMessage)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
