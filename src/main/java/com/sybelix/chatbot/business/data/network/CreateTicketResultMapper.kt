package com.sybelix.chatbot.business.data.network

import com.sybelix.chatbot.datasource.network.models.CreateTicketResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success

/** Maps a successful create-ticket response to its domain model before passing it on. */
class CreateTicketResultMapper(
    private val collector: FlowCollector<ApiResponse>,
    private val dataSource: ChatBotNetworkDataSourceImpl
) : FlowCollector<ApiResponse> {
    override suspend fun emit(value: ApiResponse) {
        // Failures are rebuilt with their original exception or value so they can pass as
        // ApiResponse. A value matching none of the branches emits nothing downstream.
        when (value) {
            is Error -> collector.emit(Error(value.exception))
            is ApiError -> collector.emit(ApiError(value.value))
            is Success -> {
                // Mapping runs before emitting, so if mapFromEntity throws, the exception
                // propagates to the flow and nothing is emitted for this value.
                val mapped = dataSource.ticketMapper.mapFromEntity(value.data as CreateTicketResponse)
                collector.emit(Success(mapped))
            }
        }
    }
}
