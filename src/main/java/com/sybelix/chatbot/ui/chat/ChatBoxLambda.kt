/*
 * Holds the view model, modifier, id and the subject and content states so ChatBox can be composed
 * later through invoke, forwarding each value in the order received.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * This class is wrapper over chat box composable to invoke it lazily
 */
internal class ChatBoxLambda(
    private val viewModel: ChatViewModel,
    private val modifier: Modifier,
    private val id: String,
    private val subjectState: MutableState<String>,
    private val contentState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Both states are passed as the same objects, so any write ChatBox makes to them is seen
        // by whoever else holds them.
        ChatBox(
            viewModel,
            modifier,
            id,
            subjectState,
            contentState
        )
    }
}
