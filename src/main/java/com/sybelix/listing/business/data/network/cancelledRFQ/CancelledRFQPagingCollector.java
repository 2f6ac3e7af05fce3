/*
 * Maps each incoming PagingData of received-RFQ network items through a Kotlin helper, passing the
 * data source for every item, and forwards the mapped PagingData downstream.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class CancelledRFQPagingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final CancelledRFQNetworkDataSourceImpl dataSource;

    public CancelledRFQPagingCollector(final FlowCollector downstream, final CancelledRFQNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        // Runnable::run as executor applies each item's mapping on the thread that runs it, with
        // no hop to another thread. The items must be ReceivedNetworkData or the cast throws.
        final PagingData mapped = PagingDataTransforms.map((PagingData) value, Runnable::run, d -> CancelledRFQNetworkDataSourceImplKt.mapReceivedRfq(dataSource, (com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData) d));
        final Object emit = downstream.emit(mapped, continuation);
        // The suspend marker passes through so the caller suspends; otherwise Unit is returned.
        return (emit == CoroutineSingletons.COROUTINE_SUSPENDED) ? emit : Unit.INSTANCE;    }
}
