/*
 * Sits between the seller paging flow and a downstream collector. Each page it receives is wrapped
 * in a lazily mapped page that turns every seller record into its list entry. The wrapped page is
 * then emitted downstream on the same continuation.
 */
package com.sybelix.trading.business.data.network.vieweseller;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import com.sybelix.trading.datasource.network.models.seller.SellerRecords;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps every item of an incoming page and forwards the mapped page to the collector.
 */
public final class ViewSellerPagingMapper implements FlowCollector {

    public final FlowCollector collector;
    public final ViewSellerNetworkSource sellerSource;

    public ViewSellerPagingMapper(FlowCollector collector,
                                  ViewSellerNetworkSource sellerSource) {
        this.collector = collector;
        this.sellerSource = sellerSource;
    }

    @Override
    public final Object emit(Object value,
                       Continuation cb){

        // Mapping runs inline through Runnable::run. An item that is not a SellerRecords makes the
        // cast throw at the moment paging maps that item, not when the page arrives.
        PagingData result = PagingDataTransforms.map((PagingData) value, Runnable::run,
                (Function1<Object, Object>) item -> SellerListRecordMapperKt.mapSellerRecords((SellerRecords) item));

        Object emitted = collector.emit(result, cb);

        // The suspension marker passes through so the caller suspends; otherwise Unit reports that
        // the emit finished.
        return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
    }

}
