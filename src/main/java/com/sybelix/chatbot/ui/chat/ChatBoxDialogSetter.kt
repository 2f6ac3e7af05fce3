package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState

/**
 * ChatBoxDialogSetter
 *
 * A lambda companion that sets the dialog visibility state of the chat box.
 *
 * ---
 * @param showDialog Backing [MutableState<Boolean>] that drives dialog visibility.
 */
class ChatBoxDialogSetter(private val showDialog: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Sets the dialog visibility state.
     *
     * @param value `true` to show the dialog, `false` to hide it.
     */
    override fun invoke(value: Boolean) {
        // Writes the value as given, so the same instance can both open and close the dialog; any
        // composable reading showDialog recomposes on change.
        showDialog.value = value
    }
}
