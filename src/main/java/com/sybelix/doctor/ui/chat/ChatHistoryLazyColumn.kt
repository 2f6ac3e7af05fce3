/*
 * Fills a lazy list with one item per entry in reversedMessageData. Each item is drawn by a
 * ShowChatHistoryItemContent that shares the dialog flag and the selected-message id.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.support.MessageDataModel

class ChatHistoryLazyColumn(
    private val reversedMessageData: List<MessageDataModel>,
    private val showDialog: MutableState<Boolean>,
    private val messageId: MutableState<String>,
    private val isPersonal: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        // An empty list yields zero items, and each item's key comes from ShowChatHistoryItemKey
        // over that same list.
        it.items(
            count = reversedMessageData.size,
            key = ShowChatHistoryItemKey(ShowChatHistoryKey, reversedMessageData),
        ) { index ->
            ShowChatHistoryItemContent(reversedMessageData, showDialog, messageId, isPersonal)(this, index)
        }
    }
}
