/*
 * Fetches business details by passing the token and id to the service and routing its flow through
 * a mapping collector that emits into a new cold flow.
 */
package com.project.sybelix.business.data.network.businessDetails

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper
import com.project.agrireach.business.data.network.businessDetails.BusinessDetailsMappingCollector
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessDetailsNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    @JvmField val businessDetailsNetworkMapper: BusinessDetailsNetworkMapper
): BusinessDetailsNetworkDataSource {
    override suspend fun getBusinessDetails(
        token: String,
        businessId: String
    ): Flow<DataState<BusinessDetails>> {
        return flow {
            // The collector gets this flow's emitter and the data source itself, from which the
            // public mapper field can be read; the service call runs again on each collection of
            // the returned flow.
            agriRetrofitService.getBusinessDetails(
                token = token,
                businessId = businessId
            ).collect(BusinessDetailsMappingCollector(this,  this@BusinessDetailsNetworkDataSourceImpl))
        }
    }
}
