/*
 * Acts as a factory for paged QC report data. Each invocation builds a QcReportsPagingSource from
 * the service's web services, its error parser, and the query values captured at construction.
 */
package com.sybelix.qc.datasource.network

import androidx.paging.PagingSource
import com.sybelix.qc.datasource.network.models.qcResultList.Data
import com.sybelix.qc.datasource.network.paging.QcReportsPagingSource

class GetQcResultListPaginationBlock(
    private val service: QcRetrofitServiceImpl,
    private val token: String,
    private val sortOrder:Int,
    private val startDate:String,
    private val endDate:String,
    private val commodityId:String,
    private val commodityVariantId:String,
    private val search:String,
    private val businessId:String
):()-> PagingSource<Int,Data>{
    /**
     * A new source is created on every call, which fits the Paging library's rule that an
     * invalidated PagingSource cannot be reused.
     */
    override fun invoke(): PagingSource<Int, Data> {
        return QcReportsPagingSource(
            service.qcWebServices, service.errorUtils,
            token, sortOrder, startDate, endDate,
            commodityId, commodityVariantId, search, businessId
        )
    }
}
