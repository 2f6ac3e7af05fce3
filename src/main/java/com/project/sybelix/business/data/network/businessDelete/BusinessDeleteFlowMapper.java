/*
 * Forwards each upstream DataState to the collector held in $upstream. An Error is rebuilt with
 * its exception and a Loading with its loading value. A Success has its response's inner data
 * mapped through the data source's businessDeleteNetworkMapper first. If the downstream emit
 * suspends, its COROUTINE_SUSPENDED marker is returned at once. Otherwise Unit is returned, and
 * the shared loading variable carries that result to the single return.
 */
package com.project.sybelix.business.data.network.businessDelete;

import com.project.agrireach.business.domain.state.DataState;
import com.project.sybelix.datasource.network.models.businessDelete.BusinessDeleteNetworkResponse;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/** Re-emits business delete data states, mapping a successful response through the data source's mapper. */
public final class BusinessDeleteFlowMapper implements FlowCollector {
    public final BusinessDeleteNetworkDataSourceImpl $dataSource;
    public final FlowCollector $upstream;

    public BusinessDeleteFlowMapper(FlowCollector upstream, BusinessDeleteNetworkDataSourceImpl dataSource) {
        this.$upstream = upstream;
        this.$dataSource = dataSource;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        DataState dataState = (DataState) value;
        Object loading;
        Object emit;
        Object emit2;
        Object emit3;
        if (dataState instanceof DataState.Error) {
            emit3 = this.$upstream.emit(new DataState.Error(((DataState.Error) dataState).getException()), continuation);
            // Returning the marker instead of Unit tells the calling coroutine that the emit has
            // not finished and will resume later.
            if (emit3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emit3;
            }
            loading = Unit.INSTANCE;
        } else if (dataState instanceof DataState.Loading) {
            DataState.Loading loading2 = (DataState.Loading) dataState;
            loading2.getLoading();
            emit2 = this.$upstream.emit(new DataState.Loading(loading2.getLoading()), continuation);
            if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emit2;
            }
            loading = Unit.INSTANCE;
        } else {
            // A state that is none of Error, Loading or Success emits nothing and still returns
            // Unit.
            if (dataState instanceof DataState.Success) {
                DataState.Success success = (DataState.Success) dataState;
                Objects.toString(success.getData());
                // The payload must be a BusinessDeleteNetworkResponse, or the cast throws
                // ClassCastException. Only its inner getData value, not the whole response, goes
                // to mapFromEntity.
                emit = this.$upstream.emit(new DataState.Success(this.$dataSource.businessDeleteNetworkMapper.mapFromEntity(((BusinessDeleteNetworkResponse) success.getData()).getData())), continuation);
                if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit;
                }
            }
            loading = Unit.INSTANCE;
        }
        return loading;
    }
}
