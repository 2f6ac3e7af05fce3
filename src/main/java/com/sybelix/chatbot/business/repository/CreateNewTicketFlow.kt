package com.sybelix.chatbot.business.repository

import app.ticket.CreateTicketRequestModel as CreateTicketRequest2
import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl as ChatBotApi
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collection, and every collection creates the ticket again; networkSource
 * must be a ChatBotApi or the cast throws.
 */
fun createNewTicketFlow(
    networkSource: ChatBotNetworkSource,
    token: String,
    requestModel: CreateTicketRequest2
) = flow {
    (networkSource as ChatBotApi).createNewTicket(token, requestModel)
        .collect(TicketResultCollector(this))
}
