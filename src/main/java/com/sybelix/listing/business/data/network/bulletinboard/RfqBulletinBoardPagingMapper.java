/*
 * Wraps a downstream collector so each PagingData of RFQ bulletin board records is converted item
 * by item before being passed on. It keeps the data source it was created with.
 */
package com.sybelix.listing.business.data.network.bulletinboard;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class RfqBulletinBoardPagingMapper implements FlowCollector {
    public final FlowCollector downstream;
    public final BulletinBoardNetworkDataSourceImpl dataSource;

    public RfqBulletinBoardPagingMapper(FlowCollector downstream, BulletinBoardNetworkDataSourceImpl bulletinBoardNetworkDataSourceImpl) {
        this.downstream = downstream;
        this.dataSource = bulletinBoardNetworkDataSourceImpl;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Runnable::run makes each item transform run inline on the calling thread. A fresh
        // RfqBulletinBoardItemMapper converts each Data record, and an item of another type throws
        // ClassCastException.
        Object mapped = PagingDataTransforms.map((PagingData) value, Runnable::run, d -> new RfqBulletinBoardItemMapper().invoke((com.sybelix.listing.datasource.network.models.bulletinboard.RFQBulletinBoardNetworkResponse.Data) d));
        Object result = this.downstream.emit(mapped, continuation);
        // The suspension marker is returned unchanged so the caller suspends. Otherwise Unit
        // signals that emission is done.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
