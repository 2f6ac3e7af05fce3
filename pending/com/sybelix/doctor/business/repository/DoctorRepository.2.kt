package com.sybelix.doctor.business.repository

import com.sybelix.doctor.business.data.network.NetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.loading.DataState2
import app.support.CreateTicketRequestModel
import app.support.MessageSendRequestModel

/**
 * Each method returns a cold flow: the data source is called only when the result is collected,
 * and again on every new collection.
 */
class DoctorRepository(private val doctorNetworkDataSource: NetworkDataSource) {

    /**
     * The data source flow is collected inside this builder's coroutine, so its states reach the
     * caller in order and cancelling the caller stops the call.
     */
    fun createNewTicket(token: String, request: CreateTicketRequestModel): Flow<DataState2> = flow {
        doctorNetworkDataSource.createNewTicket(token, request).collect(CreateNewTicketCollector(this))
    }
    /**
     * Page, size, query and sort go to the data source unchanged; no range or empty checks happen
     * here.
     */
    fun getAllAgriQueries(token: String, page: Int,
                          size: Int, query: String,
                          sort: String): Flow<DataState2> = flow {
        doctorNetworkDataSource.getAllAgriQueries(token,
            page, size, query, sort).collect(AgriQueriesCollector(this))
    }
    fun getMyQueries(token: String, status: String, page: Int,
                          size: Int, query: String,
                          sort: String): Flow<DataState2> = flow {
        doctorNetworkDataSource.getMyQueries(token,
            status, page, size, query, sort).collect(MyQueriesCollector(this))
    }
    fun getMessagesByQueryId(token: String, queryId: String): Flow<DataState2> = flow {
        doctorNetworkDataSource.getMessagesByQueryId(token,
            queryId).collect(MessagesByQueryCollector(this))
    }
    fun sendMessage(token: String, queryId: String, sendMessageRequest: MessageSendRequestModel): Flow<DataState2> = flow {
        doctorNetworkDataSource.sendMessage(token, queryId, sendMessageRequest).collect(SendMessageCollector(this))
    }
    /**
     * The type flag is passed through unchanged to the data source.
     */
    fun updateCount(token: String, messageId: String, type: Boolean): Flow<DataState2> = flow {
        doctorNetworkDataSource.updateCount(token, messageId, type).collect(UpdateCountCollector(this))
    }
    fun deletequery(token: String, queryId: String): Flow<DataState2> = flow {
        doctorNetworkDataSource.deletequery(token, queryId).collect(DeleteQueryCollector(this))
    }
    fun deleteMessage(token: String, messageId: String): Flow<DataState2> = flow {
        doctorNetworkDataSource.deleteMessage(token, messageId).collect(DeleteMessageCollector(this))
    }
}
