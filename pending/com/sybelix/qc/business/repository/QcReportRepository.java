package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.network.qcReport.QcReportSource;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Repository over the report source; every call is deferred until its flow is collected.
 */
public final class QcReportRepository {

    public final QcReportSource networkSource;

    public QcReportRepository(QcReportSource qcReportSource) {
        this.networkSource = qcReportSource;
    }

    /**
     * Receives two project id arguments with nearly the same name; take care to pass them in the
     * right order.
     */
    public final Flow getManualQcForm(String projectId, String project_Id) {

        return FlowKt.flow(new QcReportRepository$getManualQcForm$2(this, projectId, project_Id, null));
    }

    public final Flow submitManualQcForm(String projectId, String corelationID, ArrayList qc) {

        return FlowKt.flow(new QcReportRepository$submitManualQcForm$2(this, projectId, corelationID, qc, null));
    }

    public final Flow getQcResultList(String token, String query) {
        return FlowKt.flow(new QcReportRepository$getQcResultList$2(this, token, query, null));
    }

    /**
     * cropType takes the slot that the data source names pack_house.
     */
    public final Flow getQcResultListPagination(String token, int page, String project_id, String search_Params, String status, String cropType, String date1, String date2) {
        return FlowKt.flow(new QcReportRepository$getQcResultListPagination$2(this, token, page, project_id,
                search_Params, status, cropType, date1, date2, null));
    }


    public final Flow getQcResultDetails(String project_id, String result_Id) {
        return FlowKt.flow(new QcReportRepository$getQcResultDetails$2(this, project_id, result_Id, null));
    }

    /**
     * Collecting this flow more than once repeats the delete.
     */
    public final Flow deleteQcReport(String projectId, String id) {
        return FlowKt.flow(new QcReportRepository$deleteQcReport$2(this, projectId, id, null));
    }
}
