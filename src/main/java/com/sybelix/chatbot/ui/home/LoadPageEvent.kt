package com.sybelix.chatbot.ui.home

/**
 * Loads one page of the user's chatbot queries; page 1 replaces the shown list, later pages append.
 */
data class LoadPageEvent(val page: Int, val pageSize: Int) : ChatBotHomeMarker()
