package com.sybelix.chatbot.business.data.network

import kotlinx.coroutines.flow.FlowCollector
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success

/** Passes close-chat results on to the downstream collector without changing their data. */
class CloseChatResultForwarder(
    private val collector: FlowCollector<ApiResponse>
) : FlowCollector<ApiResponse> {
    /**
     * Each case builds a new wrapper around the same payload, so the result reaches the collector
     * as ApiResponse. A value matching none of these branches emits nothing.
     */
    override suspend fun emit(value: ApiResponse) {
        when (value) {
            is Error -> collector.emit(Error(value.exception))
            is ApiError -> collector.emit(ApiError(value.value))
            is Success -> collector.emit(Success(value.data))
        }
    }
}
