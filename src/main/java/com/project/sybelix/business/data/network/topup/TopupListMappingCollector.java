/*
 * Maps a flow of DataState values wrapping a TopupListNetworkResponse into DataState values
 * wrapping the mapped top-up list, and emits each one to a downstream collector. Error and Loading
 * are re-created with the same exception or loading flag. Success hands the response's inner data
 * to topupListMapper.mapFromEntityList, and other states emit nothing.
 */
package com.project.sybelix.business.data.network.topup;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.topupList.TopupListNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TopupListMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    /**
     * Reached on each Success only for its topupListMapper, the same mapper the paging collector
     * applies item by item.
     */
    public final TopupNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object result;
        if (dataState instanceof DataState.Error) {
            Object errorResult = this.downstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // COROUTINE_SUSPENDED is passed back so the caller suspends; any other result becomes
            // Unit.
            return errorResult == CoroutineSingletons.COROUTINE_SUSPENDED ? errorResult : Unit.INSTANCE;
        }
        if (dataState instanceof DataState.Loading) {
            Object loadingResult = this.downstream.emit(new DataState.Loading(((DataState.Loading) dataState).getLoading()), continuation);
            return loadingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadingResult : Unit.INSTANCE;
        }
        if (!(dataState instanceof DataState.Success)) {
            return Unit.INSTANCE;
        }
        result = this.downstream.emit(new DataState.Success(this.dataSource.topupListMapper.mapFromEntityList(((TopupListNetworkResponse) ((DataState.Success) dataState).getData()).getData())), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public TopupListMappingCollector(FlowCollector downstream, TopupNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
