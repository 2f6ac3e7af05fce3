/*
 * Sends the language string with the token to the service and suspends while a
 * SwitchLanguageFlowMapper, holding this collector and the repository, collects the flow.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.switchLanguage(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    language: String
) {
    repository.retrofitService.switchLanguage(token, language)
        .collect(SwitchLanguageFlowMapper(this, repository))
}
