/*
 * Sets a business active or inactive through the network data source, returning a cold flow that
 * repeats each DataState the source emits.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BusinessStatusRepository(
    private val businessStatusNetworkDataSource: BusinessStatusNetworkDataSource
) {
    suspend fun updateBusinessStatus(
        token: String,
        businessId: String,
        isActive: Boolean
    ): Flow<DataState<BusinessStatusResponse>> = flow {
        // isActive is passed through untouched; the update runs once per collection and source
        // errors are not caught here.
        businessStatusNetworkDataSource.updateBusinessStatus(
            token = token,
            businessId = businessId,
            isActive = isActive
        ).collect { emit(it) }
    }
}
