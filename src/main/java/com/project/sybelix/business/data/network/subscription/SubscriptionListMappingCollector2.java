/*
 * Maps a flow of DataState values wrapping a SubscriptionListNetworkResponse into DataState values
 * wrapping the mapped list, and emits each one to a downstream collector. Error and Loading are
 * rebuilt with the same exception or loading flag. Success runs the payload's inner data through
 * the data source's list mapper, and any other state emits nothing.
 */
package com.project.sybelix.business.data.network.subscription;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.subscriptionList.SubscriptionListNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class SubscriptionListMappingCollector2 implements FlowCollector {
    public final FlowCollector downstream;
    /**
     * Read on each Success only to reach its subscriptionListMapper.
     */
    public final SubscriptionsNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object result;
        if (dataState instanceof DataState.Error) {
            Object errorResult = this.downstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // Returning the COROUTINE_SUSPENDED marker makes this emit suspend until downstream
            // resumes it; any other result means downstream has finished, so Unit is returned.
            return errorResult == CoroutineSingletons.COROUTINE_SUSPENDED ? errorResult : Unit.INSTANCE;
        }
        if (dataState instanceof DataState.Loading) {
            Object loadingResult = this.downstream.emit(new DataState.Loading(((DataState.Loading) dataState).getLoading()), continuation);
            return loadingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadingResult : Unit.INSTANCE;
        }
        // A state outside the three known subtypes is dropped.
        if (!(dataState instanceof DataState.Success)) {
            return Unit.INSTANCE;
        }
        result = this.downstream.emit(new DataState.Success(this.dataSource.subscriptionListMapper.mapFromEntityList(((SubscriptionListNetworkResponse) ((DataState.Success) dataState).getData()).getData())), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public SubscriptionListMappingCollector2(FlowCollector downstream, SubscriptionsNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
