/*
 * Implements the top-up calls by wrapping each service flow in a cold flow builder. That flow is
 * collected with a call-specific collector, which is given both the outer FlowCollector and this
 * data source. Only getTopupInvoice maps its input before the call. Nothing reaches the service
 * until the returned flow is collected.
 */
package com.project.sybelix.business.data.network.topup

import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper
import com.project.sybelix.datasource.network.mappers.TopupListMapper
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import androidx.paging.PagingData
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.topup.TopupDataPlan
import com.project.sybelix.business.domain.model.topupInvoice.response.TopupInvoiceResponseModel
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TopupNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    @JvmField val topupListMapper: TopupListMapper,
    @JvmField val topUpNetworkMapper: TopUpNetworkMapper,
    @JvmField val topupInvoiceRequestMapper: TopupInvoiceRequestMapper,
    @JvmField val topupInvoiceNetworkMapper: TopupInvoiceNetworkMapper
) : TopupNetworkDataSource {
    /**
     * Each state of the call passes through TopupListMappingCollector: the plan list is mapped,
     * errors and loading pass unchanged.
     */
    override suspend fun getAllTopupPlans(token: String): Flow<DataState<List<TopupPlan>>> = flow {
        // Inside flow, this is the FlowCollector the collector emits into, while
        // this@TopupNetworkDataSourceImpl supplies the mappers.
        agriRetrofitService.getAllTopupPlans(token).collect(
            TopupListMappingCollector(this, this@TopupNetworkDataSourceImpl)
        )
    }

    /**
     * Maps each item of every page (PagingDataMappingCollector) while keeping the paging itself.
     */
    override suspend fun getAllTopupPlansApp(
        token: String,
        businessId: String
    ): Flow<PagingData<TopupPlan>> = flow {
        agriRetrofitService.getAllTopupPlansApp(token, businessId).collect(
            PagingDataMappingCollector(this, this@TopupNetworkDataSourceImpl)
        )
    }

    override suspend fun getTopupInvoice(
        token: String,
        request: TopupInvoiceRequestModel
    ): Flow<DataState<TopupInvoiceResponseModel>> = flow {
        // The request is mapped when collection starts, so if mapToEntity throws, the exception
        // reaches the collector of this flow instead of becoming a DataState.
        agriRetrofitService.getTopupInvoice(token, topupInvoiceRequestMapper.mapToEntity(request)).collect(
            TopupInvoiceMappingCollector(this, this@TopupNetworkDataSourceImpl)
        )
    }

    override suspend fun makeTopUp(
        token: String,request: TopupNetworkRequest
    ): Flow<DataState<TopupDataPlan>> = flow {
        // The request goes to the service as given, and results reach the caller only through
        // TopupMappingCollector.
        agriRetrofitService.makeTopUp(token, request).collect(
            TopupMappingCollector(this, this@TopupNetworkDataSourceImpl)
        )
    }

}
