/*
 * Implements the create listing form network data source by returning one cold flow per request.
 * Each method builds a request helper from this instance and the call arguments, then invokes that
 * helper with the flow's collector. No work starts until the flow is collected, and each
 * collection builds a new helper. The constructor dependencies are public so helper classes can
 * reach them, and the collectors here use listingMapper, mediaUtils and modelMapper.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import app.mapper3.EntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.listing.SubmitListingRequest
import app.listing.mapper.ListingMapper
import app.media.MediaUtils
import app.result.ViewState
import state.Resource

class ListingFormApi(
        val listingRetrofitService: NetworkCallback,
        val listingMapper: ListingMapper,
        val mediaUtils: MediaUtils,
        val entityMapper: EntityMapper,
        val modelMapper: CommonNetworkMappers
) :
        CreateListingFormNetworkDataSource {

    override fun getCatalogForm(
            accessToken: String,
            catalogId: String,
            categoryIds: List<String>
    ): Flow<Resource<*>> {
        return flow {
            // The helper takes categoryIds before catalogId, which is the reverse of this method's
            // parameter order.
            GetCatalogFormFlow(this@ListingFormApi, accessToken, categoryIds, catalogId).invoke(this)
        }
    }

    override fun getMyListingUpdateForm(
            accessToken: String,
            listingId: String
    ): Flow<Resource<*>> {
        return flow {
            // As in every method here, this helper is created inside the flow builder, so each
            // collection gets its own instance.
            GetMyListingUpdateFormFlow(
                    this@ListingFormApi,
                    accessToken,
                    listingId
            ).invoke(this)
        }
    }

    override fun getContactPerson(
            accessToken: String,
            businessId: String,
            contactId: String,
            userType: String
    ): Flow<Resource<*>> {
        return flow {
            GetContactPersonFlow(
                    this@ListingFormApi,
                    accessToken,
                    businessId,
                    contactId,
                    userType
            ).invoke(this)
        }
    }

    /**
     * OTP generation and the mobile number check return Flow<ViewState> and take no access token,
     * unlike the other requests, which emit Resource values.
     */
    override fun generateOtp(mobileNumber: String): Flow<ViewState> {
        return flow {
            GenerateOtpFlow(
                    this@ListingFormApi,
                    mobileNumber
            ).invoke(this)
        }
    }

    override fun checkMobileNumber(
            mobilePrefix: String,
            mobileNumber: String
    ): Flow<ViewState> {
        return flow {
            CheckMobileNumberFlow(
                    this@ListingFormApi,
                    mobilePrefix,
                    mobileNumber
            ).invoke(this)
        }
    }

    override fun createBusinessListing(
            accessToken: String,
            submitListingRequest: SubmitListingRequest
    ): Flow<Resource<*>> {
        return flow {
            CreateBusinessListingFlow(
                    this@ListingFormApi,
                    accessToken,
                    submitListingRequest
            ).invoke(this)
        }
    }
}
