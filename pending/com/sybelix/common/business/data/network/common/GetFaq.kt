package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Language and type are forwarded unchanged; this call needs no token.
 */
internal suspend fun FlowCollector<DataState<SubscriptionV2Pojo>?>.getFAQ(
    repository: CommonNetworkDataSourceImpl,
    language: String,
    type: String
) {
    repository.retrofitService.getSubscription(language, type)
        .collect(FaqMapper(this, repository))
}
