/*
 * Relays a ViewState stream for deleting a bank account: emitDeleteResult rebuilds each error,
 * loading flag or success as a new object of the same kind and emits it downstream, leaving the
 * success payload unmapped and uncast.
 */
package com.sybelix.common.business.data.network.bankAccount

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

/**
 * Only the downstream collector is needed, because no payload is converted.
 */
class DeleteBankAccountCollector(
    val downstream: FlowCollector<ViewState>,
) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        emitDeleteResult(value)
    }

    suspend fun emitDeleteResult(value: ViewState) {
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                Objects.toString(value.data)
                // The payload is forwarded as is, so a null or any other type reaches downstream
                // without checking.
                downstream.emit(ResultSuccess(value.data))
            }
        }
    }
}
