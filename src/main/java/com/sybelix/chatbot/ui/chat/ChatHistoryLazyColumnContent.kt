/*
 * Builds a lazy-list block that emits one ChatItem for each message, keyed by the message id.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.lazy.LazyListScope
import com.sybelix.chatbot.datasource.network.models.MessageData

/**
 * Message ids must be unique within the list, because Compose rejects duplicate lazy-list keys.
 */
fun chatHistoryLazyColumnContent(messageData: List<MessageData>): LazyListScope.() -> Unit = {
    items(
        count = messageData.size,
        key = { index -> messageData[index].id },
        contentType = { null },
        ){ index ->
        ChatItem(message = messageData[index])
    }
}
