/*
 * Relays the network deletion of a business, identified by token and business ID, as a flow of
 * DataState values passed through in order.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDelete.BusinessDeleteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessDeleteRepository(
    private val businessDeleteNetworkDataSource: BusinessDeleteNetworkDataSource
) {
    suspend fun delBusinessDelete(
        token: String,
        businessId: String
    ): Flow<DataState<BusinessDeleteResponse>> = flow {
        // Deletion fires only on collection, and again for every further collector.
        businessDeleteNetworkDataSource.delBusinessDelete(token = token, businessId = businessId)
            .collect { emit(it) }
    }
}
