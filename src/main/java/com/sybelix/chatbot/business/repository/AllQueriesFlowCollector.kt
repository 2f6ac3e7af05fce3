/*
 * Adapts a flow of ApiResponse values to a collector of Any?, rebuilding each Error, ApiError or
 * Success before passing it on.
 */
package com.sybelix.chatbot.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success

// Re-emits each result downstream as a fresh copy of the same kind.
class AllQueriesFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<ApiResponse> {
    /**
     * emit suspends until downstream.emit returns, so a slow downstream collector holds back the
     * upstream flow.
     */
    override suspend fun emit(value: ApiResponse) = emitResult(value)
    /**
     * Without an else branch, this when compiles only while these three types cover every
     * ApiResponse subtype.
     */
    private suspend fun emitResult(result: ApiResponse) = when (result) {
        is Error -> downstream.emit(Error(result.exception))
        is ApiError -> downstream.emit(ApiError(result.value))
        is Success -> downstream.emit(Success(result.data))
    }
}
