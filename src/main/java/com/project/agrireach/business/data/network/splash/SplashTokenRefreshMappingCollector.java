/*
 * Forwards token-refresh DataState values to a wrapped collector, rebuilding each as its domain
 * counterpart. It uses the same SplashNetworkDataSourceImpl type as SplashMappingCollector but
 * reads its refresh token mapper instead. For Success, the RefreshTokenNetworkResponse is opened
 * and its inner data is mapped. Error and Loading pass their exception or loading value through
 * unchanged.
 */
package com.project.agrireach.business.data.network.splash;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSourceImpl;
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each network DataState to its domain counterpart and emits it downstream.
 */
public final class SplashTokenRefreshMappingCollector implements FlowCollector {
    /**
     * Collector that every rebuilt state is emitted to.
     */
    public final FlowCollector downstream;
    public final SplashNetworkDataSourceImpl dataSource;

    public SplashTokenRefreshMappingCollector(FlowCollector downstream, SplashNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Returns the suspension marker from downstream, or Unit. Null and unknown variants cause no
     * emission and return Unit. A value that is not a DataState throws ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector downstream = this.downstream;
        Object result;
        if (isError) {
            // The exception instance is reused inside a new Error.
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
            // Success data must be a RefreshTokenNetworkResponse or ClassCastException is thrown.
            // The mapper receives that response's getData value, not the response.
            result = downstream.emit(new DataState.Success<>(dataSource.refreshTokenNetworkMapper.mapFromEntity(((RefreshTokenNetworkResponse) ((DataState.Success) state)
                    .getData()).getData())), continuation);
            // Because downstream holds the caller's continuation, returning the marker directly is
            // enough to suspend and later resume the caller.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
