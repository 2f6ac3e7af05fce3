package com.sybelix.chatbot.business.repository

import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: closeChat runs on each collection, and a networkSource that is not a ChatBotNetworkDataSourceImpl
 * throws ClassCastException.
 */
fun closeChatFlow(networkSource: ChatBotNetworkSource, token: String, id: String) = flow {
    (networkSource as ChatBotNetworkDataSourceImpl).closeChat(token, id).collect(ResultCollector(this))
}
