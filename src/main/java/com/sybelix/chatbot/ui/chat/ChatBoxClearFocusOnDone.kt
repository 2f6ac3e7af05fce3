package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * ChatBoxClearFocusOnDone
 *
 * A keyboard-action lambda companion for the subject text field.
 *
 * Clears the current focus when the keyboard action fires.
 *
 * ---
 * @param focusManager The [FocusManager] from the enclosing Compose scope,
 *   used to clear the current focus node.
 */
class ChatBoxClearFocusOnDone(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * Clears keyboard focus.
     *
     * @param scope the [KeyboardActionScope] provided by the Compose focus system.
     */
    override fun invoke(scope: KeyboardActionScope) {
        // The action scope is not used; focus is cleared whichever keyboard action fires, which
        // also hides the soft keyboard.
        focusManager.clearFocus()
    }
}
