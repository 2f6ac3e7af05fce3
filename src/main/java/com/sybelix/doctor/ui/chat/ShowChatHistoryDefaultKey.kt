/*
 * Returns null for every argument, whatever its type or value.
 */
package com.sybelix.doctor.ui.chat

object ShowChatHistoryDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(index: Any?): Nothing? = null
}
