/*
 * Collector for the wallet paging calls. Each page it receives is replaced by a lazily mapped page
 * and emitted to the downstream collector, with the type code choosing the mapping. emit only
 * casts the value to a page and defers to mapAndEmit.
 */
package com.sybelix.trading.business.data.network.wallet;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletRecordNetworkData;
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionRequestRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class WalletPagingMapper implements FlowCollector{

    // 0 maps transaction logs, any other value maps wallet transaction requests
    public final int mapperType;
    public final FlowCollector walletFlow;
    public final WalletNetworkSource walletSource;

    public WalletPagingMapper(FlowCollector walletFlow,
                              WalletNetworkSource walletSource, int mapperType) {
        this.mapperType = mapperType;
        this.walletFlow = walletFlow;
        this.walletSource = walletSource;
    }

    /**
     * Example: built with type 0, each item is cast to WalletRecordNetworkData and mapped to a
     * transaction log entry. Built with 1, the default branch casts each item to
     * WalletTransactionRequestRecord instead. A mismatched code fails only when paging maps an
     * item.
     */
    public final Object mapAndEmit(PagingData value, Continuation cb){
        switch (mapperType) {
            case 0:
                {
                    Object emitted = walletFlow.emit(PagingDataTransforms.map(value, Runnable::run,
                            (Function1<Object, Object>) item -> TransactionLogsMapperKt.toTransactionLogsDomain((WalletRecordNetworkData) item)), cb);
                    // The suspension marker is returned as is so the caller suspends; a completed
                    // emit becomes Unit.
                    return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
                }
            default:
                {
                    Object emitted = walletFlow.emit(PagingDataTransforms.map(value, Runnable::run,
                            (Function1<Object, Object>) item -> WalletTransactionRequestMapperKt.toWalletTransactionRequestDomain((WalletTransactionRequestRecord) item)), cb);
                    return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
                }
        }
    }

    @Override
    public final Object emit(Object value,
                       Continuation cb){
        // A value that is not a PagingData throws ClassCastException here, before any mapping
        // happens.
        return mapAndEmit((PagingData) value, cb);
    }

}
