/*
 * A click handler that shows a dialog by setting its shared flag.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState

internal class OpenDialogAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
