package com.sybelix.listing.business.repository;

import java.util.List;

import com.sybelix.listing.business.data.network.NetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Listing lookups and filter data over NetworkDataSource.
 */
public final class ListingRepository {
    public final NetworkDataSource api;

    public ListingRepository(NetworkDataSource networkDataSource) {
        this.api = networkDataSource;
    }

    /**
     * The list is passed through as given; its element type is not enforced here.
     */
    public final Flow getCityList(String token, String businessId, List list) {
        ListingRepository$getCityList$4 listingRepository$getCityList$4 = new ListingRepository$getCityList$4(this,  token, businessId, list, null);
        return FlowKt.flow(listingRepository$getCityList$4);
    }

    /**
     * The three filter methods share a signature and differ only in the block they start.
     */
    public final Flow getMarketplaceFilterData(String token, String businessId, String userId, String type) {
        ListingRepository$getMarketplaceFilterData$2 listingRepository$getMarketplaceFilterData$2 = new ListingRepository$getMarketplaceFilterData$2(this,  token, businessId, userId, type, null);
        return FlowKt.flow(listingRepository$getMarketplaceFilterData$2);
    }

    public final Flow getQuoteFilterData(String token, String businessId, String userId, String type) {
        ListingRepository$getQuoteFilterData$2 listingRepository$getQuoteFilterData$2 = new ListingRepository$getQuoteFilterData$2(this,  token, businessId, userId, type, null);
        return FlowKt.flow(listingRepository$getQuoteFilterData$2);
    }

    /**
     * token comes first here, the reverse of AllRfqRepository and CancelledRFQRepository.
     */
    public final Flow getRfqFilterData(String token, String businessId, String userId, String type) {

        ListingRepository$getRfqFilterData$2 listingRepository$getRfqFilterData$2 = new ListingRepository$getRfqFilterData$2(this,  token, businessId, userId, type, null);
        return FlowKt.flow(listingRepository$getRfqFilterData$2);
    }
}
