/*
 * Composable wrapper that, when invoked, renders TopBarWithBackButton with the captured navigation
 * controller, subject, close-dialog state and status string.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class ChatScreenKtTopBarWithBackButton3(private val navController: NavHostController, private val subject: String, private val showCloseChatDialog: MutableState<Boolean>, private val status: String) {
  @Composable
  operator fun invoke() {
    TopBarWithBackButton(navController, subject, showCloseChatDialog, status)
  }
}
