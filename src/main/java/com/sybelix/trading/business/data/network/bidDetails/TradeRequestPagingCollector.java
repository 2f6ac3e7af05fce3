/*
 * Maps paged trade requests for bid details before handing them downstream. emit casts the value
 * to PagingData and passes it to mapAndEmit. mapAndEmit wraps it so each record becomes a received
 * request (classId 0, network Record) or a sent request (any other classId, network Records), then
 * emits the wrapped data. The mapping is lazy and runs inline via Runnable::run as pages load.
 */
package com.sybelix.trading.business.data.network.bidDetails;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TradeRequestPagingCollector
    implements FlowCollector
{

    // 0 maps received trade requests, any other value maps sent trade requests
    public final int classId;
    public final FlowCollector downstream;
    public final BidDetailsNetworkDataSourceImpl dataSource;


    public final Object mapAndEmit(PagingData data, Continuation continuation)
    {
        // The fields are read into locals once, so the branch and target stay fixed for the whole
        // call.
        int classId = this.classId;
        FlowCollector downstream = this.downstream;
        BidDetailsNetworkDataSourceImpl dataSource = this.dataSource;
        switch(classId) {
        case 0:
            {
                // A sent Records item reaching this branch, or any other type, fails with
                // ClassCastException when its page loads, not at emit time.
                Object result = downstream.emit(PagingDataTransforms.map(data,
                        Runnable::run, record -> MapTradeReceiveRecordKt.toTradeReceiveRequest((com.sybelix.trading.datasource.network.models.bidDetails.Record) record)), continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends; otherwise Unit
                // marks this emit as done.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
                {
                    return result;
                } else
                {
                    return Unit.INSTANCE;
                }
            }
        default:
            {
                Object result = downstream.emit(PagingDataTransforms.map(data,
                        Runnable::run, record -> MapTradeSentRecordKt.toTradeSentRequest((com.sybelix.trading.datasource.network.models.bidDetails.Records) record)), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
                {
                    return result;
                } else
                {
                    return Unit.INSTANCE;
                }
            }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation)
    {
        // Both cases call mapAndEmit, which makes the classId choice itself; a value that is not
        // PagingData fails the cast here.
        switch(classId) {
        case 0:
            return mapAndEmit((PagingData)value, continuation);
        default:
            return mapAndEmit((PagingData)value, continuation);
        }
    }

	/**
	 * classId comes last here though it is the first field; for example, new
	 * TradeRequestPagingCollector(downstream, source, 1) maps sent requests, and 0 maps received
	 * ones.
	 */
	public TradeRequestPagingCollector(FlowCollector downstream, BidDetailsNetworkDataSourceImpl bidDetailsNetworkDataSourceImpl, int classId) {
	    this.classId = classId;
		this.downstream = downstream;
		this.dataSource = bidDetailsNetworkDataSourceImpl;
	}

}
