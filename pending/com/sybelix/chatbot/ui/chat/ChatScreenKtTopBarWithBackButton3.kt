package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Composable body that redraws the top bar with the captured controller, subject, dialog flag and
 * status; the composer arguments are ignored.
 */
class ChatScreenKtTopBarWithBackButton3(private val navController: NavHostController, private val subject: String, private val showCloseChatDialog: MutableState<Boolean>, private val status: String) : Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    TopBarWithBackButton(navController, subject, showCloseChatDialog, status)
  }
}
