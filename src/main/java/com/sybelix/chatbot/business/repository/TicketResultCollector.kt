/*
 * Passes each ApiResponse from the createNewTicket network flow into the outer flow that
 * createNewTicketFlow builds, emitting a new ApiError, Error or Success with the same payload.
 */
package com.sybelix.chatbot.business.repository

import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success
import kotlinx.coroutines.flow.FlowCollector

class TicketResultCollector(val downstream: FlowCollector<Any?>) : FlowCollector<ApiResponse> {
    override suspend fun emit(value: ApiResponse) {
        mapAndEmit(value)
    }

    /**
     * The when checks ApiError first, then Error, then Success, and emits a matching wrapper that
     * holds the same value, exception or data.
     */
    suspend fun mapAndEmit(value: ApiResponse) {
        when (value) {
            is ApiError -> downstream.emit(ApiError(value.value))
            is Error -> downstream.emit(Error(value.exception))
            is Success -> downstream.emit(Success(value.data))
        }
    }
}
