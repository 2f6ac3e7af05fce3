/*
 * Contract for uploading a multipart file for a business, with the outcome delivered as a Flow of
 * DataState values wrapping an AdListingResponse.
 */
package com.project.sybelix.business.data.network.adlisting

import com.project.sybelix.business.domain.model.adListing.AdListingResponse
import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface AdListingNetworkDataSource {

    suspend fun uploadFilePrivate(
        file: MultipartBody.Part,
        token: String,
        businessId: String
    ) : Flow<DataState<AdListingResponse>>
}
