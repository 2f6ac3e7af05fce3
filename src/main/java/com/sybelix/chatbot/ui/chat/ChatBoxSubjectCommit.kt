package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * ChatBoxSubjectCommit
 *
 * A no-arg lambda companion that promotes the live [subjectStateValue] text
 * field into the stable [subjectState] string.
 *
 * The commit is conditional: if the field is empty the existing
 * [subjectState] value is preserved.
 *
 * ---
 * @param subjectState      Stable [MutableState<String>] that holds the
 *   confirmed subject.
 * @param subjectStateValue Backing [MutableState<TextFieldValue>] that holds
 *   the text currently being typed in the subject field.
 */
class ChatBoxSubjectCommit(
    private val subjectState: MutableState<String>,
    private val subjectStateValue: MutableState<TextFieldValue>
) : () -> Unit {
    /**
     * Copies the non-empty text from [subjectStateValue] into [subjectState].
     *
     * No-ops when the field is empty.
     */
    override fun invoke() {
        // An empty field leaves the previously confirmed subject unchanged, so clearing the box
        // never wipes a committed subject. Whitespace-only text is not empty and is still
        // committed.
        if (subjectStateValue.value.text.isNotEmpty())
            subjectState.value = subjectStateValue.value.text
    }
}
