/*
 * Captures the chat-history screen's inputs so that ShowChatHistory can be called later as a
 * composable with no arguments.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.support.MessageDataModel

class ShowChatHistoryContent(
    private val messageData: List<MessageDataModel>,
    private val viewModel: DoctorChatViewModel,
    private val id: String,
    private val navController: NavHostController,
    private val onSendChatClickListener: (String?) -> Unit,
    private val status: String,
    private val isPersonal: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Nothing is computed here, and each stored value goes straight into a named parameter of
        // ShowChatHistory.
        ShowChatHistory(
            messageData = messageData,
            viewModel = viewModel,
            id = id,
            navController = navController,
            onSendChatClickListener = onSendChatClickListener,
            status = status,
            isPlaying = isPersonal
        )
    }
}
