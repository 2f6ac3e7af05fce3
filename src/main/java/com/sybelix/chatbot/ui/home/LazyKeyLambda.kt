/*
 * Turns a key function of index and record into a lookup by index alone over a held list.
 */
package com.sybelix.chatbot.ui.home

import model.QueryRecord

class LazyKeyLambda(
    private val key: Function2<Int, QueryRecord, Any>,
    private val items: List<QueryRecord>,
) : (Int) -> Any {
    override operator fun invoke(index: Int) = key(index, items[index])
}
