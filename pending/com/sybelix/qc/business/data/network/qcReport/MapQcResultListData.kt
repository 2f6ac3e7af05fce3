package com.sybelix.qc.business.data.network.qcReport

import app.qc2.QcResultListResponse
import com.sybelix.qc.datasource.network.models.qcResultList.Data
import okhttp3.j_2

// Maps one paged network item to its domain model
internal suspend fun QcReportNetworkDataSourceImpl.mapQcResultListData(data: Data): QcResultListResponse {
    // Conversion is delegated entirely; this wrapper adds no checks or defaults of its own.
    return j_2.O(data)
}
