package com.sybelix.chatbot.business.repository

import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the page request repeats on each collection; a networkSource that is not a ChatBotNetworkDataSourceImpl
 * throws ClassCastException there.
 */
fun getAllQueriesFlow(
    networkSource: ChatBotNetworkSource,
    token: String,
    userId: String,
    pageNumber: Int,
    count: Int
) = flow {
    (networkSource as ChatBotNetworkDataSourceImpl).getAllQueries(token, userId, pageNumber, count)
        .collect(AllQueriesFlowCollector(this))
}
