package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import com.sybelix.chatbot.datasource.network.models.MessageData

/**
 * This class is wrapper over chat item composable to invoke it lazily
 */
internal class ChatItemLambda(
    private val message: MessageData
) {
    /**
     * Renders the message given at construction on every call.
     */
    @Composable
    operator fun invoke() {
        ChatItem(message)
    }
}
