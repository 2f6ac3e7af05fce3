/*
 * Converts splash-screen DataState values from the network layer into domain states and forwards
 * them to a wrapped collector. A Success payload is cast to SplashScreenNetworkData and given as
 * is to the data source's splash screen mapper. Error and Loading keep their exception or loading
 * value. The data source serves only as the holder of that mapper.
 */
package com.project.agrireach.business.data.network.splash;

import com.project.sybelix.business.domain.model.splashscreen.SplashScreenNetworkData;
import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSourceImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each network DataState to its domain counterpart and emits it downstream.
 */
public final class SplashMappingCollector implements FlowCollector {
    /**
     * Receives the rebuilt states on the caller's continuation.
     */
    public final FlowCollector downstream;
    public final SplashNetworkDataSourceImpl dataSource;

    public SplashMappingCollector(FlowCollector downstream, SplashNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Result is COROUTINE_SUSPENDED when downstream suspends, else Unit. A null or unknown variant
     * is dropped silently and returns Unit. A non-DataState input throws ClassCastException.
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
            // Loading is rebuilt around the same loading value.
            result = downstream.emit(new DataState.Loading<>(((DataState.Loading) state).getLoading()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Success) {
            // The Success data itself is the mapper's input, with no inner getData step. Data of
            // another type throws ClassCastException, so downstream gets nothing for that value.
            result = downstream.emit(new DataState.Success<>(dataSource.splashScreenNetworkMapper.mapFromEntity((SplashScreenNetworkData) ((DataState.Success) state)
                    .getData())), continuation);
            // The marker is returned untouched; with the continuation already passed on, the
            // caller resumes straight from downstream.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
