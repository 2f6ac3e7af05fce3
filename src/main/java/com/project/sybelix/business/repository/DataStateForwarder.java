/*
 * Forwards DataState values to the wrapped collector, rebuilding each Error, Loading or Success
 * wrapper around the same exception, loading value or data. Its emit method obeys the Kotlin
 * suspend convention, passing back the suspension marker when the downstream emit suspends and
 * Unit otherwise.
 */
package com.project.sybelix.business.repository;

import com.project.agrireach.business.domain.state.DataState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

// Re-emits each data state unchanged to the downstream collector.
public final class DataStateForwarder implements FlowCollector {
    public final FlowCollector collector;

    public DataStateForwarder(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException for anything that is not a DataState; a null value
        // gets through and is dropped.
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector collector = this.collector;
        Object result;
        if (isError) {
            result = collector.emit(new DataState.Error<>(((DataState.Error) state).getException()), continuation);
            // Without this early return the caller would see Unit while the downstream emit had
            // not yet finished.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Loading) {
            result = collector.emit(new DataState.Loading<>(((DataState.Loading) state).getLoading()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Success) {
            result = collector.emit(new DataState.Success<>(((DataState.Success) state).getData()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
