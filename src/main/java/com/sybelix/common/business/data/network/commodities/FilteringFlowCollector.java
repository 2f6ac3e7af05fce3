/*
 * Adapts values from an upstream flow before handing them to a wrapped downstream collector, and
 * the integer kind fixed at construction chooses the adaptation. emit casts each incoming value by
 * kind: kinds 2, 11, 12, 14 to 20, 22 to 24, 27, 28 and any kind outside 0 to 28 go as PagingData
 * to forwardPagingData; kinds 0, 1, 3 to 10 and 13 go as ViewState to forwardState; kind 21 wraps
 * a List in SuccessState; kinds 25 and 26 pass a Resource on. Each path returns
 * COROUTINE_SUSPENDED when the downstream emit suspends and Unit.INSTANCE otherwise.
 */
package com.sybelix.common.business.data.network.commodities;

import androidx.paging.PagingData;

import app.result.LoadingState;
import app.result.ResultError;
import app.result.ResultSuccess;
import app.result.ViewState;
import state.Resource;
import state.SuccessState;

import com.sybelix.common.datasource.network.models.users.DeactivateUser;
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/** Forwards each collected value to the downstream collector, mapped according to {@code kind}. */
public final class FilteringFlowCollector implements FlowCollector {
    /**
     * Selects the branch in emit, forwardPagingData and forwardState; it is final, so one instance
     * applies the same mapping to every value it receives, and the upstream must emit values of
     * the type that kind expects.
     */
    public final int kind;
    /**
     * Collector that receives every re-emitted value; its emit result decides whether this
     * collector reports suspension.
     */
    public final FlowCollector downstream;

    /**
     * Takes the downstream first and the kind second; no range check is made, so an unlisted kind
     * such as 40 falls to the PagingData path in emit.
     */
    public FilteringFlowCollector(FlowCollector downstream, int kind) {
        this.kind = kind;
        this.downstream = downstream;
    }

