/*
 * Re-emits each state to the downstream collector. Errors and loading flags pass on as new states,
 * and a successful coupon response is converted through the repository's errorMapper.
 */
package com.sybelix.common.business.data.network.common

import com.sybelix.common.datasource.network.models.coupon.CouponRespose
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class CouponsListMapper(
    private val downstream: FlowCollector<ViewState>,
    private val repository: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        return mapResult(value)
    }

    suspend fun mapResult(value: ViewState) = when (value) {
        is ResultError -> downstream.emit(
            ResultError(value.exception)
        )
        is LoadingState -> downstream.emit(
            LoadingState(value.isLoading)
        )
        is ResultSuccess -> downstream.emit(
            ResultSuccess(
                (value.data as CouponRespose).let {
                    // The success payload is whatever mapCouponsOrNotifications returns. A payload
                    // that is not a CouponRespose fails the cast above before this call is
                    // reached.
                    repository.errorMapper.mapCouponsOrNotifications(it)
                }
            )
        )
    }
}
