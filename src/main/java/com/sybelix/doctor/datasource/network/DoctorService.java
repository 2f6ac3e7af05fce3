/*
 * Declares the Retrofit-level operations of the doctor module, mirroring NetworkDataSource. Here
 * the flows are untyped and the requests use the network models CreateTicketRequest and
 * MessageSendRequest.
 */
package com.sybelix.doctor.datasource.network;

import com.sybelix.doctor.datasource.network.models.CreateTicketRequest;
import com.sybelix.doctor.datasource.network.models.MessageSendRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Retrofit-backed service of the doctor module: each call returns a cold flow of the call's states.
 */
public interface DoctorService {

    Flow createNewTicket(String token, CreateTicketRequest request);

    Flow deleteMessage(String token, String messageId);

    Flow deleteQuery(String token, String queryId);

    Flow getAllAgriQueries(String token, int pageNumber, int count, String commodityFilter, String searchQuery);

    Flow getMessagesByQueryId(String token, String queryId);

    /**
     * The same paging and filter arguments as getAllAgriQueries, with userId placed before them.
     */
    Flow getMyQueries(String token, String userId, int pageNumber, int count, String commodityFilter, String searchQuery);

    Flow sendMessage(String token, String ticketId, MessageSendRequest request);

    Flow updateCount(String token, String id, boolean isLiked);
}
