/*
 * Wraps ShowCloseChatSuccessDialog in a composable function object that passes through the nav
 * controller, dialog flag, view model and chat id it was built with.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable

private class CloseChatSuccessDialogRecompose(
    private val navController: androidx.navigation.NavHostController,
    private val showCloseChatDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: ChatViewModel,
    private val id: String,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowCloseChatSuccessDialog(navController, showCloseChatDialog, viewModel, id)
    }
}
