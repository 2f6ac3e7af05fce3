/*
 * Wraps the network upload of one multipart ad listing file in a cold flow, relaying every
 * DataState unchanged.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSource
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.adListing.AdListingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class AdListingRepository(
    private val adListingNetworkDataSource: AdListingNetworkDataSource
){
    suspend fun uploadAdListing(
        file: MultipartBody.Part,
        token: String,
        businessId: String
    ): Flow<DataState<AdListingResponse>> = flow {
        // Runs only when collected, so each collection repeats the upload; source exceptions pass
        // straight to the collector.
        adListingNetworkDataSource.uploadFilePrivate(file = file, token = token, businessId = businessId)
            .collect { emit(it) }
    }
}
