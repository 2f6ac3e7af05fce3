/*
 * Forwards each PagingData of location records to a downstream collector. Before forwarding, every
 * item is converted with a fresh LocationDataMapping.
 */
package com.sybelix.listing.business.data.network;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class CityListPagingMapper implements FlowCollector {
    public final FlowCollector downstream;
    public final ListingNetworkDataSourceImpl dataSource;

    public CityListPagingMapper(FlowCollector downstream, ListingNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Runnable::run makes the item transform run inline on whichever thread the paging library
        // calls it from, with no dispatcher switch. Each item gets its own mapper and is cast to
        // LocationData, so an item of another type throws ClassCastException.
        Object mapped = PagingDataTransforms.map((PagingData) value, Runnable::run, d -> new LocationDataMapping().invoke((com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData) d));
        Object result = this.downstream.emit(mapped, continuation);
        // COROUTINE_SUSPENDED must be returned as is so the caller suspends. Otherwise emission
        // has completed, and Unit reports it.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
