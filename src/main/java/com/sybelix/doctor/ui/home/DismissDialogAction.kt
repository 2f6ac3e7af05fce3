/*
 * A click handler that hides a dialog by clearing its shared flag.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
