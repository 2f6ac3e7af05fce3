/*
 * Maps a flow of DataState values wrapping a TopupNetworkResponse into DataState values wrapping
 * the mapped top-up, and emits each one to a downstream collector. Error and Loading are
 * re-created with the same exception or loading flag. Success passes the whole response to
 * topUpNetworkMapper.mapFromEntity, and other states emit nothing.
 */
package com.project.sybelix.business.data.network.topup;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.topup.TopupNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TopupMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    /**
     * Read on each Success only to reach topUpNetworkMapper.
     */
    public final TopupNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object result;
        if (dataState instanceof DataState.Error) {
            Object errorResult = this.downstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // Downstream's COROUTINE_SUSPENDED marker is returned so the caller suspends; a
            // finished emit gives Unit.
            return errorResult == CoroutineSingletons.COROUTINE_SUSPENDED ? errorResult : Unit.INSTANCE;
        }
        if (dataState instanceof DataState.Loading) {
            Object loadingResult = this.downstream.emit(new DataState.Loading(((DataState.Loading) dataState).getLoading()), continuation);
            return loadingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadingResult : Unit.INSTANCE;
        }
        if (!(dataState instanceof DataState.Success)) {
            return Unit.INSTANCE;
        }
        // Unlike the invoice and list collectors, this mapper takes the response itself rather
        // than its inner data.
        result = this.downstream.emit(new DataState.Success(this.dataSource.topUpNetworkMapper.mapFromEntity((TopupNetworkResponse) ((DataState.Success) dataState).getData())), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public TopupMappingCollector(FlowCollector downstream, TopupNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
