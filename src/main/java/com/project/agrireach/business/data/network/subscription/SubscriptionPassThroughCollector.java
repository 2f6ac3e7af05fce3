/*
 * Forwards DataState values to a wrapped collector, putting each into a new wrapper of the same
 * variant while leaving the contents untouched. It needs no data source and runs no mapper. A
 * Success payload is passed on without any cast, so a payload of any type gets through. When
 * downstream suspends, the suspension reaches the caller through the return value.
 */
package com.project.agrireach.business.data.network.subscription;

import com.project.agrireach.business.domain.state.DataState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Re-wraps each DataState unchanged and emits it downstream.
 */
public final class SubscriptionPassThroughCollector implements FlowCollector {
    /**
     * Sole collaborator; every recognised state is re-emitted here.
     */
    public final FlowCollector downstream;

    public SubscriptionPassThroughCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    /**
     * Returns COROUTINE_SUSPENDED when downstream suspends, otherwise Unit. A null or unrecognised
     * variant emits nothing. Only a non-DataState input can throw, at the first cast.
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
            // The payload object is reused as is; only the Success wrapper is new.
            result = downstream.emit(new DataState.Success<>(((DataState.Success) state).getData()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
