package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Exposes business status updates as a cold flow; collecting it twice sends the update twice.
 */
class BusinessStatusRepository(
    private val businessStatusNetworkDataSource: BusinessStatusNetworkDataSource
) {
    suspend fun updateBusinessStatus(
        token: String,
        businessId: String,
        isActive: Boolean
    ): Flow<DataState> = flow {
        // The isActive flag is passed through as given, and every resulting state is re-emitted in
        // order.
        businessStatusNetworkDataSource.updateBusinessStatus(
            token = token,
            businessId = businessId,
            isActive = isActive
        ).collect { emit(it) }
    }
}
