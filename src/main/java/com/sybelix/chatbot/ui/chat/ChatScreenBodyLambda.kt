/*
 * Draws the chat screen in order: a background image, an optional close-chat dialog, then either
 * the welcome content or the chat content, and finally two loaders. Which content appears comes
 * from the view model's isOnline flow. This code itself sets that flow to true when neither an id
 * nor a ticket id is given and isConnected reports false.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.sybelix.chatbot.R.color as ColorRes
import app.resources5.DrawableRes

/**
 * This class is wrapper over chat screen body composable to invoke it lazily
 */
internal class ChatScreenBodyLambda(
    private val showCloseChatDialog: MutableState<Boolean>,
    private val navController: NavHostController,
    private val viewModel: ChatViewModel,
    private val id: String,
    private val ticketId: String,
    private val status: String
) {
    @Composable
    operator fun invoke() {
        Image(
            painter = rememberDrawablePainter(
                ContextCompat.getDrawable(
                    LocalContext.current, DrawableRes.top_cornered_bg
                )
            ),
            contentDescription = "Background",
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(
                        ColorRes.primary
                    )
                )
        )

        if (showCloseChatDialog.value) {
            ShowCloseChatSuccessDialog(
                navController, showCloseChatDialog, viewModel, id
            )
        }

        // Both id and ticketId is already been passed then don't need to check connectivity
        val connectionState by viewModel.isConnected.collectAsState()
        // Example: with id and ticketId both empty and connectionState false, isOnline becomes
        // true and WelcomeContent is shown below; if either id is non-empty, the flag is left
        // unchanged.
        if (id.isEmpty() && ticketId.isEmpty() && !connectionState) {
            // no internet & no chat available
            viewModel.isOnline.value = true
        }
        val isOnline by viewModel.isOnline.collectAsState()
        if (isOnline) {
            // no connection & no chat available
            WelcomeContent(viewModel)
        } else {
            // IgnoreStringLambda is passed as the send listener, so send clicks reported through
            // it do nothing here.
            ChatContent(
                navController, viewModel, id, ticketId, IgnoreStringLambda, status
            )
        }
        // Both loaders are placed after the content and read the view model's fetching and
        // refreshing states on each recomposition.
        ShowLoader(viewModel.fetchingState.value)
        ShowCompressionLoader(viewModel.refreshingState.value)
    }
}
