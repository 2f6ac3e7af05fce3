package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * ChatBoxSubjectTextChanged
 *
 * A lambda companion that writes the latest keyboard input to the
 * [subjectStateValue] [MutableState].
 *
 * Used as the `onValueChange` handler for the subject text field.
 *
 * ---
 * @param subjectStateValue Backing [MutableState<TextFieldValue>] that holds
 *   the subject text being typed.
 */
class ChatBoxSubjectTextChanged(
    private val subjectStateValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    /**
     * Applies the new [value] to the subject state holder.
     *
     * @param value The updated [TextFieldValue] emitted by the keyboard.
     */
    override fun invoke(value: TextFieldValue) {
        // Stores the whole TextFieldValue rather than just the text, so cursor and selection
        // survive recomposition; dropping them would make the caret jump while typing.
        subjectStateValue.value = value
    }
}
