package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * UserVerificationFlowMapper receives only this collector; the id is forwarded unchanged with the
 * token.
 */
internal suspend fun FlowCollector<DataState<BaseResponse<String>>?>.getUserVerificationStatus(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    id: String,
) {
    repository.retrofitService.deleteAddress(token, id)
        .collect(UserVerificationFlowMapper(this))
}
