/*
 * Wraps a downstream collector and re-emits every state it receives. Errors and loading flags are
 * copied into new states, and a success has its account detail response turned into a
 * BankAccountDetails.
 */
package com.sybelix.common.business.data.network.common

import app.account.model.BankAccountDetails
import com.sybelix.common.datasource.network.models.uploadPicture.paymentDetail.AccountDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

/**
 * Collector adapter that turns an account detail response into a BankAccountDetails for the
 * downstream collector.
 */
class BankAccountsMapper(
    private val downstream: FlowCollector<ViewState>,
    private val repository: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    /**
     * Delegating to mapResult lets this adapter be handed to any code that emits into a
     * FlowCollector.
     */
    override suspend fun emit(value: ViewState) {
        return mapResult(value)
    }

    /**
     * If a success carries data that is not an AccountDetailResponse, the cast throws inside emit
     * and the exception propagates to whoever emitted the value.
     */
    suspend fun mapResult(value: ViewState) = when (value) {
        is ResultError -> downstream.emit(
            ResultError(value.exception)
        )
        is LoadingState -> downstream.emit(
            LoadingState(value.isLoading)
        )
        is ResultSuccess -> downstream.emit(
            ResultSuccess(
                (value.data as AccountDetailResponse).data.let {
                    BankAccountDetails(
                        it.id,
                        it.accountHolderName,
                        it.accountNumber,
                        it.bankName,
                        it.ifsc
                    )
                }
            )
        )
    }
}
