package com.sybelix.chatbot.business.data.network

import com.sybelix.chatbot.datasource.network.models.MessagesResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success

/** Maps a successful messages response to its domain model before passing it on. */
class MessagesResultMapper(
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
                // propagates to the flow and nothing is emitted.
                val mapped = dataSource.messagesMapper.mapFromEntity(value.data as MessagesResponse)
                collector.emit(Success(mapped))
            }
        }
    }
}
