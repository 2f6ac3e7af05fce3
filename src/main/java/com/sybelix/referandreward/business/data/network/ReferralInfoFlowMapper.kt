/*
 * Turns referral milestone configuration states into ReferralInfoDetailsResponse states and
 * forwards each result to the wrapped downstream collector. Loading and error states are recreated
 * from their flag or exception. A success state carries a list of entries, each holding a nested
 * list of milestone flags, and both levels are mapped element by element.
 */
package com.sybelix.referandreward.business.data.network

import app.referral.MilestoneFlagDetail
import app.referral.ReferralInfoDetail
import app.referral.ReferralInfoDetailsResponse
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.datasource.models.referral.ReferralDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class ReferralInfoFlowMapper(
    private val downstream: FlowCollector<DataStateReferAndReward>,
    private val dataSource: ReferAndRewardNetworkDataSourceImpl
) : FlowCollector<DataStateReferAndReward> {
    override suspend fun emit(value: DataStateReferAndReward) {
        mapReferralInfo(value)
    }

    /**
     * A value outside the three handled state types is dropped. Each forward suspends until the
     * downstream collector has taken it, so the caller of emit waits as well.
     */
    private suspend fun mapReferralInfo(result: DataStateReferAndReward) {
        when (result) {
            is DataStateError -> {
                downstream.emit(DataStateError(result.exception))
            }

            is DataStateLoading -> {
                downstream.emit(DataStateLoading(result.isLoading))
            }

            is DataStateSuccess -> {
                // The payload must be a ReferralDetailsNetworkResponse; otherwise the cast throws
                // ClassCastException out of emit.
                val response = result.data as ReferralDetailsNetworkResponse
                downstream.emit(
                    DataStateSuccess(ReferralInfoDetailsResponse(
                        status = response.status,
                        message = response.message,
                        statusCode = response.statusCode,
                        data = response.data.map {
                            // List order and size are kept at both levels. For example, two
                            // entries whose first has three flags give two ReferralInfoDetail
                            // objects, the first holding three MilestoneFlagDetail objects, and an
                            // empty list yields an empty list. Points, conversion rate and the
                            // three point-status fields are copied unchanged.
                            ReferralInfoDetail(
                                id = it.id,
                                milestone = it.milestone,
                                milestoneFlags = it.milestoneFlags.map { flags ->
                                    MilestoneFlagDetail(
                                        flag = flags.flag,
                                        points = flags.points,
                                        id = flags.id
                                    )
                                },
                                pointPerRefer = it.pointPerRefer,
                                conversionRate = it.conversionRate,
                                registrationPointStatus = it.registrationPointStatus,
                                subscriptionPointStatus = it.subscriptionPointStatus,
                                listBusinessPointStatus = it.listBusinessPointStatus
                            )
                        }
                    ))
                )
            }
        }
    }
}
