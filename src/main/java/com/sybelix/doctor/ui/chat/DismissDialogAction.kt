/*
 * Closes the dialog by setting the shared showDialog flag to false.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
