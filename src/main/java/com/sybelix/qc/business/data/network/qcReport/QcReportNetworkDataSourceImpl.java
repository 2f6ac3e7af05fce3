/*
 * Exposes the QC report calls as cold flows. Each method gives FlowKt.flow a lambda that passes
 * this instance, the collector, the call's arguments and the continuation to one static block
 * function per call. No work happens until collection, and every collection calls that function
 * again. The functions can reach the Retrofit service, the two HTTP clients and the two mappers
 * through the public fields.
 */
package com.sybelix.qc.business.data.network.qcReport;

import app.mapper4.ModelMapper;
import mapper.EntityMapper;

import com.sybelix.qc.datasource.network.QcRetrofitService;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

public final class QcReportNetworkDataSourceImpl implements QcReportSource {

    public final QcRetrofitService dataSource;
    public final OkHttpClient paginationClient;
    public final EntityMapper cidMapper;
    public final ModelMapper resultMapper;
    public final OkHttpClient client;

    /**
     * paginationClient is the second argument and client the last; both are OkHttpClient, so
     * swapping them at the call site compiles without error.
     */
    public QcReportNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            OkHttpClient paginationClient,
            EntityMapper cidMapper,
            ModelMapper resultMapper,
            OkHttpClient client
    ) {
        this.dataSource = dataSource;
        this.paginationClient = paginationClient;
        this.cidMapper = cidMapper;
        this.resultMapper = resultMapper;
        this.client = client;
    }

    // Each request runs inside the coroutine block of the returned flow
    public final Flow getQcResultList(String token, String query) {
        // The lambda holds no state of its own; token and query are captured when the method is
        // called.
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                GetQcResultListFlowKt.getQcResultListFlow(this, collector, token, query, continuation));
    }

    /**
     * The eight arguments are forwarded in declared order. All but page are strings, so swapping
     * filters such as date1 and date2 compiles and reaches the block as given.
     */
    public final Flow getQcResultListPagination(String token, int page, String project_id, String search_Params, String status, String pack_house, String date1, String date2) {

        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                GetQcResultListPaginationFlowKt.getQcResultListPaginationFlow(this, collector, token, page, project_id,
                search_Params, status, pack_house, date1, date2, continuation));
    }

    public final Flow getQcResultDetails(String token, String result_Id) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                GetQcResultDetailsFlowKt.getQcResultDetailsFlow(this, collector, token, result_Id, continuation));
    }

    public final Flow deleteQcReport(String token, String id) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                DeleteQcReportFlowKt.deleteQcReportFlow(this, collector, token, id, continuation));
    }

    public final Flow getManualQcForm(String token, String project_Id) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                GetManualQcFormFlowKt.getManualQcFormFlow(this, collector, token, project_Id, continuation));
    }

    /**
     * qcFieldValues is a raw List, so nothing here checks its element type before the block gets
     * it.
     */
    public final Flow submitManualQcForm(String token, String id, List qcFieldValues) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                SubmitManualQcFormFlowKt.submitManualQcFormFlow(this, collector, token, id, qcFieldValues, continuation));
    }

}
