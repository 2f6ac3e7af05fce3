package com.sybelix.chatbot.datasource.network;

import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest;
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest;
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.result.ErrorParser;

/**
 * Implementation of [ChatBotService].
 * Responsible for performing api calls, each one wrapped in a flow.
 */
public final class ChatBotRetrofitServiceImpl implements ChatBotService {

    /**
     * Retrofit endpoints used by every call below.
     */
    public final ChatBotWebServices webServices;
    /**
     * Passed into each flow body along with the call's arguments.
     */
    public final ErrorParser dispatcher;

    /**
     * Each method only builds a cold flow and captures its arguments. No request is made until the
     * flow is collected, and it runs again on every collection.
     */
    public final Flow closeChat(String token, String queryId) {
        return FlowKt.flow(new ChatBotRetrofitServiceImpl$closeChat$2(this, token, queryId, null));
    }

    public final Flow createNewTicket(String token, CreateTicketRequest request) {
        return FlowKt.flow(new ChatBotRetrofitServiceImpl$createNewTicket$2(this, token, request, null));
    }

    /**
     * page and pageSize are passed through unchanged; this class does no range checking.
     */
    public final Flow getAllQueries(String token, String userId, int page, int pageSize) {
        return FlowKt.flow(new ChatBotRetrofitServiceImpl$getAllQueries$2(this, token, userId, page, pageSize, null));
    }

    /**
     * Looks messages up by subQueryId, not by the queryId that closeChat uses.
     */
    public final Flow getMessagesByQueryId(String token, String subQueryId) {
        return FlowKt.flow(new ChatBotRetrofitServiceImpl$getMessagesByQueryId$2(this, token, subQueryId, null));
    }

    public final Flow sendMessage(String token, String userId, MessageSendRequest request) {
        return FlowKt.flow(new ChatBotRetrofitServiceImpl$sendMessage$2(this, token, userId, request, null));
    }

    public ChatBotRetrofitServiceImpl(ChatBotWebServices webServices, ErrorParser dispatcher) {
        this.webServices = webServices;
        this.dispatcher = dispatcher;
    }
}
