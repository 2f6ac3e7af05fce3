package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composer

/**
 * Composable body that re-renders the welcome content for the captured view model.
 */
class ChatScreenKtWelcomeContent2(private val viewModel: ChatViewModel) : Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    WelcomeContent(viewModel)
  }
}
