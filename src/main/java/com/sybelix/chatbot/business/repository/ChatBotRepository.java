/*
 * Hands each chat call to a top-level flow builder, passing the stored network source first and
 * then the caller's arguments unchanged. The repository does no mapping or checking of its own.
 */
package com.sybelix.chatbot.business.repository;

import app.ticket.CreateTicketRequestModel;
import app.ticket.MessageSendRequestModel;
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource;
import kotlinx.coroutines.flow.Flow;

/**
 * Mirrors the network source: each call returns a new Flow around a block holding this repository
 * and the arguments.
 */
public final class ChatBotRepository {

    /**
     * Network source passed to every flow builder, fixed at construction.
     */
    public final ChatBotNetworkSource dataSource;

    public ChatBotRepository(ChatBotNetworkSource dataSource) {
        this.dataSource = dataSource;
    }

    public final Flow closeChat(String token, String queryId) {
        return CloseChatFlowKt.closeChatFlow(dataSource, token, queryId);
    }

    /**
     * The names here differ from the source's: the token string is called request and the request
     * model is called body, and both are passed on in that order.
     */
    public final Flow createNewTicket(String request, CreateTicketRequestModel body) {
        return CreateNewTicketFlowKt.createNewTicketFlow(dataSource, request, body);
    }

    /**
     * No paging defaults are applied, so page and pageSize reach the builder as given.
     */
    public final Flow getAllQueries(String userId, String token, int page, int pageSize) {
        return GetAllQueriesFlowKt.getAllQueriesFlow(dataSource, userId, token, page, pageSize);
    }

    public final Flow getMessagesByQueryId(String userId, String token) {
        return MessagesByQueryIdFlowKt.getMessagesByQueryIdFlow(dataSource, userId, token);
    }

    public final Flow sendMessage(String userId, String token, MessageSendRequestModel request) {
        return SendMessageFlowKt.sendMessageFlow(dataSource, userId, token, request);
    }
}
