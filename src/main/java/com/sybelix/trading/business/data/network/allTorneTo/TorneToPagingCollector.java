/*
 * Forwards each PagingData from upstream after wrapping it so that every AllTorneToListNetworkData
 * item is replaced by mapActivityTorneTo's result. Unlike the sell offer collector, the item
 * mapping takes no mapper argument from the data source.
 */
package com.sybelix.trading.business.data.network.allTorneTo;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TorneToPagingCollector implements FlowCollector
{
    public final FlowCollector downstream;
    public final AllTorneToNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation)
    {
        // Runnable::run as the executor runs each item conversion inline on the thread that loads
        // the page; a wrong item type throws at that point, not at emit.
        PagingData pagingdata = PagingDataTransforms.map((PagingData) value, Runnable::run,
                (Function1<Object, Object>) item -> ActivityTorneToMapperKt.mapActivityTorneTo((AllTorneToListNetworkData) item));
        // The suspension marker is passed through unchanged; Unit is returned only when downstream
        // completed without suspending.
        Object result = downstream.emit(pagingdata, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public TorneToPagingCollector(FlowCollector downstream, AllTorneToNetworkDataSourceImpl dataSource)
    {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
