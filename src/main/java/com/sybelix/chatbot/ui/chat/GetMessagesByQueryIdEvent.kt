/*
 * Chat UI event that carries a single query id string.
 */
package com.sybelix.chatbot.ui.chat

data class GetMessagesByQueryIdEvent(
    val queryId: String
) : ChatUiBase()
