package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the service flow completes, handing each upstream value to FaqDetailsFlowMapper
 * with this collector.
 */
internal suspend fun FlowCollector<DataState<BaseResponse<BannerResponse>>?>.getFAQDetails(
    repository: CommonNetworkDataSourceImpl,
    token: String
) {
    repository.retrofitService.getBanners(token).collect(FaqDetailsFlowMapper(this, repository))
}
