package com.sybelix.chatbot.business.repository

import app.ticket.MessageSendRequestModel
import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource
import kotlinx.coroutines.flow.flow

/**
 * The message is sent on every collection, so collecting twice sends it twice; networkSource must
 * be a ChatBotNetworkDataSourceImpl or the cast throws.
 */
fun sendMessageFlow(
    networkSource: ChatBotNetworkSource,
    token: String,
    ticketId: String,
    messageSendRequestModel: MessageSendRequestModel,
) = flow {
    (networkSource as ChatBotNetworkDataSourceImpl).sendMessage(
        token,
        ticketId, messageSendRequestModel
    ).collect(SendMessageFlowCollector(this))
}
