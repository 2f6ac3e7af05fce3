/*
 * Passes the token and the minimum transaction amount to the service unchanged and routes every
 * emitted value through a CouponsListMapper built from this collector and the repository.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getCouponsList(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    minimumTransactionAmount: Double,
) {
    repository.retrofitService.getCouponsList(token, minimumTransactionAmount).collect(CouponsListMapper(this, repository))
}
