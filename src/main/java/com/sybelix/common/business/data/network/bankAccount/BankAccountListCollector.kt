/*
 * Adapts a ViewState stream for listing bank accounts: emit delegates to emitListResult, which
 * re-emits errors and loading flags as new objects and converts a success payload with the data
 * source's responseMapper before passing it downstream, keeping the upstream order.
 */
package com.sybelix.common.business.data.network.bankAccount

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class BankAccountListCollector(
    val downstream: FlowCollector<ViewState>,
    val dataSource: BankAccountNetworkDataSourceImpl
) :
    FlowCollector<ViewState> {

    /**
     * Callers only need emit; emitListResult holds the per-state handling.
     */
    override suspend fun emit(value: ViewState) {
        emitListResult(value)
    }

    suspend fun emitListResult(value: ViewState) {
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                Objects.toString(value.data)
                // This cast assumes every success carries a BankAccountListNetworkResponse; a
                // different payload type throws ClassCastException from emit and the result is
                // never forwarded.
                downstream.emit(ResultSuccess(
                    dataSource.responseMapper.mapFromEntity((value.data as BankAccountListNetworkResponse))
                ))
            }
        }
    }
}
