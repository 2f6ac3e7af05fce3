/*
 * Draws an add icon button that, when pressed, sets the shared dialog flag to true through a
 * ChatBoxOpenDialogClick handler.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ChatBoxDialogButton(private val showDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Keyed on the state object, so the same handler is reused across recompositions until a
        // different MutableState is passed in.
        val onClick = remember(showDialog) { ChatBoxOpenDialogClick(showDialog) }
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}
