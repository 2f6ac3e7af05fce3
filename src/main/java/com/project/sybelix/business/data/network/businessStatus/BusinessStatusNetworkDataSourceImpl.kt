/*
 * Updates a business's active status by passing the token, id and flag to the service and sending
 * its flow through a mapping collector into a new cold flow.
 */
package com.project.sybelix.business.data.network.businessStatus

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.BusinessStatusNetworkMapper
import com.project.agrireach.business.data.network.businessStatus.BusinessStatusMappingCollector
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessStatusNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    @JvmField val businessStatusNetworkMapper: BusinessStatusNetworkMapper
): BusinessStatusNetworkDataSource {
    override suspend fun updateBusinessStatus(
        token: String,
        businessId: String,
        isActive: Boolean
    ): Flow<DataState<BusinessStatusResponse>> {
        return flow {
            // isActive is passed as the service's status argument. The collector receives this
            // flow's emitter and the data source, whose public mapper it can reach. The request
            // repeats on every collection.
            agriRetrofitService.updateBusinessStatus(
                token = token,
                businessId = businessId,
                status = isActive
            ).collect(BusinessStatusMappingCollector(this,  this@BusinessStatusNetworkDataSourceImpl))
        }
    }
}
