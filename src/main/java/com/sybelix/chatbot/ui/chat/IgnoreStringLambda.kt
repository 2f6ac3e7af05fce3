package com.sybelix.chatbot.ui.chat

/**
 * No-op send chat click listener passed to chat content
 */
internal val IgnoreStringLambda: (String) -> Unit = {}
