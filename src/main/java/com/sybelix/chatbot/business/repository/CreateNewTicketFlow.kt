package com.sybelix.chatbot.business.repository

import app.ticket.CreateTicketRequestModel
import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collection, and every collection creates the ticket again; networkSource
 * must be a ChatBotNetworkDataSourceImpl or the cast throws.
 */
fun createNewTicketFlow(
    networkSource: ChatBotNetworkSource,
    token: String,
    requestModel: CreateTicketRequestModel
) = flow {
    (networkSource as ChatBotNetworkDataSourceImpl).createNewTicket(token, requestModel)
        .collect(TicketResultCollector(this))
}
