package com.sybelix.qc.business.data.network.qcReport;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The report network source: each call returns a cold flow of its result states.
 */
public interface QcReportSource {
    Flow getQcResultList(String token, String query);

    Flow getQcResultListPagination(String token, int page, String project_id, String search_Params, String status,
            String pack_house, String date1, String date2);

    Flow getQcResultDetails(String token, String result_Id);

    Flow deleteQcReport(String token, String id);

    Flow getManualQcForm(String token, String project_Id);

    Flow submitManualQcForm(String token, String id, List qcFieldValues);
}
