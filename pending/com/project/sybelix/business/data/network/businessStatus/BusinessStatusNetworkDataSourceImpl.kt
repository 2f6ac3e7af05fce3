package com.project.sybelix.business.data.network.businessStatus

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.BusinessStatusNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessStatusNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    val businessStatusNetworkMapper: BusinessStatusNetworkMapper
): BusinessStatusNetworkDataSource {
    override suspend fun updateBusinessStatus(
        token: String,
        businessId: String,
        isActive: Boolean
    ): Flow<Any> {
        // The update request is sent only when the flow is collected, once per collection.
        return flow {
            agriRetrofitService.updateBusinessStatus(
                token = token,
                businessId = businessId,
                body = isActive
            ).collect(BusinessStatusMappingCollector(this,  this@BusinessStatusNetworkDataSourceImpl))
        }
    }
}
