package com.sybelix.chatbot.ui.chat

import kotlinx.coroutines.CoroutineScope

/**
 * This class is wrapper over chat screen effect composable to invoke it lazily
 */
internal class ChatScreenEffect(
    private val viewModel: ChatViewModel,
    private val id: String
) {
    /**
     * An empty id starts no fetch, so a new chat sends no GetMessagesByQueryIdEvent; the scope
     * parameter is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (id.isNotEmpty()) {
            viewModel.setStateEvent(
                GetMessagesByQueryIdEvent(id)
            )
        }
    }
}
