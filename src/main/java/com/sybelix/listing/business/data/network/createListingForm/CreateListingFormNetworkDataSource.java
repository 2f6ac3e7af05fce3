package com.sybelix.listing.business.data.network.createListingForm;

import app.listing.SubmitListingRequest;
import app.result.ViewState;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls CreateListingFormRepository's helper flows make; ListingFormApi implements them. Each
 * returns a cold flow that runs when it is collected.
 */
public interface CreateListingFormNetworkDataSource {
    Flow<Resource<?>> getCatalogForm(String accessToken, String catalogId, List<String> categoryIds);

    Flow<Resource<?>> getMyListingUpdateForm(String accessToken, String listingId);

    Flow<Resource<?>> getContactPerson(String accessToken, String businessId, String contactId, String userType);

    Flow<ViewState> generateOtp(String mobileNumber);

    Flow<ViewState> checkMobileNumber(String mobilePrefix, String mobileNumber);

    Flow<Resource<?>> createBusinessListing(String accessToken, SubmitListingRequest submitListingRequest);
}
