/*
 * Composable wrapper that renders WelcomeContent for the given view model.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable

class ChatScreenKtWelcomeContent2(private val viewModel: ChatViewModel) {
  @Composable
  operator fun invoke() {
    WelcomeContent(viewModel)
  }
}
