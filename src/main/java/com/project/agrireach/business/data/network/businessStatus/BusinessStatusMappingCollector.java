/*
 * Forwards business-status DataState values from the network layer to a wrapped collector,
 * rebuilding each as the matching domain variant. The data source is kept only for its business
 * status mapper, which converts the payload of a Success. Error and Loading keep their exception
 * or loading value. The caller's continuation is handed straight to downstream.emit, so a
 * suspension downstream becomes this collector's own return value.
 */
package com.project.agrireach.business.data.network.businessStatus;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSourceImpl;
import com.project.sybelix.datasource.network.models.businessStatus.BusinessStatusNetworkResponse;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each network DataState to its domain counterpart and emits it downstream.
 */
public final class BusinessStatusMappingCollector implements FlowCollector {
    /**
     * The next collector in the chain; each rebuilt state goes here exactly once per recognised
     * input.
     */
    public final FlowCollector downstream;
    public final BusinessStatusNetworkDataSourceImpl dataSource;

    public BusinessStatusMappingCollector(FlowCollector downstream, BusinessStatusNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Result is the suspension marker when downstream suspends and Unit otherwise. Inputs that
     * match no branch, including null, produce no emission and still return Unit.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector downstream = this.downstream;
        Object result;
        if (isError) {
            // Downstream gets a fresh Error wrapping the same exception instance.
            result = downstream.emit(new DataState.Error<>(((DataState.Error) state).getException()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Loading) {
            DataState.Loading loading = (DataState.Loading) state;
            loading.getLoading();
            // The loading value is copied into a new Loading without change.
            result = downstream.emit(new DataState.Loading<>(loading.getLoading()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Success) {
            DataState.Success success = (DataState.Success) state;
            Objects.toString(success.getData());
            // Success data must be a BusinessStatusNetworkResponse or the cast throws
            // ClassCastException. Its inner getData, not the response itself, is what
            // businessStatusNetworkMapper converts.
            result = downstream.emit(new DataState.Success<>(dataSource.businessStatusNetworkMapper.mapFromEntity(((BusinessStatusNetworkResponse) success.getData())
                    .getData())), continuation);
            // Nothing is left to do after downstream.emit, so the marker can go back as is, and
            // resumption continues in the caller.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
