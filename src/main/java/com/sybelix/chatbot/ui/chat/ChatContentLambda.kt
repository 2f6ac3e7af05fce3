/*
 * Captures the navigation controller, view model, id, ticket id, send listener and status so
 * ChatContent can be composed later through invoke. Each argument is passed on unchanged, in the
 * order it was received, so a change to ChatContent's parameter list means updating this call too.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * This class is wrapper over chat content composable to invoke it lazily
 */
internal class ChatContentLambda(
    private val navController: NavHostController,
    private val viewModel: ChatViewModel,
    private val id: String,
    private val ticketId: String,
    private val onSendChatClickListener: (String) -> Unit,
    private val status: String
) {
    @Composable
    operator fun invoke() {
        ChatContent(
            navController,
            viewModel,
            id,
            ticketId,
            onSendChatClickListener,
            status
        )
    }
}
