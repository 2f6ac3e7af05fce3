/*
 * Performs the ad-listing upload by wrapping the file and business id in an AdListing, mapping it
 * to a request entity, and passing it with the token to the Retrofit service's uploadFilePublic.
 * The service's result is treated as a Flow of network-response states and collected by
 * AdListingStateCollector. The collector re-emits each state into the flow returned to callers and
 * converts successful responses with adListingResponseMapper.
 */
package com.project.sybelix.business.data.network.adlisting

import com.project.sybelix.business.domain.model.adListing.AdListing
import com.project.sybelix.business.domain.model.adListing.AdListingNetworkResponse
import com.project.sybelix.business.domain.model.adListing.AdListingResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.AdListingPublicNetworkMapper
import com.project.sybelix.datasource.network.mappers.AdListingResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * adListingResponseMapper is internal rather than private because AdListingStateCollector reads it
 * through the instance passed to it.
 */
class AdListingNetworkDataSourceImpl(

    private val agriRetrofitService: AgriRetrofitService,
    private val adListingNetworkMapper: AdListingPublicNetworkMapper,
    internal val adListingResponseMapper: AdListingResponseMapper

) : AdListingNetworkDataSource {

    /**
     * Because the body runs inside flow {}, no request is sent until the returned flow is
     * collected, and each new collection repeats the upload.
     */
    override suspend fun uploadFilePrivate(
        file: MultipartBody.Part,
        token: String,
        businessId: String
    ): Flow<DataState<AdListingResponse>> = flow {
        @Suppress("UNCHECKED_CAST")
        (agriRetrofitService.uploadFilePublic(
            token = token,
            request = adListingNetworkMapper.mapToEntity(
                AdListing(
                    file = file,
                    businessId = businessId
                )
            )
        ) as Flow<DataState<AdListingNetworkResponse>>).collect(
            AdListingStateCollector(this, this@AdListingNetworkDataSourceImpl)
        )
    }
}
