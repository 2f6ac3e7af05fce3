/*
 * Chat UI event that pairs a ticket id with a MessageSendRequestModel.
 */
package com.sybelix.chatbot.ui.chat

import app.ticket.MessageSendRequestModel

data class SendMessageEvent(
    val ticketId: String,
    val messageSendRequestModel: MessageSendRequestModel
) : ChatUiBase()
