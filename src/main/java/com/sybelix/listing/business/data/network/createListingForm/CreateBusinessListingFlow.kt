/*
 * Builds a SubmitListingFormNetworkRequest from a SubmitListingRequest, posts it with the token,
 * and sends each streamed Resource to the caller's collector through
 * CreateBusinessListingCollector. The entity mapper converts the three detail lists into a single
 * Attribute, and every other field is copied across unchanged.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.models.submitListingForm.Attribute
import com.sybelix.listing.datasource.network.models.submitListingForm.SubmitListingFormNetworkRequest
import app.listing.SubmitListingRequest
import com.sybelix.listing.datasource.network.createBusinessListing
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class CreateBusinessListingFlow(private val listingFormApi: ListingFormApi, private val token: String, private val request: SubmitListingRequest){

    suspend operator fun invoke(
        emit: FlowCollector<Resource<*>>
    ) {
        // The cast throws ClassCastException unless the API holds a ListingRetrofitServiceImpl.
        val networkService = (listingFormApi.listingRetrofitService as ListingRetrofitServiceImpl)
        val mapper = listingFormApi.entityMapper
        // This list always ends up with exactly one Attribute, built from the three mapped detail
        // lists in additional, basic, specification order.
        val attributes = ArrayList<Attribute>()
        val additionalDetails = request.additionalDetails.map {mapper.toSubmitFormComponent(it)}
        val basicDetails = request.basicDetails.map {mapper.toSubmitFormComponent(it)}
        val specificationDetails = request.specificationDetails.map {mapper.toSubmitFormComponent(it)}

        attributes.add(Attribute(additionalDetails, basicDetails, specificationDetails))
        val business = request.business
        // Each catalog entry must already be a String, or the cast throws ClassCastException.
        val listingCatalog = request.listingCatalog.map { it as String }
        val secondaryListingCatalog = request.secondaryListingCatalog.map { it as String }
        val name = request.name
        val thumbnail = request.thumbnail
        val contactPerson = request.contactPerson
        val previousListingId = request.previousListingId
        val mobile = request.mobile
        val isVerified = request.isVerified
        val businessName = request.businessName
        val contactPersonName = request.contactPersonName
        val mobilePrefix = request.mobilePrefix
        val altMobilePrefix = request.altMobilePrefix
        val altMobile = request.altMobile
        val isAltMobile = request.isAltMobile

        // The arguments are positional, so their order must match the
        // SubmitListingFormNetworkRequest constructor exactly.
        val requestForListing = SubmitListingFormNetworkRequest(
            attributes, business, listingCatalog, secondaryListingCatalog, name, thumbnail, contactPerson,
            previousListingId, mobile, isVerified, businessName, contactPersonName, mobilePrefix,
            altMobilePrefix, altMobile, isAltMobile
        )

        // The result arrives as a Flow, and the unchecked cast does not check its element types.
        networkService.createBusinessListing(
            requestForListing,
            token
        ).let { @Suppress("UNCHECKED_CAST") (it as Flow<Resource<*>>) }.collect(
            CreateBusinessListingCollector(emit)
        )
    }

}
