package com.sybelix.listing.business.data.network.businessesListing;

import app.media.MediaUtils;

import app.listing.mapper.ListingMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

/**
 * Every operation returns a cold k2_2 flow built around a block that captures this instance and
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
    public k2_2 getBusinessesListingPagination(String accessToken, int pageKey, String search, String listingType,
                                               Double lat, Double lon, String sortBy,
                                               String listingStatus, String price, String shipping) {

        return new k2_2(new BusinessListingNetworkDataSourceImpl$getBusinessesListingPagination$2(this, accessToken, pageKey, search, listingType, lat, lon, sortBy, listingStatus, price, shipping, null));
    }


    public k2_2 activateBusinessListing(String accessToken, String businessId,  String listingId, String status) {

        return new k2_2(new BusinessListingNetworkDataSourceImpl$activateBusinessListing$2(this,accessToken, businessId,  listingId, status,  null));

    }



    public k2_2 getBusinessesListingDetails(String accessToken, String listingId) {
        return new k2_2(new BusinessListingNetworkDataSourceImpl$getBusinessesListingDetails$2(this, accessToken, listingId, null));
    }

    public k2_2 deleteBusinessListing(String accessToken, String listingId) {
        return new k2_2(new BusinessListingNetworkDataSourceImpl$deleteBusinessListing$2(this, accessToken, listingId, null));
    }

    /**
     * Takes no page argument, unlike getBusinessesListingPagination. Its pages are mapped through
     * the non-zero branch of PagingDataMapCollector.
     */
    public k2_2 getMyBusinessesListing(String accessToken, String businessId, String searchQuery,
                                       String listingType, String sortBy, String listingStatus
    ) {

        return new k2_2(new BusinessListingNetworkDataSourceImpl$getMyBusinessesListing$2(this, accessToken,
                businessId, searchQuery, listingType, sortBy, listingStatus,
                null));
    }

    /**
     * Page number is a plain int captured as given; this method neither checks its range nor
     * builds a paging source.
     */
    public k2_2 getBusinessesListing(String accessToken, int pageNo) {
        return new k2_2(new BusinessListingNetworkDataSourceImpl$getBusinessesListing$2(this, accessToken, pageNo, null));
    }

}
