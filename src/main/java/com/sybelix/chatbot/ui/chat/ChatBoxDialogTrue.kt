package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState

/**
 * ChatBoxDialogTrue
 *
 * A no-arg lambda companion that unconditionally sets [showDialog] to `true`.
 *
 * Assigned to the `onClick` callback of the [IconButton] in
 * [ChatBoxDialogButton].
 *
 * ---
 * @param showDialog Backing [MutableState<Boolean>] that controls dialog visibility.
 */
class ChatBoxDialogTrue(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Forces the dialog into the visible state.
     */
    override fun invoke() {
        // Only ever sets true; hiding the dialog has to happen elsewhere, for example through
        // ChatBoxDialogSetter with false.
        showDialog.value = true
    }
}
