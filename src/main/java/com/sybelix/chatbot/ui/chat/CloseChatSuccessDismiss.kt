package com.sybelix.chatbot.ui.chat

/**
 * A callback that does nothing when it is invoked.
 */
val closeChatSuccessDismiss: () -> Unit = { }
