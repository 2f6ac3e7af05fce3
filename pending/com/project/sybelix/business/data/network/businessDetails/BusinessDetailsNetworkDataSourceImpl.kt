package com.project.sybelix.business.data.network.businessDetails

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessDetailsNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    val businessDetailsNetworkMapper: BusinessDetailsNetworkMapper
): BusinessDetailsNetworkDataSource {
    override suspend fun getBusinessDetails(
        token: String,
        businessId: String
    ): Flow<Any> {
        return flow {
            // Nothing runs until the returned flow is collected, and each new collection calls the
            // service again.
            agriRetrofitService.getBusinessDetails(
                token = token,
                businessId = businessId
            ).collect(BusinessDetailsMappingCollector(this,  this@BusinessDetailsNetworkDataSourceImpl))
        }
    }
}
