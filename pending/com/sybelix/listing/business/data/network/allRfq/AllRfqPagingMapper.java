/*
 * Sits between an upstream paging flow and a downstream collector. Each PagingData it receives is
 * mapped item by item, using a transform bound to the RFQ data source, and the result is forwarded
 * downstream.
 */
package com.sybelix.listing.business.data.network.allRfq;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class AllRfqPagingMapper implements FlowCollector {
    public final FlowCollector downstream;
    public final AllRfqDataSourceImpl dataSource;

    public AllRfqPagingMapper(FlowCollector downstream, AllRfqDataSourceImpl allRfqDataSourceImpl) {
        this.downstream = downstream;
        this.dataSource = allRfqDataSourceImpl;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object mapped = PagingDataTransforms.map((PagingData) obj, new AllRfqDataSourceImpl$getBuyLeadsList$2$1$1(this.dataSource, null));
        obj = this.downstream.emit(mapped, continuation);
        // The suspension marker is returned unchanged so the caller suspends and is resumed later.
        // Any other result means emission has finished, and Unit reports completion.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
