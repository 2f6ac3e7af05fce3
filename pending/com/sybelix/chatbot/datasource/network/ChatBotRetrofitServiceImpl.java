package com.sybelix.chatbot.datasource.network;

import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest;
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest;
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices;

import kotlinx.coroutines.flow.k2_2;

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
    public final k2_2 closeChat(String token, String queryId) {
        return new k2_2(new ChatBotRetrofitServiceImpl$closeChat$2(this, token, queryId, null));
    }

    public final k2_2 createNewTicket(String token, CreateTicketRequest request) {
        return new k2_2(new ChatBotRetrofitServiceImpl$createNewTicket$2(this, token, request, null));
    }

    /**
     * page and pageSize are passed through unchanged; this class does no range checking.
     */
    public final k2_2 getAllQueries(String token, String userId, int page, int pageSize) {
        return new k2_2(new ChatBotRetrofitServiceImpl$getAllQueries$2(this, token, userId, page, pageSize, null));
    }

    /**
     * Looks messages up by subQueryId, not by the queryId that closeChat uses.
     */
    public final k2_2 getMessagesByQueryId(String token, String subQueryId) {
        return new k2_2(new ChatBotRetrofitServiceImpl$getMessagesByQueryId$2(this, token, subQueryId, null));
    }

    public final k2_2 sendMessage(String token, String userId, MessageSendRequest request) {
        return new k2_2(new ChatBotRetrofitServiceImpl$sendMessage$2(this, token, userId, request, null));
    }

    public ChatBotRetrofitServiceImpl(ChatBotWebServices webServices, ErrorParser dispatcher) {
        this.webServices = webServices;
        this.dispatcher = dispatcher;
    }
}
