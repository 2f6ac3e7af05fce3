/*
 * Acts as a FlowCollector that sits between a producer of DataState2 values and a downstream
 * collector, and converts each success payload from the network response model into the business
 * AllPostCardResponse. Every value passed to emit goes through mapResult. Errors and loading
 * states are re-emitted as new wrappers with the same contents, and a success is emitted once it
 * has been converted. The downstream collector therefore sees the same number and order of states
 * as the producer sends.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.AllPostCardResponse
import app.support.CardRecord
import app.support.CardResponse
import app.support.FirstMessage
import com.sybelix.doctor.datasource.network.models.AllPostCardResponseNetwork
import kotlinx.coroutines.flow.FlowCollector

class AgriQueriesFlowMapper(
    val flowCollector: FlowCollector<DataState2>,
    val dataSource: DoctorNetworkDataSourceImpl
):FlowCollector<DataState2>{
    /**
     * Each emission is handled inline in the caller's coroutine, and emit suspends until the
     * downstream collector has taken the mapped value.
     */
    override suspend fun emit(value: DataState2) {
        mapResult(result = value)
    }
    private suspend fun mapResult(result: DataState2) {
        // Only the three DataState2 subtypes below are handled; any other value produces no
        // downstream emission.
        when(result){


            is DataStateError -> {
                // no mapping needed
                flowCollector.emit(DataStateError(result.error))
            }
            is LoadingState -> {
                // no mapping needed
                flowCollector.emit(LoadingState(result.loading))
            }
            is DataStateSuccess -> {
                // Map from Network Entity to Business Entity
                val response : AllPostCardResponseNetwork = result.data as AllPostCardResponseNetwork
                // The success payload must be an AllPostCardResponseNetwork, because the cast
                // above throws ClassCastException for any other type and that exception propagates
                // out of emit. The let block rebuilds the whole tree: each data entry becomes a
                // CardResponse, and each of its records becomes a CardRecord.
                val allPostCardResponse = response.let {
                    return@let AllPostCardResponse(
                        status = it.status,
                        message = it.status,
                        statusCode = it.statusCode,
                        data = it.data.map {
                            CardResponse(
                                records = it.records.map {
                                    // Nullable network fields get defaults here, so a record with
                                    // null subject, null ticketId and null likes maps to subject
                                    // "", tickedId "" and likes 0.
                                    CardRecord(
                                        _id = it.id,
                                        subject = it.subject ?: "",
                                        commodityName = it.commodityName,
                                        commodityImg = it.commodityImg,
                                        tickedId = it.ticketId ?: "",
                                        status = it.status,
                                        updatedAt = it.updatedAt,
                                        chatCount = it.chatCount,
                                        userProfile = it.userProfile,
                                        userName = it.userName,
                                        firstMessage = it.firstMessage?.map {
                                            // firstMessage stays null when the network list is
                                            // null instead of becoming an empty list, and a
                                            // non-null list maps to one FirstMessage per element
                                            // in the same order.
                                            FirstMessage(
                                                sender = it.sender,
                                                content = it.content,
                                                attachment = it.attachment,
                                                sendBy = it.sendBy,
                                                _id = it.id,
                                                createdAt = it.createdAt,
                                                updatedAt  = it.updatedAt
                                            )
                                        },
                                        likes = it.likes ?: 0,
                                        userLiked = it.userLiked
                                    )
                                },
                                totalCount = it.totalCount,
                            )
                        }
                    )
                }
                // A new success wraps the business model, so downstream never receives the network
                // type.
                flowCollector.emit(DataStateSuccess(allPostCardResponse))
            }

        }
    }
}
