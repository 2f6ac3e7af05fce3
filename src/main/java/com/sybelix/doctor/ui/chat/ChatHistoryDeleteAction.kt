/*
 * Handles a confirmed delete by closing the dialog, sending a delete event for the selected
 * message, and then asking the view model to reload messages for id.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState

class ChatHistoryDeleteAction(
    private val viewModel: DoctorChatViewModel,
    private val id: String,
    private val showDialog: MutableState<Boolean>,
    private val messageId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        viewModel.onTriggerEvent(DeleteMessageEvent(messageId.value))
        viewModel.onTriggerEvent(GetMessagesByQueryIdEvent(id))
    }
}
