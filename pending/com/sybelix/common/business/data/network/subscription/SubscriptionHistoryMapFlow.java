/*
 * Sits between a stream of PagingData and a downstream collector. For each PagingData it receives,
 * it maps the items with a transform built from dataSource and forwards the result.
 */
package com.sybelix.common.business.data.network.subscription;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class SubscriptionHistoryMapFlow implements FlowCollector {
    public final FlowCollector downstream;
    public final SubscriptionPlanNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A new transform block is built on every emit, one per incoming PagingData.
        PagingData data = PagingDataTransforms.map((PagingData) value,
                new SubscriptionPlanNetworkDataSourceImpl$getSubscriptionHistory$2$1$1(dataSource, null));
        Object result = downstream.emit(data, continuation);
        // When downstream suspends, the suspension marker is returned so this emit suspends too;
        // otherwise Unit is returned.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public SubscriptionHistoryMapFlow(FlowCollector downstream, SubscriptionPlanNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
