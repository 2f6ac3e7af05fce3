/*
 * Callback that marks the view model offline but connected when invoked.
 */
package com.sybelix.chatbot.ui.chat

class ChatScreenKtWelcomeContent11(private val viewModel: ChatViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.isOnline.value = false
    viewModel.isConnected.value = true
  }
}
