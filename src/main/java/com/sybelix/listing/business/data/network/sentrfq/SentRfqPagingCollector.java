/*
 * Sits between an upstream flow of sent-RFQ pages and a downstream collector. Each page is mapped
 * item by item through a SentRfqRowMapper bound to the data source, and the mapped page is emitted
 * downstream.
 */
package com.sybelix.listing.business.data.network.sentrfq;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * @noinspection rawtypes
 */
public final class SentRfqPagingCollector implements FlowCollector {
    public final FlowCollector collector;
    public final SentRfqDataSourceImpl dataSource;

    public SentRfqPagingCollector(FlowCollector collector, SentRfqDataSourceImpl dataSource) {
        this.collector = collector;
        this.dataSource = dataSource;
    }

    // Maps each received page before passing it on downstream.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A fresh row mapper is built for each page; Runnable::run applies it on the thread that
        // processes the page.
        Object mapPagingData = PagingDataTransforms.map((PagingData) value, Runnable::run, new SentRfqRowMapper(this.dataSource));
        Object result = this.collector.emit(mapPagingData, continuation);
        // The suspension marker is passed back so the caller can resume later; any other result
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
