/*
 * Composes one chat-history row by index as a ChatItem. Its delete action records the message id
 * and opens the shared confirmation-dialog state. Edit does nothing, and the actions show only for
 * user-sent messages in personal chats.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.support.MessageDataModel

class ShowChatHistoryItemContent(
    private val items: List<MessageDataModel>,
    private val showDialog: MutableState<Boolean>,
    private val messageId: MutableState<String>,
    private val isPersonal: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val chatHistory = items[index]

        // The lambda is remembered per message and state pair, so recompositions reuse it.
        val onLongPress = remember(showDialog, messageId, chatHistory) {
            {
                showDialog.value = true
                messageId.value = chatHistory.id
            }
        }

        ChatItem(post = chatHistory,
            onEditClicked = { },
            onDeleteClicked = onLongPress,
            showActions = chatHistory.sendBy == "user" && isPersonal
        )
    }
}
