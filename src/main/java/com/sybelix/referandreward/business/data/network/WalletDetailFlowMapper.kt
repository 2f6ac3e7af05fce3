/*
 * Relays wallet transaction history states to the wrapped downstream collector, with one output
 * per input in order of arrival. Error and loading states are rebuilt around the same exception or
 * flag. A success state's WalletDetailsNetworkResponse becomes a WalletDetailsResponse whose list
 * holds one WalletDetail per network transaction.
 */
package com.sybelix.referandreward.business.data.network

import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.datasource.models.wallet.WalletDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import wallet.WalletDetail
import wallet.WalletDetailsResponse

/**
 * Collector adapter that maps the wallet transaction list into WalletDetailsResponse; dataSource
 * is held but never read here.
 */
class WalletDetailFlowMapper(
    private val downstream: FlowCollector<DataStateReferAndReward>,
    private val dataSource: ReferAndRewardNetworkDataSourceImpl
) : FlowCollector<DataStateReferAndReward> {
    override suspend fun emit(value: DataStateReferAndReward) {
        mapWalletDetail(value)
    }

    /**
     * Every branch suspends on downstream.emit, so the caller of emit waits for the consumer. A
     * value matching no branch leaves the downstream untouched.
     */
    private suspend fun mapWalletDetail(result: DataStateReferAndReward) {
        when (result) {
            is DataStateError -> {
                downstream.emit(DataStateError(result.exception))
            }

            is DataStateLoading -> {
                downstream.emit(DataStateLoading(result.isLoading))
            }

            is DataStateSuccess -> {
                // The cast requires a WalletDetailsNetworkResponse payload and throws
                // ClassCastException otherwise, before any emission.
                val response = result.data as WalletDetailsNetworkResponse
                downstream.emit(DataStateSuccess(WalletDetailsResponse(
                    status = response.status,
                    // the response status is passed as the message as well
                    message = response.status,
                    statusCode = response.statusCode,
                    data = response.data.map {
                        // Each transaction is mapped field for field with no filtering or sorting.
                        // Three network transactions produce three WalletDetail objects in the
                        // same order, and an empty list produces an empty list. Amount,
                        // transaction type, status and note are copied without being
                        // reinterpreted.
                        WalletDetail(
                            id = it.id,
                            amount = it.amount,
                            transactionType = it.transactionType,
                            transactionStatus = it.transactionStatus,
                            note = it.note,
                            userId = it.userId,
                            redemptionId = it.redemptionId,
                            isActive = it.isActive,
                            isBlocked = it.isBlocked,
                            createdAt = it.createdAt,
                            updatedAt = it.updatedAt,
                            version = it.version
                        )
                    }
                )))
            }
        }
    }
}
