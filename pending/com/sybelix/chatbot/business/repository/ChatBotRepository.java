package com.sybelix.chatbot.business.repository;

import ticket.CreateTicketRequest;
import app.ticket.SendMessageRequest;
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource;
import kotlinx.coroutines.flow.k2_2;

/**
 * Mirrors the network source: each call returns a new k2_2 around a block holding this repository
 * and the arguments.
 */
public final class ChatBotRepository {

    public final ChatBotNetworkSource dataSource;

    public ChatBotRepository(ChatBotNetworkSource dataSource) {
        this.dataSource = dataSource;
    }

    public final k2_2 closeChat(String token, String queryId) {
        ChatBotRepository$closeChat$2 block = new ChatBotRepository$closeChat$2(this, token, queryId, null);
        return new k2_2(block);
    }

    /**
     * The first String sits where token sits in the other methods. body carries the ticket
     * request.
     */
    public final k2_2 createNewTicket(String request, CreateTicketRequest body) {
        ChatBotRepository$createNewTicket$2 block = new ChatBotRepository$createNewTicket$2(this, request, body, null);
        return new k2_2(block);
    }

    /**
     * page and pageSize are passed through unchecked.
     */
    public final k2_2 getAllQueries(String userId, String token, int page, int pageSize) {
        ChatBotRepository$getAllQueries$2 block = new ChatBotRepository$getAllQueries$2(this, userId, token, page, pageSize, null);
        return new k2_2(block);
    }

    public final k2_2 getMessagesByQueryId(String userId, String token) {
        ChatBotRepository$getMessagesByQueryId$2 block = new ChatBotRepository$getMessagesByQueryId$2(this, userId, token, null);
        return new k2_2(block);
    }

    public final k2_2 sendMessage(String userId, String token, SendMessageRequest request) {
        ChatBotRepository$sendMessage$2 block = new ChatBotRepository$sendMessage$2(this, userId, token, request, null);
        return new k2_2(block);
    }
}
