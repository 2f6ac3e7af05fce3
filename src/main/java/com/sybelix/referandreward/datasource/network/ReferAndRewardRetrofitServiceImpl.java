/*
 * Implements the network service. Each method returns a Flow whose body is a dedicated Flow object
 * built from this instance and the arguments. Those objects receive the instance, so they can
 * reach webServices and the ErrorParser field. Nothing runs until a returned flow is collected,
 * and every collection runs its body again.
 */
package com.sybelix.referandreward.datasource.network;

import app.result.ErrorParser;

import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;

public final class ReferAndRewardRetrofitServiceImpl implements ReferAndRewardRetrofitService {
    /**
     * Holds the ErrorParser, which the constructor takes as its second argument after webServices.
     */
    public final ErrorParser retrofit;
    public final ReferAndRewardWebServices webServices;

    public ReferAndRewardRetrofitServiceImpl(ReferAndRewardWebServices referAndRewardWebServices, ErrorParser retrofit) {
        this.webServices = referAndRewardWebServices;
        this.retrofit = retrofit;
    }

    public final Flow getPointsHistory(String token, String userId) {
        // Keeps token before userId when building the flow object.
        return FlowKt.flow((Function2) new GetPointsHistoryFlow(this, token, userId));
    }

    public final Flow getReferralDetails(String token, String userId) {
        // Arguments are swapped here: userId goes before token. The same swap applies to
        // getWalletCardDetail and getWalletDetail but not getPointsHistory, so callers must keep
        // each method's parameter order.
        return FlowKt.flow((Function2) new GetReferralDetailsFlow(this, userId, token));
    }

    public final Flow getReferralInfo(String token) {
        return FlowKt.flow((Function2) new GetReferralInfoFlow(this, token));
    }

    public final Flow getWalletCardDetail(String token, String userId) {
        return FlowKt.flow((Function2) new GetWalletCardDetailFlow(this, userId, token));
    }

    public final Flow getWalletDetail(String token, String userId) {
        return FlowKt.flow((Function2) new GetWalletDetailFlow(this, userId, token));
    }

    /**
     * Like getReferralInfo, builds its flow object from the token alone.
     */
    public final Flow submitRedemptionForm(String token) {
        return FlowKt.flow((Function2) new SubmitRedemptionFormFlow(this, token));
    }
}
