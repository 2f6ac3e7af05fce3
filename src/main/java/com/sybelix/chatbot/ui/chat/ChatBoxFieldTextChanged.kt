package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * ChatBoxFieldTextChanged
 *
 * A lambda companion that writes the latest keyboard input to the
 * [chatBoxValue] [MutableState].
 *
 * Used as the `onValueChange` handler for the message text field.
 *
 * ---
 * @param chatBoxValue Backing [MutableState<TextFieldValue>] for the
 *   message input box.
 */
class ChatBoxFieldTextChanged(
    private val chatBoxValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    /**
     * Applies the new [value] to the message box state holder.
     *
     * @param value The updated [TextFieldValue] emitted by the keyboard.
     */
    override fun invoke(value: TextFieldValue) {
        // This state is read as the message text by ChatBoxFieldSend and cleared after a send, so
        // edits here feed the next message directly.
        chatBoxValue.value = value
    }
}
