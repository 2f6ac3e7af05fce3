/*
 * Makes a confirm callback that sends a CloseChatEvent for id and then hides the dialog.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState

fun closeChatConfirmAction(
    viewModel: ChatViewModel,
    id: String,
    showCloseChatDialog: MutableState<Boolean>
): () -> Unit = {
    viewModel.setStateEvent(CloseChatEvent(id = id))
    showCloseChatDialog.value = false
}
