package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * The referral code is forwarded unchanged with the token; the response is typed as
 * BusinessUnitsResponse.
 */
internal suspend fun FlowCollector<DataState<BaseResponse<BusinessUnitsResponse>>?>.validateReferralCode(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    referralCode: String
) {
    repository.retrofitService.getBusinessUnits(token,referralCode)
        .collect(ValidateReferralCodeCollector(this))
}
