package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The referral code is forwarded unchanged with the token.
 */
internal suspend fun FlowCollector<ViewState>.validateReferralCode(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    referralCode: String
) {
    repository.retrofitService.validateReferralCode(token, referralCode)
        .collect(ValidateReferralCodeCollector(this))
}
