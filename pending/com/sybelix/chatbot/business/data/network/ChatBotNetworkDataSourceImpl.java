package com.sybelix.chatbot.business.data.network;

import ticket.CreateTicketRequest;
import app.ticket.SendMessageRequest;
import com.sybelix.chatbot.datasource.network.ChatBotService;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import mapper.ChatBotResponseMapper;

/**
 * Each method builds a fresh block from this source and its arguments, wraps it in a new Flow, and
 * returns that.
 */
public final class ChatBotNetworkDataSourceImpl implements ChatBotNetworkSource {

    public final ChatBotService dataSource;

    public final ChatBotResponseMapper ioDispatcher;

    public final ChatBotResponseMapper mainDispatcher;

    public final ChatBotResponseMapper defaultDispatcher;

    public final ChatBotResponseMapper retryPolicy;

    public final ChatBotResponseMapper logger;

    public final ChatBotResponseMapper errorMapper;

    /**
     * Whatever their names, all six fields after dataSource are ChatBotResponseMapper instances.
     */
    public ChatBotNetworkDataSourceImpl(ChatBotService dataSource, ChatBotResponseMapper ioDispatcher, ChatBotResponseMapper mainDispatcher, ChatBotResponseMapper defaultDispatcher, ChatBotResponseMapper retryPolicy, ChatBotResponseMapper logger, ChatBotResponseMapper errorMapper) {
        this.dataSource = dataSource;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.retryPolicy = retryPolicy;
        this.logger = logger;
        this.errorMapper = errorMapper;
    }

    public final Flow closeChat(String token, String queryId) {
        ChatBotNetworkDataSourceImpl$closeChat$2 block = new ChatBotNetworkDataSourceImpl$closeChat$2(this, token, queryId, null);
        return FlowKt.flow(block);
    }

    public final Flow createNewTicket(String token, CreateTicketRequest request) {
        ChatBotNetworkDataSourceImpl$createNewTicket$2 block = new ChatBotNetworkDataSourceImpl$createNewTicket$2(this, token, request, null);
        return FlowKt.flow(block);
    }

    /**
     * page and pageSize are passed through without any range check.
     */
    public final Flow getAllQueries(String userId, String token, int page, int pageSize) {
        ChatBotNetworkDataSourceImpl$getAllQueries$2 block = new ChatBotNetworkDataSourceImpl$getAllQueries$2(this, userId, token, page, pageSize, null);
        return FlowKt.flow(block);
    }

    /**
     * Only userId and token are passed. No query id is given, whatever the name says.
     */
    public final Flow getMessagesByQueryId(String userId, String token) {
        ChatBotNetworkDataSourceImpl$getMessagesByQueryId$2 block = new ChatBotNetworkDataSourceImpl$getMessagesByQueryId$2(this, userId, token, null);
        return FlowKt.flow(block);
    }

    public final Flow sendMessage(String userId, String token, SendMessageRequest request) {
        ChatBotNetworkDataSourceImpl$sendMessage$2 block = new ChatBotNetworkDataSourceImpl$sendMessage$2(this, userId, token, request, null);
        return FlowKt.flow(block);
    }
}
