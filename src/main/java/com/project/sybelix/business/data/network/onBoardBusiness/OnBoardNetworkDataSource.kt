/*
 * Declares the two onboarding network calls, create and update, each returning a flow of DataState
 * that carries a nullable domain response instead of the network model.
 */
package com.project.sybelix.business.data.network.onBoardBusiness

import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessRequest
import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessResponse
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessRequest
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessResponse
import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.Flow

interface OnBoardNetworkDataSource {
    /**
     * The request arrives as a domain model, so callers never build the network request
     * themselves.
     */
    suspend fun onBoardBusiness(
        authToken: String,
        request: CreateBusinessRequest,
    ): Flow<DataState<CreateBusinessResponse?>>

    /**
     * Same contract as onBoardBusiness, with the id of the business to update sent alongside the
     * token.
     */
    suspend fun onUpdateBusiness(
        authToken: String,
        businessId: String,
        request: UpdateBusinessRequest,
    ): Flow<DataState<UpdateBusinessResponse?>>
}
