/*
 * A public composable that passes its arguments to ChatScreen unchanged and in the same order,
 * adding no state of its own.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun ChatScreenRestart(
    navController: NavHostController,
    id: String,
    subject: String,
    ticketId: String,
    status: String,
    viewModel: ChatViewModel,
) {
    ChatScreen(navController, id,subject, ticketId, status,viewModel)
}
