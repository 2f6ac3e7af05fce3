/*
 * Builds the same lazy-list block as chatHistoryLazyColumnContent, with one ChatItem for each
 * message, keyed by id.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.lazy.LazyListScope
import com.sybelix.chatbot.datasource.network.models.MessageData

/**
 * Every item has a null content type, so all rows count as one type when Compose reuses them.
 */
fun chatHistoryLazyColumnFallback(messageData: List<MessageData>): LazyListScope.() -> Unit = {
    items(
        count = messageData.size,
        key = { index -> messageData[index].id },
        contentType = { null },
        ){ index ->
        ChatItem(message = messageData[index])
    }
}
