/*
 * Adapts wallet card states for the downstream collector it wraps, forwarding exactly one state
 * per value received in the same order. Error and loading states are rebuilt from their exception
 * or flag. A success state's WalletCardInformationNetworkResponse is copied into a
 * WalletCardResponse with a nested WalletCardData.
 */
package com.sybelix.referandreward.business.data.network

import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import wallet.WalletCardData
import wallet.WalletCardResponse

class WalletCardFlowMapper(
    private val downstream: FlowCollector<DataStateReferAndReward>,
    private val dataSource: ReferAndRewardNetworkDataSourceImpl
) : FlowCollector<DataStateReferAndReward> {
    override suspend fun emit(value: DataStateReferAndReward) {
        mapWalletCardDetail(value)
    }

    /**
     * A value of any type other than the three matched states produces no emission. Each emission
     * suspends until the downstream collector returns.
     */
    private suspend fun mapWalletCardDetail(result: DataStateReferAndReward) {
        when (result) {
            is DataStateError -> {
                downstream.emit(DataStateError(result.exception))
            }

            is DataStateLoading -> {
                downstream.emit(DataStateLoading(result.isLoading))
            }

            is DataStateSuccess -> {
                // A payload of another type throws ClassCastException from emit, and nothing is
                // forwarded.
                val response = result.data as WalletCardInformationNetworkResponse
                // Only status, message and the card data reach the result, so the network
                // statusCode is not carried. Within the card, id is stored as _id and version as
                // __v, and balance and currency are copied without conversion.
                downstream.emit(
                    DataStateSuccess(
                        WalletCardResponse(
                            status = response.status,
                            message = response.message,
                            cardData = WalletCardData(
                                _id = response.data.id,
                                balance = response.data.balance,
                                currency = response.data.currency,
                                userId = response.data.userId,
                                createdAt = response.data.createdAt,
                                updatedAt = response.data.updatedAt,
                                isActive = response.data.isActive,
                                isBlocked = response.data.isBlocked,
                                __v = response.data.version
                            )
                        )
                    )
                )
            }
        }
    }
}
