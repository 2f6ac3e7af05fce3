/*
 * Collects pages from the quote list flows, maps each item and emits the mapped page to the
 * wrapped collector. The kind field picks the item mapping. Kinds 0, 1 and 2 turn Data1 items into
 * quote summaries through EntityMapper.toQuoteSummary, and any other kind turns
 * ReceivedQuoteModelData items through SentQuoteDataSourceFlows.mapReceivedQuote. Because kind is
 * fixed at construction, one instance applies one mapping for its whole life.
 */
package com.sybelix.listing.business.data.network.sentquote;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * @noinspection rawtypes
 */
public final class SentQuotePagingCollector implements FlowCollector {
    // Selects which page mapping is applied to emitted pages.
    public final int kind;
    public final FlowCollector collector;
    public final SentQuoteDataSourceImpl dataSource;

    public SentQuotePagingCollector(FlowCollector collector, SentQuoteDataSourceImpl dataSource, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.dataSource = dataSource;
    }

    /**
     * Builds the mapped page for the current kind and emits it. The result follows the coroutine
     * convention: the suspension marker if the downstream emit suspended, otherwise Unit.
     */
    public final Object mapPagingData(PagingData pagingData, Continuation continuation) {
        int kind = this.kind;
        Object result;
        FlowCollector collector = this.collector;
        SentQuoteDataSourceImpl dataSource = this.dataSource;

        switch (kind) {
            case 0:
                // Items must be Data1 here, or a ClassCastException is thrown when an item of
                // another type is transformed; Runnable::run keeps each transform on the thread
                // that processes the page.
                PagingData pagingDataMap =
                        PagingDataTransforms.map
                                (pagingData, Runnable::run, d -> app.mapper.EntityMapper.toQuoteSummary((com.sybelix.listing.datasource.network.models.quotes.Data1) d));
                result = collector.emit(pagingDataMap, continuation);
                // Passing the marker back, not Unit, tells the calling state machine to wait until
                // the downstream emit resumes it.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                PagingData pagingDataMap2 =
                        PagingDataTransforms.map
                                (pagingData, Runnable::run, d -> app.mapper.EntityMapper.toQuoteSummary((com.sybelix.listing.datasource.network.models.quotes.Data1) d));
                result = collector.emit(pagingDataMap2, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 2:
                PagingData pagingDataMap3 =
                        PagingDataTransforms.map
                                (pagingData, Runnable::run, d -> app.mapper.EntityMapper.toQuoteSummary((com.sybelix.listing.datasource.network.models.quotes.Data1) d));
                result = collector.emit(pagingDataMap3, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2, negative values included, lands here; for example,
            // kind 3 and kind -1 both expect ReceivedQuoteModelData items.
            default:
                PagingData pagingDataMap4 =
                        PagingDataTransforms.map
                                (pagingData, Runnable::run, d -> SentQuoteDataSourceFlows.mapReceivedQuote((com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelData) d));
                result = collector.emit(pagingDataMap4, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every branch makes the same call, so kind only matters inside mapPagingData; a value
        // that is not PagingData fails the cast before any mapping.
        switch (kind) {
            case 0:
                return mapPagingData((PagingData) value, continuation);
            case 1:
                return mapPagingData((PagingData) value, continuation);
            case 2:
                return mapPagingData((PagingData) value, continuation);
            default:
                return mapPagingData((PagingData) value, continuation);
        }
    }
}
