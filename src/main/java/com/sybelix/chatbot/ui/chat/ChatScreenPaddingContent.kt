/*
 * Fills the screen with a Surface inset by the given padding values and places the chat body
 * inside it.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

@Composable
internal fun ChatScreenPaddingContent(
    paddingValues: PaddingValues,
    showCloseChatDialog: MutableState<Boolean>,
    navController: NavHostController,
    viewModel: ChatViewModel,
    id: String,
    ticketId: String,
    status: String
) {
    Surface(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
    ) {
        // ChatScreenBodyLambda takes the dialog state, navigation, view model and identifiers and
        // returns a composable lambda. The trailing () invokes that lambda here.
        ChatScreenBodyLambda(
            showCloseChatDialog, navController, viewModel, id, ticketId, status,
        )()
    }
}
