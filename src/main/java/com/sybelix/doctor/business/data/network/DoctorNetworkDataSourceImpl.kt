/*
 * Implements NetworkDataSource by wrapping each call in a cold flow, so nothing runs until a
 * caller collects. On collection, the six plain calls invoke their matching ...Flow function and
 * re-emit its DataState2 values unchanged through emitAll. The remaining two, sendMessage and
 * updateCount, collect the inner flow through a mapper collector. That mapper rebuilds each state
 * and forwards it to the outer flow's collector.
 */
package com.sybelix.doctor.business.data.network

import chatbot.ChatBotResponseMapper
import com.sybelix.doctor.datasource.network.DoctorService
import app.loading.DataState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import item.ItemMapper
import app.support.CreateTicketRequestModel
import app.support.MessageSendRequestModel

/**
 * Of the constructor arguments, only doctorRetrofitService and the ItemMapper kept as properties
 * are reachable by the block functions, which receive this instance.
 */
class DoctorNetworkDataSourceImpl(
    val retrofitService: DoctorService,
    private val extraMediaUtils: ItemMapper,
    mediaUtils1: ItemMapper,
    private val mediaUtils2: ItemMapper,
    private val mediaUtils3: ItemMapper,
    private val mediaUtils4: ItemMapper,
    private val mediaUtils5: ItemMapper,
    doctorResponseMapper: ChatBotResponseMapper
    ) : NetworkDataSource {

    override fun createNewTicket(
        token: String,
        createTicketRequestModel: CreateTicketRequestModel
    ): Flow<DataState2> = flow { emitAll(createNewTicketFlow(token,createTicketRequestModel)) }

    override fun deleteMessage(token: String, messageId: String): Flow<DataState2> = flow { emitAll(deleteMessageFlow(token,messageId)) }

    override fun deletequery(token: String, queryId: String): Flow<DataState2> = flow { emitAll(deleteQueryFlow(token, queryId)) }

    override fun getAllAgriQueries(
        token: String,
        page: Int,
        pageSize: Int,
        status: String,
        sortOrder: String
    ): Flow<DataState2> {
      // Because the inner flow is built inside the flow block, getAllAgriQueriesFlow is called
      // anew on every collection rather than once when this method is called.
      return  flow { emitAll(getAllAgriQueriesFlow(token,page, pageSize, status, sortOrder)) }
    }

    override fun getMessagesByQueryId(token: String, queryId: String): Flow<DataState2> {
      return  flow { emitAll(getMessagesByQueryIdFlow(token,queryId)) }
    }

    override fun getMyQueries(
        token: String,
        doctorId: String,
        page: Int,
        pageSize: Int,
        status: String,
        sortOrder: String
    ): Flow<DataState2> {
        return flow { emitAll(getMyQueriesFlow(token,doctorId, page, pageSize, status, sortOrder)) }
    }

    override fun sendMessage(
        token: String,
        queryId: String,
        messageSendRequestModel: MessageSendRequestModel
    ): Flow<DataState2> {

        return flow {
            // Passing this, the outer FlowCollector, lets the mapper emit straight into the
            // returned flow from the same coroutine, which the flow builder requires.
            sendMessageFlow(token,queryId,messageSendRequestModel)
                .collect(SendMessageFlowMapper(this))
        }
    }

    override fun updateCount(token: String, id: String, like: Boolean): Flow<DataState2> {
        return flow {
            // Same pattern as sendMessage, but UpdateCountFlowMapper turns a success payload into
            // the like count as text.
            updateCountFlow(token,id,like)
                .collect(UpdateCountFlowMapper(this))
        }

    }
}
