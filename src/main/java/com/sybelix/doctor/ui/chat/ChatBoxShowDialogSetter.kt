/*
 * Callback that copies whatever visibility it receives into the shared dialog flag, so it can both
 * show and hide the dialog.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState

internal class ChatBoxShowDialogSetter(private val showDialog: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        showDialog.value = visible
    }
}
