/*
 * Builds cold flows over the report source. Unlike a lambda wrapper, each method calls a static
 * block factory right away with this repository and the arguments, and hands the returned block to
 * FlowKt.flow. The factory therefore runs once per method call, while the block it returns runs on
 * every collection.
 */
package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.network.qcReport.QcReportSource;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class QcReportRepository {

    public final QcReportSource networkSource;

    /**
     * Each factory receives this repository, which gives the block the source through this public
     * final field.
     */
    public QcReportRepository(QcReportSource qcReportSource) {
        this.networkSource = qcReportSource;
    }

    public final Flow getManualQcForm(String projectId, String project_Id) {

        return FlowKt.flow(GetManualQcFormBlockKt.getManualQcFormBlock(this, projectId, project_Id));
    }

    /**
     * The ArrayList is passed straight to the factory when this method is called, not when the
     * flow is collected.
     */
    public final Flow submitManualQcForm(String projectId, String corelationID, ArrayList qc) {

        return FlowKt.flow(SubmitManualQcFormBlockKt.submitManualQcFormBlock(this, projectId, corelationID, qc));
    }

    public final Flow getQcResultList(String token, String query) {
        return FlowKt.flow(GetQcResultListBlockKt.getQcResultListBlock(this, token, query));
    }

    public final Flow getQcResultListPagination(String token, int page, String project_id, String search_Params, String status, String cropType, String date1, String date2) {
        return FlowKt.flow(GetQcResultListPaginationBlockKt.getQcResultListPaginationBlock(this, token, page, project_id,
                search_Params, status, cropType, date1, date2));
    }


    public final Flow getQcResultDetails(String project_id, String result_Id) {
        return FlowKt.flow(GetQcResultDetailsBlockKt.getQcResultDetailsBlock(this, project_id, result_Id));
    }

    public final Flow deleteQcReport(String projectId, String id) {
        return FlowKt.flow(DeleteQcReportBlockKt.deleteQcReportBlock(this, projectId, id));
    }
}
