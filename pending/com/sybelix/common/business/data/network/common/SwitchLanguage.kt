package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Token and language are forwarded unchanged; SwitchLanguageFlowMapper also gets the repository.
 */
internal suspend fun FlowCollector<DataState<MultiLanguages>?>.switchLanguage(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    language: String
) {
    repository.retrofitService.getAddresses(token, language)
        .collect(SwitchLanguageFlowMapper(this, repository))
}
