/*
 * Sits between an upstream paging flow and a downstream collector. Each page it receives is
 * wrapped in a lazily mapped page that turns every sell offer record into its domain entry, using
 * the stored source. The wrapped page is then emitted downstream on the same continuation.
 */
package com.sybelix.trading.business.data.network.tradeSellOffer;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import com.sybelix.trading.datasource.network.models.tradeSellOffer.TradeChooseOfferList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps every item of an incoming page and forwards the mapped page to the collector.
 */
public final class TradeSellOfferPagingMapper implements FlowCollector{
    public final FlowCollector collector;
    public final TradeSellOfferNetworkSource sellOfferSource;

    public TradeSellOfferPagingMapper(FlowCollector collector,
                                      TradeSellOfferNetworkSource sellOfferSource) {
        this.collector = collector;
        this.sellOfferSource = sellOfferSource;
    }

    @Override
    public final Object emit(Object value,
                       Continuation cb){
        // With Runnable::run as the executor, each item is mapped synchronously on whatever thread
        // the paging library delivers it. An item that is not a TradeChooseOfferList throws only
        // when that item is mapped.
        PagingData result = PagingDataTransforms.map((PagingData) value, Runnable::run,
                (Function1<Object, Object>) item -> TradeChooseOfferMapperKt.mapToChooseOfferDomain(sellOfferSource,
                        (TradeChooseOfferList) item));

        Object emitted = collector.emit(result, cb);

        // The suspension marker is returned unchanged so the coroutine machinery can resume later.
        // A completed emit is reported as Unit, which is what emit expects.
        return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
    }

}
