/*
 * Defines the contract for fetching one business's details by token and business id, delivered as
 * a flow of DataState-wrapped results.
 */
package com.project.sybelix.business.data.network.businessDetails

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import kotlinx.coroutines.flow.Flow

interface BusinessDetailsNetworkDataSource {
    suspend fun getBusinessDetails(token: String, businessId: String): Flow<DataState<BusinessDetails>>
}
