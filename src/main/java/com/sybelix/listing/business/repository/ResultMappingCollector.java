/*
 * Adapts values arriving from an upstream coroutine flow and hands each result to a downstream
 * FlowCollector, with the int mode picking which adaptation runs. emit dispatches on mode to one
 * of three helpers or to inline code: paging data passes through unchanged, UiState and Resource
 * values are rebuilt as fresh Error, LoadingState or Success wrappers, and mode 22 converts
 * referral point history into presentation objects. The helpers read mode again, so one instance
 * applies a single mapping for its whole life. Every path returns COROUTINE_SUSPENDED when the
 * downstream emit suspends and Unit.INSTANCE otherwise, which is the contract a suspending emit
 * must keep.
 */
package com.sybelix.listing.business.repository;

import androidx.paging.PagingData;

import com.sybelix.referandreward.business.domain.state.DataStateError;
import com.sybelix.referandreward.business.domain.state.DataStateLoading;
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward;
import com.sybelix.referandreward.business.domain.state.DataStateSuccess;
import app.referral.PointEntryPresentation;
import app.result2.Resource;
import app.result22.Error;
import app.result22.LoadingState;
import app.result22.Success;
import app.result22.UiState;

import com.sybelix.referandreward.datasource.models.referral.PointEntry;
import com.sybelix.referandreward.datasource.models.referral.PointsHistoryResponse;
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.PackagingTypeResponse;
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.TradeLeadUnitNetworkResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that re-wraps each upstream value and forwards it to the downstream
 * collector. The mode selects which mapping is applied.
 */
public final class ResultMappingCollector implements FlowCollector {
    /**
     * Receives every mapped value; the value its emit returns decides whether this collector
     * reports suspension to its own caller.
     */
    public final FlowCollector downstream;

    /**
     * Fixed at construction and read both in emit and inside emitToggleResult and
     * emitResultVariant, so the dispatch and the Success mapping always agree for one instance.
     */
    public final int mode;

    public ResultMappingCollector(FlowCollector downstream, int mode) {
        this.mode = mode;
        this.downstream = downstream;
    }

