/*
 * Passes error and loading states through and reduces a member-details response to a single
 * member. An empty result is turned into an error value instead of an exception.
 */
package com.sybelix.common.business.data.network.members

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.members.details.MemberDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class MemberDetailsMapper(private val downstream: FlowCollector<ViewState>) : FlowCollector<ViewState> {

    suspend fun transform(value: ViewState) {
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                // The cast still throws ClassCastException for any other payload type. An empty
                // list, by contrast, is reported as a ResultError value, so the collecting flow
                // keeps running.
                val result = value.data as MemberDetailsResponse
                // Only the first entry is sent downstream; an empty data list is emitted as
                // ResultError.
                downstream.emit(
                    result.data.firstOrNull()?.let { ResultSuccess(it) }
                        ?: ResultError(IndexOutOfBoundsException("Member data is empty"))
                )
            }
        }
    }

    override suspend fun emit(value: ViewState) {
        transform(value)
    }
}
