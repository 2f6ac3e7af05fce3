/*
 * Wraps the subscription network source in cold flows: each call does nothing until its flow is
 * collected, then queries the source and feeds its emissions to a collector built around the
 * returned flow's collector.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.common.business.data.network.subscription.SubscriptionPlanNetworkDataSource
import kotlinx.coroutines.flow.flow
import androidx.paging.PagingData
import app.result.ViewState
import subscription.SubscriptionHistoryItemData

class SubscriptionPlanRepository (private val api : SubscriptionPlanNetworkDataSource) {

    /**
     * The mapper receives this builder's collector, so whatever it emits reaches the caller as
     * ViewState.
     */
    fun getSubscriptionCount(authToken: String, businessId: String)= flow<ViewState>{
        api.getSubscriptionCount(authToken,businessId).collect(SubscriptionCountFlowMapper(this))
    }

    /**
     * Every new collection of the returned flow repeats the network call.
     */
    fun getSubscriptionHistory(vendorId: String, businessId: String) = flow<PagingData<SubscriptionHistoryItemData>>{
        api.getSubscriptionHistory(vendorId,businessId).collect(FilteringFlowCollector(this, 14))
    }
}
