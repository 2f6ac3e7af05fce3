package com.sybelix.chatbot.ui;

// Implemented by the generated component of ChatBotHomeActivity.
public interface ChatBotHomeActivityComponent {
}
