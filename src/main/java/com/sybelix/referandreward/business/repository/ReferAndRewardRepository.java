/*
 * Repository for the refer-and-reward feature that forwards each call into a Flow. Each method's
 * flow body creates a FlowBuilder from this repository and the call's arguments, then invokes it
 * with the collector. The builder gets the repository itself, so it can reach networkDataSource,
 * the repository's only state.
 */
package com.sybelix.referandreward.business.repository;

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReferAndRewardRepository {
    /**
     * Typed as the empty interface, so reaching the data source's methods needs the concrete
     * class.
     */
    public final ReferAndRewardNetworkDataSource networkDataSource;

    public ReferAndRewardRepository(ReferAndRewardNetworkDataSource referAndRewardNetworkDataSource) {
        this.networkDataSource = referAndRewardNetworkDataSource;
    }


    public final Flow getPointsHistory(String token, String userId) {
        // The builder is created inside the lambda, so each collection of the returned flow gets a
        // new builder and none share builder state.
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> new PointsHistoryFlowBuilder(this, token, userId).invoke(collector, continuation));
    }

    public final Flow getReferralDetails(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> new ReferralDetailsFlowBuilder(this, token, userId).invoke(collector, continuation));
    }

    public final Flow getReferralInfo(String token) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> new ReferralInfoFlowBuilder(this, token).invoke(collector, continuation));
    }

    public final Flow getWalletCardDetail(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> new WalletCardDetailFlowBuilder(this, token, userId).invoke(collector, continuation));
    }

    public final Flow getWalletDetail(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> new WalletDetailFlowBuilder(this, token, userId).invoke(collector, continuation));
    }

    /**
     * Passes only the token; no form fields travel through the repository.
     */
    public final Flow submitRedemptionForm(String token) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> new RedemptionFormSubmitFlowBuilder(this, token).invoke(collector, continuation));
    }
}
