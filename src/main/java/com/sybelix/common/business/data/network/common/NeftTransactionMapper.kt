/*
 * Re-emits each state to the downstream collector and copies a successful NEFT transaction
 * response field by field into a NeftTransactionDataModel. Errors and loading flags pass on as new
 * states.
 */
package com.sybelix.common.business.data.network.common

import com.sybelix.common.datasource.network.models.uploadPicture.neftTransaction.NeftTransactionRespose
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.neft.transaction.NeftTransactionDataModel

class NeftTransactionMapper(
    private val downstream: FlowCollector<ViewState>,
    private val repository: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        return mapResult(value)
    }

    /**
     * If a success carries data that is not a NeftTransactionRespose, the cast throws, and the
     * exception propagates out of emit to whoever emitted the value.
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
                (value.data as NeftTransactionRespose).data.let {
                    // All sixteen values are passed by position, so their order must match the
                    // model's constructor. Names such as v and reciptUrl are kept as the response
                    // defines them.
                    NeftTransactionDataModel(
                        it.v,
                        it.id,
                        it.businessId,
                        it.createdAt,
                        it.createdBy,
                        it.invoiceId,
                        it.paymentFor,
                        it.paymentType,
                        it.reciptUrl,
                        it.toBankAccountId,
                        it.transactionDate,
                        it.transactionObjective,
                        it.transactionReferenceNumber,
                        it.transactionStatus,
                        it.transactionType,
                        it.updatedAt
                    )
                }
            )
        )
    }
}
