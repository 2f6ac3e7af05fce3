/*
 * Uses each message's id as its item key.
 */
package com.sybelix.doctor.ui.chat

import app.support.MessageDataModel

object ShowChatHistoryKey : Function1<MessageDataModel, Any> {
    override fun invoke(it: MessageDataModel): Any = it.id
}
