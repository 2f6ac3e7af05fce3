package com.sybelix.doctor.ui.chat

import app.support.MessageDataModel

/** Maps an item index to the content type of the item at that index. */
class ShowChatHistoryContentType(
    private val contentType: Function1<MessageDataModel, Any?>,
    private val items: List<MessageDataModel>
) : Function1<Int, Any?> {
    /**
     * A null content type puts every item into a single shared reuse pool.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
