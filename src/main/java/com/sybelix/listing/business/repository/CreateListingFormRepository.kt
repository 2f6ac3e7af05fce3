package com.sybelix.listing.business.repository

import app.listing.SubmitListingRequest
import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class CreateListingFormRepository @Inject constructor(
    private val api: CreateListingFormNetworkDataSource
) {
    /**
     * Each of these flows re-emits the data source's states (loading, success, error), each one
     * rebuilt by the collector its helper flow uses.
     */
    fun generateOtp(mobileNumber: String) = flow<Any?> {
        generateOtpFlow(api, mobileNumber)
    }

    /**
     * Emits app.result view states, as generateOtp does, not state.Resource ones.
     */
    fun checkMobileNumber(mobilePrefix: String, mobileNumber: String) = flow<Any?> {
        checkMobileNumberFlow(api, mobilePrefix, mobileNumber)
    }

    fun createBusinessListing(token: String, request: SubmitListingRequest) = flow<Any?> {
        createBusinessListingFlow(api, token, request)
    }

    fun getMyListingUpdateForm(businessId: String, businessListingId: String) = flow<Any?> {
        getMyListingUpdateFormFlow(api, businessId, businessListingId)
    }

    /**
     * The category ids are passed before the business category (the language), as the helper
     * flow takes them.
     */
    fun getCatalogForm(businessId: String, businessCategory: String, categories: List<String>) = flow<Any?> {
        getCatalogFormFlow(api, businessId, categories, businessCategory)
    }

    /**
     * The last argument is the page the contact person is asked for ("Listing", "Quote").
     */
    fun getContactPerson(token: String, businessId: String, businessListingId: String, contactPersonId: String) = flow<Any?> {
        getContactPersonFlow(api, token, businessId, businessListingId, contactPersonId)
    }
}
