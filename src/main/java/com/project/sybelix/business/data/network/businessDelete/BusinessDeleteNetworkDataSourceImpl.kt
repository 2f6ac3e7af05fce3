/*
 * Deletes a business by forwarding the token and business id to the Retrofit service. The
 * service's result is collected with BusinessDeleteFlowMapper, which emits into the flow returned
 * to callers.
 */
package com.project.sybelix.business.data.network.businessDelete

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDelete.BusinessDeleteResponse
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.BusinessDeleteNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessDeleteNetworkDataSourceImpl(

    private val agriRetrofitService: AgriRetrofitService,
    @JvmField internal val businessDeleteNetworkMapper: BusinessDeleteNetworkMapper

): BusinessDeleteNetworkDataSource {

    /**
     * Nothing is sent until the returned flow is collected, and each collection repeats the delete
     * call.
     */
    override suspend fun delBusinessDelete(
        token: String,
        businessId: String
    ): Flow<DataState<BusinessDeleteResponse>> = flow {
        agriRetrofitService.delBusinessDelete(
            token = token,
            businessId = businessId
        ).collect(
            BusinessDeleteFlowMapper(this, this@BusinessDeleteNetworkDataSourceImpl)
        )
    }
}
