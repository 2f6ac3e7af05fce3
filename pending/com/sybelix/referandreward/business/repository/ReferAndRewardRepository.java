package com.sybelix.referandreward.business.repository;

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReferAndRewardRepository {
    /**
     * Only the network source is held, so every result comes from it through the lazily run flows
     * below.
     */
    public final ReferAndRewardNetworkDataSource networkDataSource;

    public ReferAndRewardRepository(ReferAndRewardNetworkDataSource referAndRewardNetworkDataSource) {
        this.networkDataSource = referAndRewardNetworkDataSource;
    }


    /**
     * Each method builds a new flow per call; the block runs only when collected, so repeat
     * collection repeats the request.
     */
    public final Flow getPointsHistory(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardRepository$getPointsHistory$2(this, str, str2, null));
    }

    public final Flow getReferralDetails(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardRepository$getReferralDetails$2(this, str, str2, null));
    }

    /**
     * Single-argument calls pass their one string through unchanged.
     */
    public final Flow getReferralInfo(String str) {
        return FlowKt.flow(new ReferAndRewardRepository$getReferralInfo$2(this, str, null));
    }

    public final Flow getWalletCardDetail(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardRepository$getWalletCardDetail$2(this, str, str2, null));
    }

    public final Flow getWalletDetail(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardRepository$getWalletDetail$2(this, str, str2, null));
    }

    public final Flow submitRedemptionForm(String str) {
        return FlowKt.flow(new ReferAndRewardRepository$submitRedemptionForm$2(this, str, null));
    }
}
