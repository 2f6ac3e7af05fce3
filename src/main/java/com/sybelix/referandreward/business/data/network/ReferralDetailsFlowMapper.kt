/*
 * Converts referral detail states into states for the downstream collector it wraps, with one
 * output per input and in arrival order. Loading and error states are rebuilt with only their
 * isLoading flag or exception. A success state's ReferralDetails payload is copied into a
 * ReferralDetailsModel, whose nested ReferralData takes every listed field under the same name.
 */
package com.sybelix.referandreward.business.data.network

import app.referral.ReferralData
import app.referral.ReferralDetailsModel
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.datasource.models.referral.ReferralDetails
import kotlinx.coroutines.flow.FlowCollector

class ReferralDetailsFlowMapper(
    private val downstream: FlowCollector<DataStateReferAndReward>,
    private val dataSource: ReferAndRewardNetworkDataSourceImpl
) : FlowCollector<DataStateReferAndReward> {
    override suspend fun emit(value: DataStateReferAndReward) {
        mapReferralDetails(value)
    }

    /**
     * emit returns only after downstream.emit does, so the caller cannot push the next value until
     * the downstream collector has taken this one. A value matching no branch is dropped.
     */
    private suspend fun mapReferralDetails(result: DataStateReferAndReward) {
        when (result) {
            is DataStateError -> {
                downstream.emit(DataStateError(result.exception))
            }

            is DataStateLoading -> {
                downstream.emit(DataStateLoading(result.isLoading))
            }

            is DataStateSuccess -> {
                // This requires a ReferralDetails payload. Any other type raises
                // ClassCastException from emit before anything is emitted.
                val response = result.data as ReferralDetails
                // Point totals, referral code, user, timestamps and flags are passed through as
                // they are, with nothing recalculated. For example, remainingPoints is not derived
                // here from totalEarnPoints and redeemedPoints.
                downstream.emit(
                    DataStateSuccess(
                        ReferralDetailsModel(
                            status = response.status,
                            message = response.message,
                            statusCode = response.statusCode,
                            data = ReferralData(
                                totalEarnPoints = response.data.totalEarnPoints,
                                remainingPoints = response.data.remainingPoints,
                                redeemedPoints = response.data.redeemedPoints,
                                referredUserCount = response.data.referredUserCount,
                                referralCode = response.data.referralCode,
                                user = response.data.user,
                                id = response.data.id,
                                createdAt = response.data.createdAt,
                                updatedAt = response.data.updatedAt,
                                v = response.data.v,
                                isActive = response.data.isActive,
                                isRedeemEligible = response.data.isRedeemEligible,
                                isBlocked = response.data.isBlocked
                            )
                        )
                    )
                )
            }
        }
    }
}
