/*
 * Adapts a ViewState stream for IFSC lookups: emit hands each value to emitIfscResult, which
 * re-creates errors and loading flags and converts a success payload through the data source's
 * helper before emitting it downstream in arrival order.
 */
package com.sybelix.common.business.data.network.bankAccount

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.bankAccount.ifscDetails.IfscDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class IfscDetailsCollector(
    val downstream: FlowCollector<ViewState>,
    val dataSource: BankAccountNetworkDataSourceImpl
) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        emitIfscResult(value)
    }

    suspend fun emitIfscResult(value: ViewState) {
        // The when is returned as a value, so it must cover every ViewState subtype.
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                Objects.toString(value.data)
                // A success payload that is not an IfscDetailsNetworkResponse makes this cast
                // throw ClassCastException, which leaves emit and stops this value reaching
                // downstream.
                downstream.emit(ResultSuccess(
                    dataSource.helper.mapFromEntity((value.data as IfscDetailsNetworkResponse))
                ))
            }
        }
    }
}
