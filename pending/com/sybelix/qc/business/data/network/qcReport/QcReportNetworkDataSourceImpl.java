package com.sybelix.qc.business.data.network.qcReport;

import mapper.EntityMapper;

import com.sybelix.qc.datasource.network.QcRetrofitService;

import java.util.List;

import kotlinx.coroutines.flow.k2_2;

import okhttp3.j_2;

/**
 * Network source for QC results, reports and manual forms, with a separate client kept for paged
 * queries.
 */
public final class QcReportNetworkDataSourceImpl implements QcReportSource {

    public final QcRetrofitService dataSource;
    public final j_2 paginationClient;
    public final EntityMapper cidMapper;
    public final EntityMapper resultMapper;
    public final j_2 client;

    public QcReportNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            j_2 paginationClient,
            EntityMapper cidMapper,
            EntityMapper resultMapper,
            j_2 client
    ) {
        this.dataSource = dataSource;
        this.paginationClient = paginationClient;
        this.cidMapper = cidMapper;
        this.resultMapper = resultMapper;
        this.client = client;
    }

    // Each request runs inside the coroutine block of the returned flow
    public final k2_2 getQcResultList(String token, String query) {
        return new k2_2(new QcReportNetworkDataSourceImpl$getQcResultList$2(this, token, query, null));
    }

    /**
     * All filter values are passed through unchanged; page is an int while every other filter is a
     * string.
     */
    public final k2_2 getQcResultListPagination(String token, int page, String project_id, String search_Params, String status, String pack_house, String date1, String date2) {

        return new k2_2(new QcReportNetworkDataSourceImpl$getQcResultListPagination$2(this, token, page, project_id,
                search_Params, status, pack_house, date1, date2, null));
    }

    public final k2_2 getQcResultDetails(String token, String result_Id) {
        return new k2_2(new QcReportNetworkDataSourceImpl$getQcResultDetails$2(this, token, result_Id, null));
    }

    /**
     * Every collection of this flow sends the delete again, so collect it only once per deletion.
     */
    public final k2_2 deleteQcReport(String token, String id) {
        return new k2_2(new QcReportNetworkDataSourceImpl$deleteQcReport$2(this, token, id, null));
    }

    public final k2_2 getManualQcForm(String token, String project_Id) {
        return new k2_2(new QcReportNetworkDataSourceImpl$getManualQcForm$2(this, token, project_Id, null));
    }

    public final k2_2 submitManualQcForm(String token, String id, List qcFieldValues) {
        return new k2_2(new QcReportNetworkDataSourceImpl$submitManualQcForm$2(this, token, id, qcFieldValues, null));
    }

}
