package com.sybelix.chatbot.business.repository

import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource
import kotlinx.coroutines.flow.flow

/**
 * The query is fetched only when collected, once per collection; networkSource must be a
 * ChatBotNetworkDataSourceImpl or the cast throws.
 */
fun getMessagesByQueryIdFlow(
    networkSource: ChatBotNetworkSource,
    token: String,
    queryId: String
) = flow {
    (networkSource as ChatBotNetworkDataSourceImpl).getMessagesByQueryId(token, queryId)
        .collect(MessagesByQueryIdFlowCollector(this))
}
