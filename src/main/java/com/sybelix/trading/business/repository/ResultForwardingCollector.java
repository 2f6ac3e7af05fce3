/*
 * Forwards each resource it receives to the wrapped downstream collector as a fresh object of the
 * same kind: an error, a loading state or a success. Each emit unpacks the one field of the
 * incoming resource, builds a new resource from it and emits that downstream. Coroutine suspension
 * is passed back up to the caller.
 */
package com.sybelix.trading.business.repository;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.result2.Error;
import app.result2.LoadingState;
import app.result2.Resource;
import app.result2.Success;

/**
 * Re-emits every received resource to the downstream collector as a new instance of the same kind.
 */
public final class ResultForwardingCollector implements FlowCollector {
    public final FlowCollector downstream;

    /**
     * Casts the value to Resource, so a value of any other type fails here with a
     * ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        boolean isError = resource instanceof Error;
        FlowCollector collector = downstream;
        Object result;
        if (isError) {
            result = collector.emit(new Error(((Error) resource).exception), continuation);
            // A suspended downstream emit must hand its marker straight back so the caller resumes
            // through the continuation. Returning Unit here would report the emit as already
            // finished.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (resource instanceof LoadingState) {
            boolean isLoading = ((LoadingState) resource).isLoading;
            result = collector.emit(new LoadingState(isLoading), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (resource instanceof Success) {
            Success success = (Success) resource;
            Objects.toString(success.data);
            result = collector.emit(new Success(success.data), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // Reached when the downstream emit finished without suspending, or when the resource is
        // none of the three kinds, in which case nothing was emitted.
        result = Unit.INSTANCE;
        return result;
    }

    public ResultForwardingCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }
}
