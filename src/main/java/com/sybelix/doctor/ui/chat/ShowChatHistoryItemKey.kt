package com.sybelix.doctor.ui.chat

import app.support.MessageDataModel

/** Maps an item index to the key of the item at that index. */
class ShowChatHistoryItemKey(
    private val key: Function1<MessageDataModel, Any>,
    private val items: List<MessageDataModel>
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException if the index lies outside the captured list.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
