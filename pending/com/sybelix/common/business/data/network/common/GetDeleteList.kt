package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * DeleteResultMapper gets only this collector, not the repository, so it works without repository
 * state.
 */
internal suspend fun FlowCollector<DataState<BaseResponse<Boolean>>?>.getDeleteList(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    id: String,
) {
    repository.retrofitService.getMemberById(token,id).collect(
        DeleteResultMapper(this)
    )
}
