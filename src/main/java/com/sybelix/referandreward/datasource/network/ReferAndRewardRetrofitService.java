/*
 * Contract for the refer-and-reward network calls. Every method returns a Flow, and all except
 * getReferralInfo and submitRedemptionForm also take a userId.
 */
package com.sybelix.referandreward.datasource.network;

import kotlinx.coroutines.flow.Flow;

public interface ReferAndRewardRetrofitService {

    Flow getPointsHistory(String token, String userId);

    Flow getReferralDetails(String token, String userId);

    Flow getReferralInfo(String token);

    Flow getWalletCardDetail(String token, String userId);

    Flow getWalletDetail(String token, String userId);

    Flow submitRedemptionForm(String token);
}
