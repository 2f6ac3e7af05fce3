package com.sybelix.chatbot.ui.chat

/** Kind of file attached to a chat message; NA while nothing is attached. */
enum class AttachmentType {
    IMAGE,
    VIDEO,
    FILE,
    NA
}
