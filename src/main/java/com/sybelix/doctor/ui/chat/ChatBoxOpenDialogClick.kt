/*
 * Click handler whose only effect is setting the shared dialog flag to true.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState

internal class ChatBoxOpenDialogClick(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
