/*
 * Implements DoctorService by handing each call to a matching top-level flow builder, passing this
 * instance along with the call's arguments. The builders receive the object itself, so they can
 * reach the public webServices and dispatcher fields. This class holds no other state and does no
 * work of its own. Each method returns its builder's flow as is.
 */
package com.sybelix.doctor.datasource.network;

import app.result.ErrorParser;

import com.sybelix.doctor.datasource.network.models.CreateTicketRequest;
import com.sybelix.doctor.datasource.network.models.MessageSendRequest;
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices;

import kotlinx.coroutines.flow.Flow;

public final class DoctorRetrofitServiceImpl implements DoctorService {

    /**
     * Despite its name, holds the ErrorParser given to the constructor; it is public and reachable
     * by each flow builder through this instance.
     */
    public final ErrorParser dispatcher;
    public final DoctorWebServices webServices;

    public DoctorRetrofitServiceImpl(DoctorWebServices doctorWebServices, ErrorParser errorParser) {
        this.webServices = doctorWebServices;
        this.dispatcher = errorParser;
    }

    public final Flow createNewTicket(String token, CreateTicketRequest createTicketRequest) {
        return CreateNewTicketFlowKt.createNewTicketFlow(this, token, createTicketRequest);
    }

    public final Flow deleteMessage(String token, String messageId) {
        return DeleteMessageFlowKt.deleteMessageFlow(this, token, messageId);
    }

    public final Flow deleteQuery(String token, String queryId) {
        return DeleteQueryFlowKt.deleteQueryFlow(this, token, queryId);
    }

    /**
     * pageNumber and count are passed through untouched, so any range checking belongs to the
     * builder or the server.
     */
    public final Flow getAllAgriQueries(String token, int pageNumber, int count, String commodityFilter, String searchQuery) {
        return GetAllAgriQueriesFlowKt.getAllAgriQueriesFlow(this, token, pageNumber, count, commodityFilter, searchQuery);
    }

    public final Flow getMessagesByQueryId(String token, String queryId) {
        return GetMessagesByQueryIdFlowKt.getMessagesByQueryIdFlow(this, token, queryId);
    }

    public final Flow getMyQueries(String token, String userId, int pageNumber, int count, String commodityFilter, String searchQuery) {
        return GetMyQueriesFlowKt.getMyQueriesFlow(this, token, userId, pageNumber, count, commodityFilter, searchQuery);
    }

    /**
     * The id parameter is named ticketId here, while the interface names it queryId; it is passed
     * positionally either way.
     */
    public final Flow sendMessage(String token, String ticketId, MessageSendRequest messageSendRequest) {
        return SendMessageFlowKt.sendMessageFlow(this, token, ticketId, messageSendRequest);
    }

    public final Flow updateCount(String token, String id, boolean isLiked) {
        return UpdateCountFlowKt.updateCountFlow(this, token, id, isLiked);
    }
}
