/*
 * A ChatUiBase event carrying one id, and equality compares that id.
 */
package com.sybelix.chatbot.ui.chat

data class CloseChatEvent(val id: String) : ChatUiBase()
