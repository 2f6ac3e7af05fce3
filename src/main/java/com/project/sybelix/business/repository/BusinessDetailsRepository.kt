/*
 * Fetches one business's details through the network data source and re-emits each DataState it
 * produces, unchanged and in the same order.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessDetailsRepository(
    private val businessDetailsNetworkDataSource: BusinessDetailsNetworkDataSource
) {
    suspend fun getBusinessDetails(
        token: String,
        businessId: String
    ): Flow<DataState<BusinessDetails>> = flow {
        // Building the flow does no work; the fetch starts when a collector subscribes.
        businessDetailsNetworkDataSource.getBusinessDetails(token = token, businessId = businessId)
            .collect { emit(it) }
    }
}
