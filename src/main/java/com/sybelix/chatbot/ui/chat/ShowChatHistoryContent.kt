/*
 * Wraps ShowChatHistory in a composable lambda. The lambda captures the messages, the view model,
 * navigation and the shared mutable states, so a caller can pass it as slot content.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sybelix.chatbot.datasource.network.models.MessageData

fun showChatHistoryContent(
    messageData: List<MessageData>,
    viewModel: ChatViewModel,
    id: String,
    navController: NavHostController,
    onSendChatClickListener: (String) -> Unit,
    status: String?,
    showTypeAnim: MutableState<Boolean>,
    subjectState: MutableState<String>,
    contentState: MutableState<String>
): @Composable () -> Unit = {
    ShowChatHistory(
        messageData = messageData,
        viewModel = viewModel,
        id = id,
        status = status.orEmpty(),
        showTypeAnim = showTypeAnim,
        subjectState = subjectState,
        contentState = contentState,
        onSendChatClickListener = onSendChatClickListener,
        navController = navController
    )
}
