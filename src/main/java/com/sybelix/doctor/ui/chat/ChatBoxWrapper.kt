/*
 * Holds the view model, modifier and id so ChatBox can be drawn later by invoking this object with
 * no arguments.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ChatBoxWrapper(private val viewModel: DoctorChatViewModel, private val modifier: Modifier, private val
id: String) {
    @Composable
    operator fun invoke() {
        ChatBox(viewModel, modifier, id)
    }
}
