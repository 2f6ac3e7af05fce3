package com.project.sybelix.business.data.network.topup;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each PagingData page through a transform that holds the data source, and passes the result
 * downstream.
 */
public final class PagingDataMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final TopupNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The transform runs lazily as pages load; this emit does not map any items itself.
        PagingData map = PagingDataTransforms.map((PagingData) value, new TopupNetworkDataSourceImpl$getAllTopupPlansApp$2$1$1(this.dataSource, null));
        Object result = this.downstream.emit(map, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public PagingDataMappingCollector(FlowCollector downstream, TopupNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
