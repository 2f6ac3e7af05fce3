/*
 * Chat screen event pairing a ticket id with the message request to send.
 */
package com.sybelix.doctor.ui.chat

import app.support.MessageSendRequestModel

data class SendMessageEvent(
    val ticketId: String,
    val messageSendRequestModel: MessageSendRequestModel
) : ChatScreenBase()
