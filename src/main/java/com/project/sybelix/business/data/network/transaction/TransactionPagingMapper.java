/*
 * Collects PagingData of TransactionRecords and emits to the wrapped collector a PagingData whose
 * records are converted by the data source's transaction mapper. Runnable::run is passed as the
 * executor, so the transform runs on the thread that asks for each item.
 */
package com.project.sybelix.business.data.network.transaction;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;
import com.project.sybelix.datasource.network.models.transaction.TransactionRecords;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransactionPagingMapper implements FlowCollector {
    public final FlowCollector collector;
    public final TransactionNetworkDataSourceImpl dataSource;

    public TransactionPagingMapper(FlowCollector collector, TransactionNetworkDataSourceImpl dataSource) {
        this.collector = collector;
        this.dataSource = dataSource;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Maps every item of the paging data before passing it downstream.
        Object emit = this.collector.emit(PagingDataTransforms.map((PagingData<TransactionRecords>) value, Runnable::run,
                (TransactionRecords record) -> this.dataSource.getTransactionNetworkMapper().mapFromEntity(record)), continuation);
        // The suspension marker goes back untouched when the downstream emit suspends; any other
        // result becomes Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
