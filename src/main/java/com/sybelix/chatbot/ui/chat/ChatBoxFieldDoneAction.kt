package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * ChatBoxFieldDoneAction
 *
 * A keyboard-action lambda companion for the message text field.
 *
 * Mirrors [ChatBoxClearFocusOnDone] but is used for the message field,
 * clearing keyboard focus when the keyboard action fires.
 *
 * ---
 * @param focusManager The [FocusManager] from the enclosing Compose scope,
 *   used to clear the current focus node.
 */
class ChatBoxFieldDoneAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * Clears keyboard focus from the message field.
     *
     * @param scope Standard [KeyboardActionScope] callback parameter.
     */
    override fun invoke(scope: KeyboardActionScope) {
        // The scope parameter is ignored; any keyboard action on the message field only drops
        // focus and never triggers a send.
        focusManager.clearFocus()
    }
}
