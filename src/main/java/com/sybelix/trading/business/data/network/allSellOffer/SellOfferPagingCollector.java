/*
 * Sits between a paging flow and its downstream collector. Each emitted PagingData is wrapped so
 * that every sell offer item is converted by mapActivitySellOffer with the source's repository
 * mapper, then passed on. PagingData maps lazily, so items are converted as their pages load,
 * inline via Runnable::run.
 */
package com.sybelix.trading.business.data.network.allSellOffer;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class SellOfferPagingCollector implements FlowCollector
{
    public final FlowCollector downstream;
    public final AllSellOfferNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation)
    {
        // A value that is not PagingData fails here; an item that is not SellOfferListNetworkData
        // fails only when its page is mapped.
        PagingData pagingdata = PagingDataTransforms.map((PagingData) value, Runnable::run,
                (Function1<Object, Object>) item -> ActivitySellOfferMapperKt.mapActivitySellOffer(dataSource.repository, (SellOfferListNetworkData) item));
        Object result = downstream.emit(pagingdata, continuation);
        // Handing COROUTINE_SUSPENDED back makes the caller suspend until downstream resumes; any
        // other result means the emit is finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public SellOfferPagingCollector(FlowCollector downstream, AllSellOfferNetworkDataSourceImpl dataSource)
    {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
