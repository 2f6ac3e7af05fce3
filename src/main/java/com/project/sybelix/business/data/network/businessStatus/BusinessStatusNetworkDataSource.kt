/*
 * Defines the contract for switching a business active or inactive by token and id, returning a
 * flow of DataState-wrapped status responses.
 */
package com.project.sybelix.business.data.network.businessStatus

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse
import kotlinx.coroutines.flow.Flow

interface BusinessStatusNetworkDataSource {
    suspend fun updateBusinessStatus(token: String, businessId: String, isActive: Boolean): Flow<DataState<BusinessStatusResponse>>
}
