/*
 * Binds one message, its modifier, edit and delete callbacks and the own-message flag so ChatItem
 * can be drawn later by invoking this object; the callbacks are passed through unchanged.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.MessageDataModel

internal class ChatItemWrapper(private val post: MessageDataModel, private val modifier: Modifier, private val
onEditClicked: () -> Unit, private val onDeleteClicked: () -> Unit, private val myChat: Boolean) {
    @Composable
    operator fun invoke() {
        ChatItem(post, modifier, onEditClicked, onDeleteClicked, myChat)
    }
}
