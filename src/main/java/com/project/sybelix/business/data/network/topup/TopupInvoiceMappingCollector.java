/*
 * Maps a flow of DataState values wrapping a TopupInvoiceNetworkResponse into DataState values
 * wrapping the mapped invoice, and emits each one to a downstream collector. Error and Loading are
 * re-created with the same exception or loading flag. Success passes the response's inner data
 * through the data source's topupInvoiceNetworkMapper, and any other state emits nothing.
 */
package com.project.sybelix.business.data.network.topup;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.topupInvoice.response.TopupInvoiceNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TopupInvoiceMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    /**
     * Read on each Success only to reach topupInvoiceNetworkMapper.
     */
    public final TopupNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object result;
        if (dataState instanceof DataState.Error) {
            Object errorResult = this.downstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // Returning COROUTINE_SUSPENDED keeps the caller suspended until downstream resumes;
            // otherwise emit has completed and Unit is returned.
            return errorResult == CoroutineSingletons.COROUTINE_SUSPENDED ? errorResult : Unit.INSTANCE;
        }
        if (dataState instanceof DataState.Loading) {
            Object loadingResult = this.downstream.emit(new DataState.Loading(((DataState.Loading) dataState).getLoading()), continuation);
            return loadingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadingResult : Unit.INSTANCE;
        }
        if (!(dataState instanceof DataState.Success)) {
            return Unit.INSTANCE;
        }
        // The mapper receives the inner data, not the whole response.
        result = this.downstream.emit(new DataState.Success(this.dataSource.topupInvoiceNetworkMapper.mapFromEntity(((TopupInvoiceNetworkResponse) ((DataState.Success) dataState).getData()).getData())), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public TopupInvoiceMappingCollector(FlowCollector downstream, TopupNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
