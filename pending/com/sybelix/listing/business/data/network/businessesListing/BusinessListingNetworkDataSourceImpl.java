package com.sybelix.listing.business.data.network.businessesListing;

import app.media.MediaUtils;

import app.listing.mapper.ListingMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Every operation returns a cold Flow flow built around a block that captures this instance and
 * the call arguments. Nothing is sent over the network until that flow is collected.
 */
public final class BusinessListingNetworkDataSourceImpl implements BusinessListingNetworkDataSource {
    public final NetworkCallback networkCallback;
    public final ListingMapper listingMapper;
    public final MediaUtils mediaUtils;


    public BusinessListingNetworkDataSourceImpl(NetworkCallback networkCallback, ListingMapper listingMapper, MediaUtils mediaUtils) {

        this.networkCallback = networkCallback;
        this.listingMapper = listingMapper;
        this.mediaUtils = mediaUtils;

    }


    /**
     * Request parameters are stored in the block as they are passed, including null lat or lon.
     * Collection is where they get used, not here.
     */
    public Flow getBusinessesListingPagination(String accessToken, int pageKey, String search, String listingType,
                                               Double lat, Double lon, String sortBy,
                                               String listingStatus, String price, String shipping) {

        return FlowKt.flow(new BusinessListingNetworkDataSourceImpl$getBusinessesListingPagination$2(this, accessToken, pageKey, search, listingType, lat, lon, sortBy, listingStatus, price, shipping, null));
    }


    public Flow activateBusinessListing(String accessToken, String businessId,  String listingId, String status) {

        return FlowKt.flow(new BusinessListingNetworkDataSourceImpl$activateBusinessListing$2(this,accessToken, businessId,  listingId, status,  null));

    }



    public Flow getBusinessesListingDetails(String accessToken, String listingId) {
        return FlowKt.flow(new BusinessListingNetworkDataSourceImpl$getBusinessesListingDetails$2(this, accessToken, listingId, null));
    }

    public Flow deleteBusinessListing(String accessToken, String listingId) {
        return FlowKt.flow(new BusinessListingNetworkDataSourceImpl$deleteBusinessListing$2(this, accessToken, listingId, null));
    }

    /**
     * Takes no page argument, unlike getBusinessesListingPagination. Its pages are mapped through
     * the non-zero branch of PagingDataMapCollector.
     */
    public Flow getMyBusinessesListing(String accessToken, String businessId, String searchQuery,
                                       String listingType, String sortBy, String listingStatus
    ) {

        return FlowKt.flow(new BusinessListingNetworkDataSourceImpl$getMyBusinessesListing$2(this, accessToken,
                businessId, searchQuery, listingType, sortBy, listingStatus,
                null));
    }

    /**
     * Page number is a plain int captured as given; this method neither checks its range nor
     * builds a paging source.
     */
    public Flow getBusinessesListing(String accessToken, int pageNo) {
        return FlowKt.flow(new BusinessListingNetworkDataSourceImpl$getBusinessesListing$2(this, accessToken, pageNo, null));
    }

}
