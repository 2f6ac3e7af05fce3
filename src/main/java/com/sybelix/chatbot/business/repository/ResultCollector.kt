/*
 * Passes each ApiResponse from the closeChat network flow into the outer flow that closeChatFlow
 * builds, emitting a new ApiError, Error or Success that carries the same payload.
 */
package com.sybelix.chatbot.business.repository

import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(val downstream: FlowCollector<Any?>) : FlowCollector<ApiResponse> {
    override suspend fun emit(value: ApiResponse) {
        mapAndEmit(value)
    }

    /**
     * Each downstream.emit suspends until the outer flow's collector has handled the value, so a
     * slow consumer also pauses the network flow being collected.
     */
    suspend fun mapAndEmit(value: ApiResponse) {
        when (value) {
            is ApiError -> downstream.emit(ApiError(value.value))
            is Error -> downstream.emit(Error(value.exception))
            is Success -> downstream.emit(Success(value.data))
        }
    }
}
