package com.sybelix.chatbot.datasource.network;

// Chat bot api calls.
public interface ChatBotService {
}
