/*
 * Requests bank accounts using only the token and collects the resulting flow through a
 * BankAccountsMapper given this collector and the repository.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getBankAccounts(
    repository: CommonNetworkDataSourceImpl,
    token: String,
) {
    repository.retrofitService.getBankAccounts(token).collect(BankAccountsMapper(this, repository))
}
