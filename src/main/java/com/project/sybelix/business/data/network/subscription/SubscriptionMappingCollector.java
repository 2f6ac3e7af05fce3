/*
 * Maps a flow of DataState values wrapping a single SubscriptionNetworkResponse into DataState
 * values wrapping its mapped form, and emits each one to a downstream collector. Error and Loading
 * pass through as new objects with the same exception or loading flag. Unlike the list variant,
 * Success maps the whole response object rather than an inner data field.
 */
package com.project.sybelix.business.data.network.subscription;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class SubscriptionMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    /**
     * Used only for its subscriptionNetworkMapper, which is read each time a Success arrives.
     */
    public final SubscriptionsNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object result;
        if (dataState instanceof DataState.Error) {
            Object errorResult = this.downstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // Downstream's COROUTINE_SUSPENDED marker is passed back so the caller suspends; a
            // completed emit yields Unit.
            return errorResult == CoroutineSingletons.COROUTINE_SUSPENDED ? errorResult : Unit.INSTANCE;
        }
        if (dataState instanceof DataState.Loading) {
            Object loadingResult = this.downstream.emit(new DataState.Loading(((DataState.Loading) dataState).getLoading()), continuation);
            return loadingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadingResult : Unit.INSTANCE;
        }
        if (!(dataState instanceof DataState.Success)) {
            return Unit.INSTANCE;
        }
        // A null payload reaches the mapper as null, because the cast alone does not reject it.
        result = this.downstream.emit(new DataState.Success(this.dataSource.subscriptionNetworkMapper.mapFromEntity((SubscriptionNetworkResponse) ((DataState.Success) dataState).getData())), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public SubscriptionMappingCollector(FlowCollector downstream, SubscriptionsNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
