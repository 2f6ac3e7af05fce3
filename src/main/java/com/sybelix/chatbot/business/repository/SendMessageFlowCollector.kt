/*
 * Bridges the send-message result flow into a collector of Any?, rebuilding each Error, ApiError
 * or Success before forwarding it.
 */
package com.sybelix.chatbot.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success

// Re-emits each result downstream as a fresh copy of the same kind.
class SendMessageFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<ApiResponse> {
    /**
     * emit suspends on the downstream collector, so upstream emission waits for each value to be
     * consumed.
     */
    override suspend fun emit(value: ApiResponse) = emitResult(value)
    /**
     * Because there is no else branch, every ApiResponse subtype must match one of these three
     * cases.
     */
    private suspend fun emitResult(result: ApiResponse) = when (result) {
        is Error -> downstream.emit(Error(result.exception))
        is ApiError -> downstream.emit(ApiError(result.value))
        is Success -> downstream.emit(Success(result.data))
    }
}
