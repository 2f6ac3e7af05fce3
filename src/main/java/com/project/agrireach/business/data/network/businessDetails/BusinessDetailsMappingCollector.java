/*
 * Turns each business-details DataState from the network layer into a new DataState of the same
 * kind and passes it to a wrapped collector. emit checks which variant arrived, rebuilds it, and
 * calls downstream.emit with the caller's continuation. For Success, the payload inside the
 * response first goes through the data source's business details mapper. The data source is read
 * only to reach that mapper. Nothing changes between calls, so one instance can handle successive
 * emissions in order.
 */
package com.project.agrireach.business.data.network.businessDetails;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSourceImpl;
import com.project.sybelix.datasource.network.models.businessDetails.BusinessDetailsNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each network DataState to its domain counterpart and emits it downstream.
 */
public final class BusinessDetailsMappingCollector implements FlowCollector {
    /**
     * Receives every rebuilt state; whether its emit suspends decides what this emit returns.
     */
    public final FlowCollector downstream;
    public final BusinessDetailsNetworkDataSourceImpl dataSource;

    public BusinessDetailsMappingCollector(FlowCollector downstream, BusinessDetailsNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Returns COROUTINE_SUSPENDED when downstream suspends, and Unit otherwise. A value that is
     * none of Error, Loading or Success, null included, passes every instanceof check as false, so
     * it is dropped without an emit and Unit is returned. A non-DataState value fails the first
     * cast with ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector downstream = this.downstream;
        Object result;
        if (isError) {
            // The exception object is carried over unchanged; only the wrapper is new.
            result = downstream.emit(new DataState.Error<>(((DataState.Error) state).getException()), continuation);
            // The caller's continuation went straight to downstream, so nothing here needs
            // resuming; handing the marker back lets the caller suspend and continue directly once
            // downstream completes.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Loading) {
            DataState.Loading loading = (DataState.Loading) state;
            loading.getLoading();
            result = downstream.emit(new DataState.Loading<>(loading.getLoading()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Success) {
            DataState.Success success = (DataState.Success) state;
            ((BusinessDetailsNetworkResponse) success.getData()).getStatus();
            // Two levels are unwrapped: Success.getData gives the BusinessDetailsNetworkResponse,
            // and that response's getData gives the value the mapper receives. A Success holding
            // any other type fails the cast with ClassCastException before anything is emitted.
            result = downstream.emit(new DataState.Success<>(dataSource.businessDetailsNetworkMapper.mapFromEntity(((BusinessDetailsNetworkResponse) success.getData())
                    .getData())), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
