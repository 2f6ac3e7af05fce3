/*
 * Exposes ticket, query, message and like-count network operations as flows of DataState2 by
 * delegating to NetworkDataSource. Every method builds a cold flow. Its body collects the matching
 * source flow into a separate collector built from the outer FlowCollector, so that collector
 * decides what callers receive. No request runs until the returned flow is collected, and each new
 * collection repeats the network call.
 */
package com.sybelix.doctor.business.repository

import app.loading.DataState2
import app.support.CreateTicketRequestModel
import app.support.MessageSendRequestModel
import com.sybelix.doctor.business.data.network.NetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DoctorRepository(private val networkDataSource: NetworkDataSource) {

    /**
     * The collector receives this outer FlowCollector, so any emission must happen inside this
     * collect call on the same coroutine, as the flow builder requires.
     */
    fun createNewTicket(token: String, requestModel: CreateTicketRequestModel): Flow<DataState2> = flow {
        networkDataSource.createNewTicket(token, requestModel).collect(CreateNewTicketCollector(this))
    }

    /**
     * Page, size, filter and search go to the data source unchanged; no range or empty checks
     * happen here.
     */
    fun getAllAgriQueries(token: String, pageNumber: Int, count: Int, commodityFilter: String,
                          searchQuery: String): Flow<DataState2> = flow {
        networkDataSource.getAllAgriQueries(token,
            pageNumber, count, commodityFilter, searchQuery).collect(AgriQueriesCollector(this))
    }

    fun getMyQueries(
        token: String,
        userId: String,
        pageNumber: Int,
        count: Int,
        commodityFilter: String,
        searchQuery: String
    ): Flow<DataState2> = flow {
        // Takes the same paging, filter and search arguments as getAllAgriQueries, plus userId,
        // all forwarded unchanged.
        networkDataSource.getMyQueries(token,
            userId, pageNumber, count, commodityFilter, searchQuery).collect(MyQueriesCollector(this))
    }

    fun getMessagesByQueryId(token: String, queryId: String): Flow<DataState2> = flow {
        networkDataSource.getMessagesByQueryId(token,
            queryId).collect(MessagesByQueryCollector(this))
    }

    fun sendMessage(token: String, ticketId: String, messageSendRequestModel: MessageSendRequestModel): Flow<DataState2> = flow {
        networkDataSource.sendMessage(token, ticketId, messageSendRequestModel).collect(SendMessageCollector(this))
    }

    /**
     * userId and isLiked are passed through as given.
     */
    fun updateCount(token: String, userId: String, isLiked: Boolean): Flow<DataState2> = flow {
        networkDataSource.updateCount(token, userId, isLiked).collect(UpdateCountCollector(this))
    }

    /**
     * Calls deletequery on the source, not deleteMessage.
     */
    fun deletequery(token: String, queryId: String): Flow<DataState2> = flow {
        networkDataSource.deletequery(token, queryId).collect(DeleteQueryCollector(this))
    }

    /**
     * Works like deletequery, but is keyed by message id and uses its own collector.
     */
    fun deleteMessage(token: String, messageId: String): Flow<DataState2> = flow {
        networkDataSource.deleteMessage(token, messageId).collect(DeleteMessageCollector(this))
    }
}
