/*
 * Sits between a paging source and a downstream collector. Each PagingData it receives is mapped
 * item by item, from ChooseBidRecord through ChooseBidRecordToTorneToMapper, and the mapped page
 * is then emitted to the wrapped collector.
 */
package com.sybelix.trading.business.data.network.chooseBid;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import com.sybelix.trading.datasource.network.models.chooseBid.ChooseBidRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChooseBidPagingMapper implements FlowCollector {
    
    public final FlowCollector upstream;
    
    public final ChooseBidNetworkDataSourceImpl dataSourceImpl;
    
    public ChooseBidPagingMapper(FlowCollector upstream, ChooseBidNetworkDataSourceImpl dataSourceImpl) {
        super();
        this.upstream = upstream;
        this.dataSourceImpl = dataSourceImpl;
    }
    
    // Maps every item of the emitted page before passing the page on.
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object emit(@org.jetbrains.annotations.NotNull()
    java.lang.Object value, @org.jetbrains.annotations.NotNull()
    Continuation $completion) {
        // Runnable::run is a direct executor, so each item is mapped on the thread that runs the
        // transform. A new record mapper is made per item, and it is built from the data source
        // instance held above.
        PagingData mapped = PagingDataTransforms.map((PagingData) value, Runnable::run,
                (Function1<Object, Object>) item -> new ChooseBidRecordToTorneToMapper(dataSourceImpl).map((ChooseBidRecord) item));
        java.lang.Object result = upstream.emit(mapped, $completion);
        // COROUTINE_SUSPENDED is returned unchanged so that the caller suspends too; any other
        // result is reported as Unit, meaning the emit has finished.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
