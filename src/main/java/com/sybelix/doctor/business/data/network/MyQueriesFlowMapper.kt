/*
 * Wraps a downstream collector and converts the success payload of the user's queries request from
 * the network Queries type to QueriesModel, forwarding errors and loading states as new wrappers.
 * Every emit call maps one value and emits at most one, in the order received. Unlike the agri
 * mapper, subject and ticketId are copied as they come, with no empty-string defaults.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.CardRecord
import app.support.FirstMessage
import app.support.QueriesModel
import app.support.QueryData
import com.sybelix.doctor.datasource.network.models.Queries
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the user's own queries response into QueriesModel; the record shape matches the agri
 * queries mapper but feeds QueryData.
 */
class MyQueriesFlowMapper(
    val flowCollector: FlowCollector<DataState2>,
    val dataSource: DoctorNetworkDataSourceImpl
):FlowCollector<DataState2>{
    override suspend fun emit(value: DataState2) {
        mapResult(result = value)
    }
    private suspend fun mapResult(result: DataState2) {
        // Any DataState2 outside these three branches is dropped without an emission.
        when(result){


            is DataStateError -> {
                flowCollector.emit(DataStateError(result.error))
            }
            is LoadingState -> {
                flowCollector.emit(LoadingState(result.loading))
            }
            is DataStateSuccess -> {
                // A payload that is not a Queries throws ClassCastException here, which ends the
                // emit call before anything is sent downstream.
                val response : Queries = result.data as Queries

                val queriesModel = response.let {
                    return@let QueriesModel(
                        status = it.status,
                        message = it.status,
                        statusCode = it.statusCode,
                        data = it.data.map {
                            // Each Queries data entry becomes one QueryData holding its mapped
                            // records and totalCount, so the nesting of the response is preserved.
                            QueryData(
                                records = it.records.map {
                                    // Here subject and tickedId take the network values directly,
                                    // and only likes is defaulted, so a record with null likes
                                    // maps to 0.
                                    CardRecord(
                                        _id = it.id,
                                        subject = it.subject,
                                        commodityName = it.commodityName,
                                        commodityImg = it.commodityImg,
                                        tickedId = it.ticketId,
                                        status = it.status,
                                        updatedAt = it.updatedAt,
                                        chatCount = it.chatCount,
                                        userProfile = it.userProfile,
                                        userName = it.userName,
                                        firstMessage = it.firstMessage?.map {
                                            // A null firstMessage list stays null; otherwise each
                                            // message maps, in order, to one FirstMessage.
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
                                totalCount = it.totalCount
                            )
                        }
                    )
                }
                // The emitted success carries the QueriesModel in place of the network Queries
                // object.
                flowCollector.emit(DataStateSuccess(queriesModel))

            }

        }
    }
}
