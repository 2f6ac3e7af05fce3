/*
 * Adapts a ViewState stream for adding a bank account: each value goes through emit to
 * emitAddResult, which rebuilds errors and loading flags as new objects and maps a success payload
 * with the data source's requestMapper before handing everything to downstream in the order
 * received.
 */
package com.sybelix.common.business.data.network.bankAccount

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.bankAccount.ifscDetails.AccountDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class AddBankAccountCollector(
    val downstream: FlowCollector<ViewState>,
    val dataSource: BankAccountNetworkDataSourceImpl
) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        emitAddResult(value)
    }

    suspend fun emitAddResult(value: ViewState) {
        // Because the when is returned as a value, it must cover every ViewState subtype, so a new
        // subtype needs a branch here before this compiles.
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                Objects.toString(value.data)
                // The success payload must be an AccountDetailsNetworkResponse; any other type
                // throws ClassCastException out of emit into the flow being collected.
                downstream.emit(ResultSuccess(
                    dataSource.requestMapper.mapFromEntity((value.data as AccountDetailsNetworkResponse))
                ))
            }
        }
    }
}
