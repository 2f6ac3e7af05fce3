/*
 * Contract for deleting a business by its id with an auth token, delivering the outcome as a Flow
 * of DataState wrapping a BusinessDeleteResponse.
 */
package com.project.sybelix.business.data.network.businessDelete

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDelete.BusinessDeleteResponse
import kotlinx.coroutines.flow.Flow

interface BusinessDeleteNetworkDataSource {

    suspend fun delBusinessDelete(
        token: String,
        businessId: String
    ): Flow<DataState<BusinessDeleteResponse>>
}
