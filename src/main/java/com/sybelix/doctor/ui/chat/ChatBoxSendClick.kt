/*
 * Click handler for the send action: it reads the chat box text and the picked file, hands them to
 * the view model with the context and id, and resets the state it consumed.
 */
package com.sybelix.doctor.ui.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ChatBoxSendClick(private val result: MutableState<Uri?>, private val context: Context,
                                       private val viewModel: DoctorChatViewModel, private val id: String,
                                       private val chatBoxValue: MutableState<TextFieldValue>) : () -> Unit {
    // Sends the picked attachment if there is one, otherwise the typed text, then clears the input.
    override fun invoke() {
        val string = chatBoxValue.value.text
        // A picked file is sent together with the typed text even when that text is blank, then
        // cleared so the next press does not send it again.
        if(result.value != null) {
            val file = result.value!!
            viewModel.sendMessage(context, id, string, file)
            result.value = null
        } else if(!string.isBlank()) {
            viewModel.sendMessage(context, id, string, null)
        }
        chatBoxValue.value = TextFieldValue("")
    }
}
