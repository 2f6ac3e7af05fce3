package com.sybelix.chatbot.ui.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * ChatBoxDialogButton
 *
 * A [@Composable] lambda companion that renders an [IconButton] in the
 * message chat box.
 *
 * Tapping the button fires [ChatBoxDialogTrue], which sets [showDialog] to `true`.
 *
 * ---
 * @param showDialog Backing [MutableState<Boolean>] that controls dialog visibility.
 */
class ChatBoxDialogButton(
    private val showDialog: MutableState<Boolean>
) : @Composable () -> Unit {

    /**
     * Composes the [IconButton] with its icon content.
     */
    @Composable
    override fun invoke() {
        // The onClick handler is remembered with showDialog as its key, so recomposition reuses
        // one handler instance per state holder instead of allocating a new one.
        IconButton(
            onClick = remember(showDialog) { ChatBoxDialogTrue(showDialog) },
            content = { Icon(imageVector = Icons.Default.Add, contentDescription = null) }
        )
    }
}
