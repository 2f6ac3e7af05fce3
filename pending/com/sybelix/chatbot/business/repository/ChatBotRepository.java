package com.sybelix.chatbot.business.repository;

import ticket.CreateTicketRequest;
import app.ticket.SendMessageRequest;
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Mirrors the network source: each call returns a new Flow around a block holding this repository
 * and the arguments.
 */
public final class ChatBotRepository {

    public final ChatBotNetworkSource dataSource;

    public ChatBotRepository(ChatBotNetworkSource dataSource) {
        this.dataSource = dataSource;
    }

    public final Flow closeChat(String token, String queryId) {
        ChatBotRepository$closeChat$2 block = new ChatBotRepository$closeChat$2(this, token, queryId, null);
        return FlowKt.flow(block);
    }

    /**
     * The first String sits where token sits in the other methods. body carries the ticket
     * request.
     */
    public final Flow createNewTicket(String request, CreateTicketRequest body) {
        ChatBotRepository$createNewTicket$2 block = new ChatBotRepository$createNewTicket$2(this, request, body, null);
        return FlowKt.flow(block);
    }

    /**
     * page and pageSize are passed through unchecked.
     */
    public final Flow getAllQueries(String userId, String token, int page, int pageSize) {
        ChatBotRepository$getAllQueries$2 block = new ChatBotRepository$getAllQueries$2(this, userId, token, page, pageSize, null);
        return FlowKt.flow(block);
    }

    public final Flow getMessagesByQueryId(String userId, String token) {
        ChatBotRepository$getMessagesByQueryId$2 block = new ChatBotRepository$getMessagesByQueryId$2(this, userId, token, null);
        return FlowKt.flow(block);
    }

    public final Flow sendMessage(String userId, String token, SendMessageRequest request) {
        ChatBotRepository$sendMessage$2 block = new ChatBotRepository$sendMessage$2(this, userId, token, request, null);
        return FlowKt.flow(block);
    }
}
