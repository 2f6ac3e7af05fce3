/*
 * Converts each PagingData of TopupData from upstream into PagingData of the data source's mapped
 * top-up type and emits it downstream. Each item goes through topupListMapper.mapFromEntity.
 */
package com.project.sybelix.business.data.network.topup;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;
import com.project.sybelix.datasource.network.models.topupList.TopupData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class PagingDataMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final TopupNetworkDataSourceImpl dataSource;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Runnable::run runs the mapping tasks on whichever thread the paging library submits them
        // from, with no thread switch.
        PagingData map = PagingDataTransforms.map((PagingData<TopupData>) value, Runnable::run, (TopupData topupData) -> this.dataSource.topupListMapper.mapFromEntity(topupData));
        Object result = this.downstream.emit(map, continuation);
        // The suspension marker is returned as is; otherwise Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public PagingDataMappingCollector(FlowCollector downstream, TopupNetworkDataSourceImpl dataSource) {
        this.downstream = downstream;
        this.dataSource = dataSource;
    }
}
