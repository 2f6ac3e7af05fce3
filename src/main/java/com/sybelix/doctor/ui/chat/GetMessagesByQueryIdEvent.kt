/*
 * Chat screen event carrying the query id whose messages are requested.
 */
package com.sybelix.doctor.ui.chat

data class GetMessagesByQueryIdEvent(val queryId: String) : ChatScreenBase()