    /**
     * Casts value to the type its kind expects before forwarding, so a mismatch, such as a
     * ViewState arriving for kind 2, throws ClassCastException instead of being skipped. The
     * returned object follows the coroutine calling convention: COROUTINE_SUSPENDED tells the
     * caller to wait for resumption through continuation, and Unit.INSTANCE means emitting
     * finished.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            // Kinds 0 and 1 get identical handling in forwardState, where a success payload is
            // replaced by Boolean.TRUE.
            case 0:
                return forwardState((ViewState) value, continuation);
            case 1:
                return forwardState((ViewState) value, continuation);
            // Kind 2 and the other PagingData kinds forward the page stream unchanged; no loading
            // or error wrapping is applied to them here.
            case 2:
                return forwardPagingData((PagingData) value, continuation);
            // Kind 3 replaces the success payload with the getBalance value of a
            // WalletCardInformationNetworkResponse in forwardState.
            case 3:
                return forwardState((ViewState) value, continuation);
            case 4:
                return forwardState((ViewState) value, continuation);
            case 5:
                return forwardState((ViewState) value, continuation);
            case 6:
                return forwardState((ViewState) value, continuation);
            case 7:
                return forwardState((ViewState) value, continuation);
            case 8:
                return forwardState((ViewState) value, continuation);
            case 9:
                return forwardState((ViewState) value, continuation);
            case 10:
                return forwardState((ViewState) value, continuation);
            case 11:
                return forwardPagingData((PagingData) value, continuation);
            case 12:
                return forwardPagingData((PagingData) value, continuation);
            // Kind 13 has no case of its own in forwardState and is handled by its default branch,
            // which rebuilds each state with its original payload.
            case 13:
                return forwardState((ViewState) value, continuation);
            case 14:
                return forwardPagingData((PagingData) value, continuation);
            case 15:
                return forwardPagingData((PagingData) value, continuation);
            case 16:
                return forwardPagingData((PagingData) value, continuation);
            case 17:
                return forwardPagingData((PagingData) value, continuation);
            case 18:
                return forwardPagingData((PagingData) value, continuation);
            case 19:
                return forwardPagingData((PagingData) value, continuation);
            case 20:
                return forwardPagingData((PagingData) value, continuation);
            // Kind 21 receives a bare List rather than a ViewState and wraps it in a new
            // SuccessState, so each list, including an empty one, reaches downstream as a success;
            // no loading or error state is produced on this path.
            case 21: {
                List list = (List) value;
                // The list object itself becomes the SuccessState payload; its elements are not
                // inspected.
                Object emit = downstream.emit(new SuccessState(list), continuation);
                // A suspended downstream emit must return its marker unchanged so the caller
                // suspends too; any other result is normalized to Unit.INSTANCE.
                return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
            }
            case 22:
                return forwardPagingData((PagingData) value, continuation);
            case 23:
                return forwardPagingData((PagingData) value, continuation);
            case 24:
                return forwardPagingData((PagingData) value, continuation);
            // Kinds 25 and 26 pass a Resource through as is, without wrapping it in another state.
            case 25: {
                Resource resource = (Resource) value;
                Object emit;
                // Both branches make the same call, so the Resource reaches downstream unchanged
                // whether kind is 25 or 26.
                switch (kind) {
                    case 25:
                        emit = downstream.emit(resource, continuation);
                        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
                    default:
                        emit = downstream.emit(resource, continuation);
                        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
                }
            }
            case 26: {
                Resource resource = (Resource) value;
                Object emit;
                // Kind 26 takes the default branch here and forwards the Resource the same way as
                // kind 25.
                switch (kind) {
                    case 25:
                        emit = downstream.emit(resource, continuation);
                        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
                    default:
                        emit = downstream.emit(resource, continuation);
                        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
                }
            }
            case 27:
                return forwardPagingData((PagingData) value, continuation);
            case 28:
                return forwardPagingData((PagingData) value, continuation);
            // Any kind not listed, including negative ones, is assumed to carry PagingData.
            default:
                return forwardPagingData((PagingData) value, continuation);
        }
    }

    /**
     * Every branch makes the same call, so the PagingData object reaches downstream unchanged and
     * no transformation of its pages happens here; the return value is decided once, after the
     * switch.
     */
    public final Object forwardPagingData(PagingData pagingData, Continuation continuation) {
        Object emit;
        switch (this.kind) {
            case 2:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 11:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 12:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 14:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 15:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 16:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 17:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 18:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 19:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 20:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 22:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 23:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 24:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 27:
                emit = downstream.emit(pagingData, continuation);
                break;
            case 28:
                emit = downstream.emit(pagingData, continuation);
                break;
            default:
                emit = downstream.emit(pagingData, continuation);
                break;
        }
        // Returning the downstream's suspension marker lets the coroutine machinery resume this
        // call later; anything else is reported as Unit.INSTANCE, the completion value for emit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    /**
     * Rebuilds each recognized state before forwarding: a ResultError keeps its exception, a
     * LoadingState keeps its isLoading flag, and a ResultSuccess gets a payload chosen by kind. A
     * ViewState of any other subtype matches no branch and is dropped, with Unit.INSTANCE returned
     * and nothing sent downstream. For example, with kind 0 an upstream sequence
     * LoadingState(true), ResultSuccess(response) arrives downstream as LoadingState(true),
     * ResultSuccess(Boolean.TRUE).
     */
    public final Object forwardState(ViewState viewState, Continuation continuation) {
        Object emit;
        switch (this.kind) {
            case 0:
                // The error is rewrapped in a new ResultError carrying the same exception, so
                // downstream gets a fresh object but the original cause.
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    // Returning immediately on suspension hands control back to the caller; the
                    // final Unit.INSTANCE is only reached once the emit completed without
                    // suspending.
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    // The isLoading flag is copied unchanged, so LoadingState(false) upstream
                    // arrives as LoadingState(false).
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    // The success payload is discarded and replaced by Boolean.TRUE, so collectors
                    // of kind 0 learn only that the call succeeded.
                    emit = downstream.emit(new ResultSuccess(Boolean.TRUE), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                // Reached after a non-suspending emit or when no branch matched, so states of
                // other subtypes are filtered out here.
                return Unit.INSTANCE;
            case 1:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    // Same as kind 0: downstream receives ResultSuccess(Boolean.TRUE) no matter
                    // what the upstream payload held.
                    emit = downstream.emit(new ResultSuccess(Boolean.TRUE), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    // The payload must be a WalletCardInformationNetworkResponse whose getData()
                    // is non-null; the emitted success carries only getBalance(), so a response
                    // with balance 250 arrives downstream as ResultSuccess(250).
                    emit = downstream.emit(new ResultSuccess(((WalletCardInformationNetworkResponse) ((ResultSuccess) viewState).data).getData()
                            .getBalance()), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            // Errors and loading states are forwarded as for the other kinds; only the success
            // branch differs.
            case 4:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    boolean isLoading = ((LoadingState) viewState).isLoading;
                    emit = downstream.emit(new LoadingState(isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    // The payload is cast to DeactivateUser, so any other payload type throws
                    // ClassCastException; the same object is then rewrapped in a new
                    // ResultSuccess.
                    DeactivateUser deactivateUser = (DeactivateUser) ((ResultSuccess) viewState).data;
                    deactivateUser.getStatus();
                    emit = downstream.emit(new ResultSuccess(deactivateUser), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    boolean isLoading = ((LoadingState) viewState).isLoading;
                    emit = downstream.emit(new LoadingState(isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    // Kind 5 forwards the payload object as is, rewrapped in a new ResultSuccess.
                    Object data = ((ResultSuccess) viewState).data;
                    Objects.toString(data);
                    emit = downstream.emit(new ResultSuccess(data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            // Kinds 6 to 10 and the default branch behave alike: each state is rebuilt with its
            // original exception, flag or payload, so only the wrapper objects change.
            case 6:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    emit = downstream.emit(new ResultSuccess(((ResultSuccess) viewState).data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 7:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    emit = downstream.emit(new ResultSuccess(((ResultSuccess) viewState).data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 8:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    emit = downstream.emit(new ResultSuccess(((ResultSuccess) viewState).data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 9:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    emit = downstream.emit(new ResultSuccess(((ResultSuccess) viewState).data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            case 10:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    emit = downstream.emit(new ResultSuccess(((ResultSuccess) viewState).data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            // Reached by kind 13 from emit and by any unlisted kind if forwardState is called
            // directly; states pass through with their original contents.
            default:
                if (viewState instanceof ResultError) {
                    emit = downstream.emit(new ResultError(((ResultError) viewState).exception), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof LoadingState) {
                    emit = downstream.emit(new LoadingState(((LoadingState) viewState).isLoading), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (viewState instanceof ResultSuccess) {
                    emit = downstream.emit(new ResultSuccess(((ResultSuccess) viewState).data), continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                // Also returned for a ViewState that is neither ResultError, LoadingState nor
                // ResultSuccess, so such values never reach downstream.
                return Unit.INSTANCE;
        }
    }
}
