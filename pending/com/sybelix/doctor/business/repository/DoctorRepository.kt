package com.sybelix.doctor.business.repository

import app.support.CreateTicketRequestModel
import app.support.MessageSendRequestModel
import com.sybelix.doctor.business.data.network.NetworkDataSource
import kotlinx.coroutines.flow.flow

/**
 * Each method wraps the matching NetworkDataSource call in a cold flow, so no request is made
 * until the returned flow is collected, and each collection repeats the call.
 */
class DoctorRepository(private val networkDataSource: NetworkDataSource) {

    /**
     * Every value from the source flow is re-emitted unchanged and in order; an exception from the
     * source propagates to the collector.
     */
    suspend fun getAllAgriQueries(token : String ,pageNumber : Int , count : Int , commodityFilter : String , searchQuery : String) = flow {
        networkDataSource.getAllAgriQueries( token , pageNumber , count , commodityFilter , searchQuery).collect { emit(it) }
    }
    suspend fun getMyQueries(
        token: String,
        userId: String,
        pageNumber: Int,
        count: Int,
        commodityFilter: String,
        searchQuery: String
    ) = flow {
        networkDataSource.getMyQueries(
            token,
            userId,
            pageNumber,
            count,
            commodityFilter,
            searchQuery
        ).collect { emit(it) }
    }

    /**
     * Calls deleteQuery on the source, not deleteMessage.
     */
    suspend fun deletequery(token: String, messageId: String) = flow {
        networkDataSource.deleteQuery(token, messageId).collect { emit(it) }
    }

    suspend fun deleteMessage(token: String, messageId: String) = flow {
        networkDataSource.deleteMessage(token, messageId).collect { emit(it) }
    }

    suspend fun getMessagesByQueryId(token: String, queryId: String) = flow {
        networkDataSource.getMessagesByQueryId(token, queryId).collect { emit(it) }
    }

    suspend fun sendMessage(token: String, ticketId: String, messageSendRequestModel: MessageSendRequestModel) = flow {
        networkDataSource.sendMessage(token, ticketId, messageSendRequestModel).collect { emit(it) }
    }

    /**
     * The isLiked flag is passed through as given; this repository keeps no count of its own.
     */
    suspend fun updateCount(token: String, userId: String, isLiked: Boolean) = flow {
        networkDataSource.updateCount(token, userId, isLiked).collect { emit(it) }
    }

    suspend fun createNewTicket(token: String, requestModel: CreateTicketRequestModel) = flow {
        networkDataSource.createNewTicket(token , requestModel).collect { emit(it) }
    }

}
