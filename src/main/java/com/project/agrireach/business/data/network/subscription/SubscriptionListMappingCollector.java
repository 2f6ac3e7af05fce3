/*
 * Converts subscription-list DataState values into domain states for a wrapped collector. A
 * Success must hold a SubscriptionListNetworkResponse, and its inner data is converted with
 * mapFromEntityList of the data source's subscription list mapper, unlike the other collectors,
 * which use mapFromEntity. Error and Loading pass their exception or loading value through
 * unchanged. Suspension in downstream surfaces as the return value.
 */
package com.project.agrireach.business.data.network.subscription;

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSourceImpl;
import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.subscriptionList.SubscriptionListNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each network DataState to its domain counterpart and emits it downstream.
 */
public final class SubscriptionListMappingCollector implements FlowCollector {
    /**
     * Collector that receives each rebuilt state.
     */
    public final FlowCollector downstream;
    public final SubscriptionsNetworkDataSourceImpl dataSource;

    public SubscriptionListMappingCollector(FlowCollector downstream, SubscriptionsNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Returns COROUTINE_SUSPENDED if downstream suspends and Unit otherwise. Null and unknown
     * variants are dropped and return Unit. A non-DataState value throws ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector downstream = this.downstream;
        Object result;
        if (isError) {
            result = downstream.emit(new DataState.Error<>(((DataState.Error) state).getException()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Loading) {
            result = downstream.emit(new DataState.Loading<>(((DataState.Loading) state).getLoading()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Success) {
            // The response's inner getData value is what mapFromEntityList receives. A payload of
            // any other type throws ClassCastException, and downstream sees nothing for that
            // value.
            result = downstream.emit(new DataState.Success<>(dataSource.subscriptionListMapper.mapFromEntityList(((SubscriptionListNetworkResponse) ((DataState.Success) state)
                    .getData()).getData())), continuation);
            // Downstream already holds the caller's continuation, so the marker goes back with no
            // pending work here.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
