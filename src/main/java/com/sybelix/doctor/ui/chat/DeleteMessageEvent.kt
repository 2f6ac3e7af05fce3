package com.sybelix.doctor.ui.chat

/**
 * Event carrying the id of the message to delete.
 */
data class DeleteMessageEvent(val messageId: String) : ChatScreenBase()
