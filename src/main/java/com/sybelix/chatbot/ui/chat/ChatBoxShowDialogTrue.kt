package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState

/**
 * ChatBoxShowDialogTrue
 *
 * A no-arg lambda companion that unconditionally sets [showDialog] to `true`.
 *
 * Assigned as the `onClick` callback of the [IconButton] in
 * [ChatBoxAttachmentButton].
 *
 * ---
 * @param showDialog Backing [MutableState<Boolean>] that controls dialog visibility.
 */
class ChatBoxShowDialogTrue(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Forces the dialog into the visible state.
     */
    override fun invoke() {
        // Always sets true and never toggles, so repeated taps leave the dialog open rather than
        // closing it.
        showDialog.value = true
    }
}
