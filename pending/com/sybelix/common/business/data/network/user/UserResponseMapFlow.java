/*
 * Adapts a flow of ViewState values into one carrying domain values. Each incoming state is
 * rebuilt and handed to the downstream collector. Errors keep their exception and loading keeps
 * its flag, each in a new object. A success has its payload converted: a UserNetworkResponse goes
 * through CommonNetworkMappers.d to a user, or an ImageUploadResponse goes through
 * ImageUploadMapper to an UploadedImage, chosen by mode, which is fixed at construction. emit is
 * the entry point and mapAndEmit does the work. A suspension signalled by downstream is passed
 * straight back to the caller.
 */
package com.sybelix.common.business.data.network.user;

import com.sybelix.common.business.domain.model.user.user;
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse;
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import mapper.ImageUploadMapper;

import app.result.LoadingState;
import app.result.ResultError;
import app.result.ResultSuccess;
import app.result.ViewState;

import upload.UploadedImage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class UserResponseMapFlow implements FlowCollector {
    // 0 and 1 map user responses, any other value maps image upload responses
    public final int mode;
    public final FlowCollector downstream;
    public final UserNetworkDataSourceImpl converter;

    public UserResponseMapFlow(FlowCollector downstream, UserNetworkDataSourceImpl converter, int mode) {
        this.mode = mode;
        this.downstream = downstream;
        this.converter = converter;
    }

    /**
     * Checks each state type in turn: ResultError, then LoadingState, then ResultSuccess. A null
     * state or any other ViewState subtype matches none of them, so nothing is emitted and Unit is
     * returned.
     */
    public final Object mapAndEmit(ViewState state, Continuation continuation) {
        int mode = this.mode;
        FlowCollector downstream = this.downstream;
        switch (mode) {
            case 0:
                {
                    Object result;
                    if (state instanceof ResultError) {
                        Exception exception = ((ResultError) state).exception;
                        // A new ResultError carries the same exception object; the incoming state
                        // itself is never forwarded.
                        result = downstream.emit(new ResultError(exception), continuation);
                        // When downstream suspends, the marker is returned at once so that the
                        // caller suspends; the Unit path below is reached only when emit completed
                        // without suspending.
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    } else if (state instanceof LoadingState) {
                        boolean loading = ((LoadingState) state).loading;
                        result = downstream.emit(new LoadingState(loading), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    } else if (state instanceof ResultSuccess) {
                        // The data must be a UserNetworkResponse. Another type throws
                        // ClassCastException, and null data throws NullPointerException at the
                        // getStatus call below.
                        ResultSuccess success = (ResultSuccess) state;
                        ((UserNetworkResponse) success.data).getStatus();
                        UserNetworkResponse response = (UserNetworkResponse) success.data;
                        // The response passes through CommonNetworkMappers.d, and the returned
                        // user is what the screens receive inside ResultSuccess.
                        user user = CommonNetworkMappers.d(response);
                        result = downstream.emit(new ResultSuccess(user), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 1:
                {
                    Object result;
                    if (state instanceof ResultError) {
                        Exception exception = ((ResultError) state).exception;
                        result = downstream.emit(new ResultError(exception), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    } else if (state instanceof LoadingState) {
                        boolean loading = ((LoadingState) state).loading;
                        result = downstream.emit(new LoadingState(loading), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    } else if (state instanceof ResultSuccess) {
                        ResultSuccess success = (ResultSuccess) state;
                        ((UserNetworkResponse) success.data).getStatus();
                        UserNetworkResponse response = (UserNetworkResponse) success.data;
                        user user = CommonNetworkMappers.d(response);
                        result = downstream.emit(new ResultSuccess(user), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            // Every mode other than 0 and 1 lands here, for example 2 or -1, so a mistyped mode
            // silently switches to image upload mapping.
            default:
                {
                    Object result;
                    if (state instanceof ResultError) {
                        Exception exception = ((ResultError) state).exception;
                        result = downstream.emit(new ResultError(exception), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    } else if (state instanceof LoadingState) {
                        boolean loading = ((LoadingState) state).loading;
                        result = downstream.emit(new LoadingState(loading), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    } else if (state instanceof ResultSuccess) {
                        // The data must be an ImageUploadResponse. A user response arriving here
                        // throws ClassCastException, so mode has to match the flow it is attached
                        // to.
                        ResultSuccess success = (ResultSuccess) state;
                        ((ImageUploadResponse) success.data).getStatus();
                        ImageUploadResponse response = (ImageUploadResponse) success.data;
                        UploadedImage uploadedImage = ImageUploadMapper.toUploadedImage(response);
                        result = downstream.emit(new ResultSuccess(uploadedImage), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
        }
    }

    /**
     * The value is cast to ViewState before mapping; a value of another type throws
     * ClassCastException here. All three branches make the same call, and the mode choice happens
     * inside mapAndEmit.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                return mapAndEmit((ViewState) value, continuation);
            case 1:
                return mapAndEmit((ViewState) value, continuation);
            default:
                return mapAndEmit((ViewState) value, continuation);
        }
    }
}
