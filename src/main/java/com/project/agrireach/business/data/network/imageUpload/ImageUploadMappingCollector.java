/*
 * Relays image-upload DataState values to a wrapped collector, rebuilding each as the domain
 * variant of the same kind. Unlike collectors that unwrap a nested payload, a Success here hands
 * the whole ImageUploadResponse to the data source's image upload mapper. Error and Loading carry
 * their exception or loading value across unchanged. Suspension in downstream is passed back to
 * the caller through the returned marker.
 */
package com.project.agrireach.business.data.network.imageUpload;

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse;
import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSourceImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each network DataState to its domain counterpart and emits it downstream.
 */
public final class ImageUploadMappingCollector implements FlowCollector {
    /**
     * Target collector for every rebuilt state; it runs on the caller's continuation.
     */
    public final FlowCollector downstream;
    public final ImageUploadNetworkDataSourceImpl dataSource;

    public ImageUploadMappingCollector(FlowCollector downstream, ImageUploadNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Returns COROUTINE_SUSPENDED if downstream suspends and Unit in every other case. An
     * unrecognised or null value emits nothing and returns Unit. A value that is not a DataState
     * throws ClassCastException at the first cast.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector downstream = this.downstream;
        Object result;
        if (isError) {
            // Same exception, new Error instance.
            result = downstream.emit(new DataState.Error<>(((DataState.Error) state).getException()), continuation);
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
            ((ImageUploadResponse) success.getData()).getStatus();
            // The mapper takes the response object itself, not a field inside it. A Success whose
            // data is not an ImageUploadResponse throws ClassCastException before downstream sees
            // anything.
            result = downstream.emit(new DataState.Success<>(dataSource.imageUploadNetworkMapper.mapFromEntity((ImageUploadResponse) success.getData())),
                    continuation);
            // Downstream was given the caller's continuation, so returning the marker leaves no
            // pending work in this method.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
