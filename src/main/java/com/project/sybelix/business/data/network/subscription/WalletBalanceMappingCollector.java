/*
 * Narrows a flow of DataState values wrapping a WalletCardInformationNetworkResponse to DataState
 * values holding just the balance, and emits each one to a downstream collector. Error and Loading
 * are re-created with the same exception or loading flag, and states of any other kind emit
 * nothing. No mapper is involved, so only a downstream collector is needed.
 */
package com.project.sybelix.business.data.network.subscription;

import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse;
import com.project.agrireach.business.domain.state.DataState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class WalletBalanceMappingCollector implements FlowCollector {
    public final FlowCollector downstream;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object result;
        if (dataState instanceof DataState.Error) {
            Object errorResult = this.downstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // Passing back COROUTINE_SUSPENDED lets the caller suspend while downstream is busy;
            // otherwise Unit signals that the value was delivered.
            return errorResult == CoroutineSingletons.COROUTINE_SUSPENDED ? errorResult : Unit.INSTANCE;
        }
        if (dataState instanceof DataState.Loading) {
            Object loadingResult = this.downstream.emit(new DataState.Loading(((DataState.Loading) dataState).getLoading()), continuation);
            return loadingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadingResult : Unit.INSTANCE;
        }
        if (!(dataState instanceof DataState.Success)) {
            return Unit.INSTANCE;
        }
        // Reads the balance from the response's inner data; if that inner data is null, a
        // NullPointerException is thrown here.
        result = this.downstream.emit(new DataState.Success(((WalletCardInformationNetworkResponse) ((DataState.Success) dataState).getData()).getData().getBalance()), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public WalletBalanceMappingCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }
}
