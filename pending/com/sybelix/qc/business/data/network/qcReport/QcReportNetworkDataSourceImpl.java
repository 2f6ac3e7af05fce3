package com.sybelix.qc.business.data.network.qcReport;

import mapper.EntityMapper;

import com.sybelix.qc.datasource.network.QcRetrofitService;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

/**
 * Network source for QC results, reports and manual forms, with a separate client kept for paged
 * queries.
 */
public final class QcReportNetworkDataSourceImpl implements QcReportSource {

    public final QcRetrofitService dataSource;
    public final OkHttpClient paginationClient;
    public final EntityMapper cidMapper;
    public final EntityMapper resultMapper;
    public final OkHttpClient client;

    public QcReportNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            OkHttpClient paginationClient,
            EntityMapper cidMapper,
            EntityMapper resultMapper,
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
        return FlowKt.flow(new QcReportNetworkDataSourceImpl$getQcResultList$2(this, token, query, null));
    }

    /**
     * All filter values are passed through unchanged; page is an int while every other filter is a
     * string.
     */
    public final Flow getQcResultListPagination(String token, int page, String project_id, String search_Params, String status, String pack_house, String date1, String date2) {

        return FlowKt.flow(new QcReportNetworkDataSourceImpl$getQcResultListPagination$2(this, token, page, project_id,
                search_Params, status, pack_house, date1, date2, null));
    }

    public final Flow getQcResultDetails(String token, String result_Id) {
        return FlowKt.flow(new QcReportNetworkDataSourceImpl$getQcResultDetails$2(this, token, result_Id, null));
    }

    /**
     * Every collection of this flow sends the delete again, so collect it only once per deletion.
     */
    public final Flow deleteQcReport(String token, String id) {
        return FlowKt.flow(new QcReportNetworkDataSourceImpl$deleteQcReport$2(this, token, id, null));
    }

    public final Flow getManualQcForm(String token, String project_Id) {
        return FlowKt.flow(new QcReportNetworkDataSourceImpl$getManualQcForm$2(this, token, project_Id, null));
    }

    public final Flow submitManualQcForm(String token, String id, List qcFieldValues) {
        return FlowKt.flow(new QcReportNetworkDataSourceImpl$submitManualQcForm$2(this, token, id, qcFieldValues, null));
    }

}
