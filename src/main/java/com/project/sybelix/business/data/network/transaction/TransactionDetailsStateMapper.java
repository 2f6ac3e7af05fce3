/*
 * Sits between an upstream flow of DataState values and a downstream collector, and rebuilds each
 * Error, Loading or Success wrapper before passing it on. Only Success changes its payload, which
 * goes through the data source's details mapper. The emit method follows the Kotlin suspend
 * convention: it hands back the suspension marker when the downstream emit suspends, and Unit once
 * emission is done.
 */
package com.project.sybelix.business.data.network.transaction;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.transaction.tansactionDetails.TransactionDetailsNetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

// Re-emits each data state downstream, mapping successful network responses to the domain model.
public final class TransactionDetailsStateMapper implements FlowCollector {
    public final FlowCollector collector;
    public final TransactionNetworkDataSourceImpl dataSource;

    public TransactionDetailsStateMapper(FlowCollector collector, TransactionNetworkDataSourceImpl dataSource) {
        this.collector = collector;
        this.dataSource = dataSource;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a DataState fails here with ClassCastException; null passes the
        // cast, matches no branch and is dropped.
        DataState state = (DataState) value;
        boolean isError = state instanceof DataState.Error;
        FlowCollector collector = this.collector;
        Object result;
        if (isError) {
            result = collector.emit(new DataState.Error<>(((DataState.Error) state).getException()), continuation);
            // Passing the marker up lets the caller's coroutine resume later, instead of treating
            // the emit as finished.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Loading) {
            result = collector.emit(new DataState.Loading<>(((DataState.Loading) state).getLoading()), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (state instanceof DataState.Success) {
            // The Success data must be a TransactionDetailsNetworkResponse, or the cast throws
            // before anything is emitted.
            result = collector.emit(new DataState.Success<>(dataSource.transactionDetailsNetworkMapper.mapFromEntity((TransactionDetailsNetworkResponse) ((DataState.Success) state)
                    .getData())), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
