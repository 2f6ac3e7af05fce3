/*
 * Adapts a stream of DataState2 for a query's message list. Errors and loading states are
 * re-emitted as new wrappers. A success carrying the network MessagesResponse is converted into
 * the business MessagesResponseModel before it reaches flowCollector. Emission order and count
 * match the input one to one.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.MessageDataModel
import app.support.MessagesResponseModel
import com.sybelix.doctor.datasource.network.models.MessagesResponse
import kotlinx.coroutines.flow.FlowCollector

class MessagesByQueryFlowMapper(
    val flowCollector: FlowCollector<DataState2>,
    val dataSource: DoctorNetworkDataSourceImpl
):FlowCollector<DataState2>{
    override suspend fun emit(value: DataState2) {
        mapResult(result = value)
    }
    private suspend fun mapResult(result: DataState2) {
        when(result){


            is DataStateError -> {
                flowCollector.emit(DataStateError(result.error))
            }
            is LoadingState -> {
                flowCollector.emit(LoadingState(result.loading))
            }
            is DataStateSuccess -> {
                // The cast requires a MessagesResponse payload, because any other type throws
                // ClassCastException out of emit and nothing is sent downstream for that value.
                val response : MessagesResponse = result.data as MessagesResponse

                val messagesResponse = response.let {
                    return@let MessagesResponseModel(
                        status = it.status,
                        message = it.status,
                        statusCode = it.statusCode,
                        data = it.data.map {
                            // Each network message maps field for field to one MessageDataModel,
                            // keeping list order, and an empty data list yields an empty model
                            // list.
                            MessageDataModel(
                                userName = it.userName,
                                content = it.content,
                                attachment = it.attachment,
                                sendBy = it.sendBy,
                                id = it.id,
                                createdAt = it.createdAt,
                                updatedAt = it.updatedAt,
                                userProfile = it.userProfile
                            )
                        }
                    )
                }
                // Downstream receives only the business model, never the MessagesResponse.
                flowCollector.emit(DataStateSuccess(messagesResponse))
            }

        }
    }
}
