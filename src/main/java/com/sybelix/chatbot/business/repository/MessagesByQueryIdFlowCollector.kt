/*
 * Forwards each ApiResponse from the messages-by-query-id flow to an untyped collector, rebuilding
 * the value as the same kind.
 */
package com.sybelix.chatbot.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success

// Re-emits each result downstream as a fresh copy of the same kind.
class MessagesByQueryIdFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<ApiResponse> {
    /**
     * Because emit suspends on downstream.emit, the upstream producer waits for each value to be
     * consumed.
     */
    override suspend fun emit(value: ApiResponse) = emitResult(value)
    /**
     * This expression has no else branch, so adding an ApiResponse subtype requires a branch here.
     */
    private suspend fun emitResult(result: ApiResponse) = when (result) {
        is Error -> downstream.emit(Error(result.exception))
        is ApiError -> downstream.emit(ApiError(result.value))
        is Success -> downstream.emit(Success(result.data))
    }
}
