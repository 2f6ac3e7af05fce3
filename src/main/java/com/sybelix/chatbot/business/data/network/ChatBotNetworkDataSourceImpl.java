/*
 * Turns chat support calls into cold flows backed by ChatBotService. Request models are converted
 * into network request bodies before the flow is built. When the flow is collected, the matching
 * service flow is collected too, and each of its emissions goes through a forwarder or mapper
 * object that writes to the outer collector. The seven mapper fields are only stored here, and
 * every mapper object except the close-chat forwarder receives this source along with the
 * collector.
 */
package com.sybelix.chatbot.business.data.network;

import app.ticket.CreateTicketRequestModel;
import app.ticket.MessageSendRequestModel;
import com.sybelix.chatbot.datasource.network.models.CreateTicketMessageRequest;
import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest;
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import com.sybelix.chatbot.datasource.network.ChatBotService;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import chatbot.ChatBotResponseMapper;

/**
 * Each method builds a fresh block from this source and its arguments, wraps it in a new Flow, and
 * returns that.
 */
public final class ChatBotNetworkDataSourceImpl implements ChatBotNetworkSource {

    /**
     * Service whose flows are collected inside each returned flow.
     */
    public final ChatBotService dataSource;

    public final ChatBotResponseMapper queriesMapper;

    public final ChatBotResponseMapper messagesMapper;

    public final ChatBotResponseMapper ticketMapper;

    public final ChatBotResponseMapper sendMessageMapper;

    public final ChatBotResponseMapper logger;

    public final ChatBotResponseMapper errorMapper;

    /**
     * All seven dependencies are stored as given, with no null checks.
     */
    public ChatBotNetworkDataSourceImpl(ChatBotService dataSource, ChatBotResponseMapper queriesMapper, ChatBotResponseMapper messagesMapper, ChatBotResponseMapper ticketMapper, ChatBotResponseMapper sendMessageMapper, ChatBotResponseMapper logger, ChatBotResponseMapper errorMapper) {
        this.dataSource = dataSource;
        this.queriesMapper = queriesMapper;
        this.messagesMapper = messagesMapper;
        this.ticketMapper = ticketMapper;
        this.sendMessageMapper = sendMessageMapper;
        this.logger = logger;
        this.errorMapper = errorMapper;
    }

    public final Flow closeChat(String token, String queryId) {
        // No request is made until the flow is collected, and each collection calls the service
        // again. The forwarder gets only the collector, not this source.
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                dataSource.closeChat(token, queryId).collect(new CloseChatResultForwarder(collector), continuation));
    }

    public final Flow createNewTicket(String token, CreateTicketRequestModel request) {
        // The body is built when createNewTicket is called, not when the flow is collected, so
        // request's getters run once however often the flow is collected. A null request or null
        // messages throws NullPointerException here.
        CreateTicketRequest body = new CreateTicketRequest(request.getSubject(),
                new CreateTicketMessageRequest(request.getMessages().getContent(), request.getMessages().getAttachment()));
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                dataSource.createNewTicket(token, body).collect(new CreateTicketResultMapper(collector, this), continuation));
    }

    /**
     * page and pageSize go to the service unchanged, with no range check.
     */
    public final Flow getAllQueries(String userId, String token, int page, int pageSize) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                dataSource.getAllQueries(userId, token, page, pageSize).collect(new QueriesResultMapper(collector, this), continuation));
    }

    /**
     * Only userId and token reach the service, and no query id is passed.
     */
    public final Flow getMessagesByQueryId(String userId, String token) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                dataSource.getMessagesByQueryId(userId, token).collect(new MessagesResultMapper(collector, this), continuation));
    }

    public final Flow sendMessage(String userId, String token, MessageSendRequestModel request) {
        // The order flips here: attachment comes first in MessageSendRequest and content second.
        MessageSendRequest body = new MessageSendRequest(request.getAttachment(), request.getContent());
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                dataSource.sendMessage(userId, token, body).collect(new SendMessageResultMapper(collector, this), continuation));
    }
}
