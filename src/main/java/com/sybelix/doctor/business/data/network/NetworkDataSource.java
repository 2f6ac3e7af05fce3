/*
 * Declares the doctor module's eight remote operations: creating a ticket, listing queries and
 * messages, deleting a message or query, sending a message and updating a like count. Every method
 * takes the auth token as its first argument.
 */
package com.sybelix.doctor.business.data.network;

import app.loading.DataState2;
import app.support.CreateTicketRequestModel;
import app.support.MessageSendRequestModel;
import kotlinx.coroutines.flow.Flow;

/**
 * The network side of the doctor module: each call returns a cold flow of DataState2 states.
 */
public interface NetworkDataSource {

    Flow<DataState2> createNewTicket(String token, CreateTicketRequestModel request);

    Flow<DataState2> deleteMessage(String token, String messageId);

    Flow<DataState2> deletequery(String token, String queryId);

    Flow<DataState2> getAllAgriQueries(String token, int page, int pageSize, String commodityFilter, String searchQuery);

    Flow<DataState2> getMessagesByQueryId(String token, String queryId);

    /**
     * Takes the same paging and filter arguments as getAllAgriQueries, with an added userId ahead
     * of them.
     */
    Flow<DataState2> getMyQueries(String token, String userId, int page, int pageSize, String commodityFilter, String searchQuery);

    Flow<DataState2> sendMessage(String token, String queryId, MessageSendRequestModel request);

    /**
     * The boolean is forwarded with the id to report a like or an unlike.
     */
    Flow<DataState2> updateCount(String token, String id, boolean like);
}
