/*
 * Sits between an upstream flow of paging data and a downstream collector. Each PagingData it
 * receives is mapped item by item through the list source's mapReceivedNetworkData, and the mapped
 * page is emitted downstream in its place.
 */
package com.sybelix.listing.business.data.network.receivedrfq;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * @noinspection rawtypes
 */
public final class ReceivedRfqPagingCollector implements FlowCollector {
    public final FlowCollector collector;
    public final ReceivedRfqListDataSourceImpl dataSource;

    public ReceivedRfqPagingCollector(FlowCollector collector, ReceivedRfqListDataSourceImpl dataSource) {
        this.collector = collector;
        this.dataSource = dataSource;
    }

    // Maps each received page before passing it on downstream.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Runnable::run as the executor runs each item mapping on the thread that processes the
        // page, with no hand-off; an item that is not ReceivedNetworkData fails the cast when it
        // is transformed.
        Object mapPagingData = PagingDataTransforms.map((PagingData) value, Runnable::run, d -> this.dataSource.mapReceivedNetworkData((com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData) d));
        Object result = this.collector.emit(mapPagingData, continuation);
        // If the downstream emit suspends, the marker is returned so the caller waits to be
        // resumed; any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
