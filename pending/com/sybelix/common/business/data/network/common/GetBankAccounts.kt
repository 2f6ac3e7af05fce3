package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the service flow completes; BankAccountsMapper receives this collector, so its
 * results reach the caller's flow.
 */
internal suspend fun FlowCollector<DataState<BaseResponse<List<BankAccount>?>>?>.getBankAccounts(
    repository: CommonNetworkDataSourceImpl,
    token: String,
) {
    repository.retrofitService.getCategories(token).collect(BankAccountsMapper(this, repository))
}