    /** Maps & forwards values according to the mode. */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The runtime type of value must match the mode: for example, mode 23 given a PagingData
        // fails with ClassCastException before anything is emitted.
        switch (mode) {
            case 0:
                return emitPagingData((PagingData) value, continuation);

            case 1:
                return emitToggleResult((UiState) value, continuation);

            case 2:
                return emitToggleResult((UiState) value, continuation);

            case 3:
                return emitToggleResult((UiState) value, continuation);

            case 4:
                return emitToggleResult((UiState) value, continuation);

            case 5:
                return emitToggleResult((UiState) value, continuation);
            case 6:
                return emitToggleResult((UiState) value, continuation);

            case 7:
                return emitToggleResult((UiState) value, continuation);

            case 8:
                return emitToggleResult((UiState) value, continuation);

            case 9:
                // Mode 9 wraps the incoming list, without mapping its elements, in an
                // app.result22.Success.
                Object listResult = downstream.emit(new Success((List) value), continuation);
                // Propagating COROUTINE_SUSPENDED tells the coroutine machinery to resume later
                // through the continuation; any other downstream result is collapsed to
                // Unit.INSTANCE.
                return (listResult == CoroutineSingletons.COROUTINE_SUSPENDED) ? listResult : Unit.INSTANCE;

            case 10:
                return emitToggleResult((UiState) value, continuation);

            case 11:
                return emitToggleResult((UiState) value, continuation);

            case 12:
                return emitToggleResult((UiState) value, continuation);

            case 13:
                return emitToggleResult((UiState) value, continuation);

            case 14:
                return emitToggleResult((UiState) value, continuation);

            case 15:
                return emitToggleResult((UiState) value, continuation);

            case 16:
                return emitToggleResult((UiState) value, continuation);

            case 17:
                return emitPagingData((PagingData) value, continuation);

            case 18:
                return emitToggleResult((UiState) value, continuation);

            case 19:
                return emitToggleResult((UiState) value, continuation);

            case 20:
                return emitToggleResult((UiState) value, continuation);

            case 21:
                return emitToggleResult((UiState) value, continuation);

            case 22:
                Object downstreamResult;
                // Mode 22 uses the referral DataState types rather than UiState, so it cannot
                // share emitToggleResult.
                DataStateReferAndReward state = (DataStateReferAndReward) value;
                // A state that is none of the three recognised subtypes emits nothing and falls
                // through to return Unit.INSTANCE.
                if (state instanceof DataStateError) {
                    downstreamResult = downstream.emit(new DataStateError(((DataStateError) state).exception),
                            continuation);
                    if (downstreamResult == CoroutineSingletons.COROUTINE_SUSPENDED)
                        return downstreamResult;
                } else if (state instanceof DataStateLoading) {
                    downstreamResult = downstream.emit(
                            new DataStateLoading(((DataStateLoading) state).isLoading), continuation);
                    if (downstreamResult == CoroutineSingletons.COROUTINE_SUSPENDED)
                        return downstreamResult;
                } else if (state instanceof DataStateSuccess) {
                    // The success payload must be a PointsHistoryResponse; its entries are mapped
                    // one for one and in order, so a history of two entries yields a list of two
                    // PointEntryPresentation objects, and an empty history yields an empty list
                    // that is still emitted.
                    List<PointEntry> points = ((PointsHistoryResponse) ((DataStateSuccess) state).data).getData();
                    // The capacity is set to the entry count, so the list never grows while being
                    // filled.
                    ArrayList<PointEntryPresentation> pointEntryPresentations = new ArrayList<>(
                            points.size());
                    for (PointEntry point : points) {
                        pointEntryPresentations.add(new PointEntryPresentation(
                                point.getId(), point.getPoints(), point.getTransactionType(), point.getSourceOfPoint(),
                                point.getCreatedAt(), point.getRefereeName()));
                    }
                    downstreamResult = downstream.emit(new DataStateSuccess(pointEntryPresentations), continuation);
                    if (downstreamResult == CoroutineSingletons.COROUTINE_SUSPENDED)
                        return downstreamResult;
                }
                // Reached after a non-suspending emit, or when no branch matched.
                return Unit.INSTANCE;

            case 23:
                return emitResultVariant((Resource) value, continuation);

            case 24:
                return emitResultVariant((Resource) value, continuation);

            case 25:
                return emitResultVariant((Resource) value, continuation);

            case 26:
                return emitResultVariant((Resource) value, continuation);

            case 27:
                return emitResultVariant((Resource) value, continuation);

            case 28:
                return emitResultVariant((Resource) value, continuation);

            default:
                return emitPagingData((PagingData) value, continuation);
        }
    }

    // Modes 0, 17 and the default: paging data is forwarded unchanged.
    public final Object emitPagingData(PagingData value, Continuation continuation) {
        // The same PagingData instance is handed downstream; only the suspension result is
        // normalised.
        Object result = downstream.emit(value, continuation);
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }

    // Some modes replace the success payload with Boolean.TRUE, the others forward it as is.
    public final Object emitToggleResult(UiState value, Continuation continuation) {
        Object result;
        // Error, then LoadingState, then Success are checked; any other UiState subtype emits
        // nothing and still returns Unit.INSTANCE.
        if (value instanceof Error) {
            result = downstream.emit(new Error(((Error) value).exception), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        } else if (value instanceof LoadingState) {
            result = downstream.emit(new LoadingState(((LoadingState) value).isLoading), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        } else if (value instanceof Success) {
            Success payload = (Success) value;
            // The branch is chosen by mode, not by the payload: with mode 3, Success("abc")
            // reaches downstream as Success(TRUE), while with mode 12 it arrives as
            // Success("abc").
            switch (mode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 18:
                case 20:
                    // The original payload is dropped, so downstream of these modes sees only that
                    // the call succeeded.
                    result = downstream.emit(new Success(Boolean.TRUE), continuation);
                    break;
                case 10:
                case 11:
                    Objects.toString(payload.data);
                    // Modes 10 and 11 end up forwarding the same payload as the default branch.
                    result = downstream.emit(new Success(payload.data), continuation);
                    break;
                default:
                    // Covers modes 12 to 16, 19 and 21; mode 9 never reaches here because emit
                    // handles it inline.
                    result = downstream.emit(new Success(payload.data), continuation);
                    break;
            }
            // Error and LoadingState perform their own suspension check above, so this one covers
            // only the Success branch.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        }
        return Unit.INSTANCE;
    }

    // Re-wraps a Resource; modes 25 and 26 read the status of the typed response first.
    public final Object emitResultVariant(Resource value, Continuation continuation) {
        Object downstreamResult;
        // Mirrors emitToggleResult but for the app.result2 wrappers, which are distinct classes
        // from the app.result22 ones despite the shared simple names.
        if (value instanceof app.result2.Error) {
            downstreamResult = downstream.emit(new app.result2.Error(((app.result2.Error) value).exception), continuation);
            if (downstreamResult == CoroutineSingletons.COROUTINE_SUSPENDED) return downstreamResult;
        } else if (value instanceof app.result2.LoadingState) {
            boolean isLoading = ((app.result2.LoadingState) value).isLoading;
            downstreamResult = downstream.emit(new app.result2.LoadingState(isLoading), continuation);
            if (downstreamResult == CoroutineSingletons.COROUTINE_SUSPENDED) return downstreamResult;
        } else if (value instanceof app.result2.Success) {
            app.result2.Success success = (app.result2.Success) value;
            // In mode 25 the payload must be a PackagingTypeResponse and in mode 26 a
            // TradeLeadUnitNetworkResponse; any other payload type throws ClassCastException
            // before anything is emitted.
            if (mode == 25) {
                ((PackagingTypeResponse) success.data).getStatus();
            } else if (mode == 26) {
                ((TradeLeadUnitNetworkResponse) success.data).getStatus();
            }
            // Every mode forwards the original payload object in a new app.result2.Success, including
            // modes 25 and 26.
            downstreamResult = downstream.emit(new app.result2.Success(success.data), continuation);
            if (downstreamResult == CoroutineSingletons.COROUTINE_SUSPENDED) return downstreamResult;
        }
        // An unrecognised Resource subtype emits nothing and returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
