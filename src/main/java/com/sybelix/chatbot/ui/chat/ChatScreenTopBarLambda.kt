package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * This class is wrapper over top bar with back button composable to invoke it lazily
 */
internal class ChatScreenTopBarLambda(
    private val navController: NavHostController,
    private val status: String,
    private val subject: String,
    private val showCloseChatDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Both branches of the title expression give the subject, so status does not change the
        // title; status is still passed on separately.
        TopBarWithBackButton(
            navController,
            if (status.isNotEmpty()) "$subject" else subject,
            showCloseChatDialog,
            status
        )
    }
}
