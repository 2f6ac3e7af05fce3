package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * ChatBoxContentTextChanged
 *
 * A lambda companion that writes the latest keyboard input to the
 * [contentStateValue] [MutableState].
 *
 * Used as the `onValueChange` handler for the message content field.
 *
 * ---
 * @param contentStateValue Backing [MutableState<TextFieldValue>] that holds the
 *   text currently being composed before sending.
 */
class ChatBoxContentTextChanged(
    private val contentStateValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    /**
     * Applies the new [value] to the content state holder.
     *
     * @param value The updated [TextFieldValue] emitted by the keyboard.
     */
    override fun invoke(value: TextFieldValue) {
        // Keeps the full TextFieldValue so cursor and selection persist; this state is what the
        // send pipeline later reads as the message text.
        contentStateValue.value = value
    }
}
