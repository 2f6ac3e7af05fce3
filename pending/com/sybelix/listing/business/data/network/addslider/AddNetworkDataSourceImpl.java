package com.sybelix.listing.business.data.network.addslider;

import kotlinx.coroutines.flow.k2_2;

import app.mapper3.AddSliderMapper;

public final class AddNetworkDataSourceImpl implements AddNetworkDataSource {

    public final AddSliderMapper mapper;

    public final com.sybelix.listing.datasource.network.ListingApi api;

    /**
     * The mapper converts the API response into slider items inside the flow block.
     */
    public AddNetworkDataSourceImpl(com.sybelix.listing.datasource.network.ListingApi api, AddSliderMapper addSliderMapper) {
        this.api = api;
        this.mapper = addSliderMapper;
    }

    public k2_2 getAddList(String queryType) {
        // This returns a cold flow. The call for queryType runs on each collection.
        return new k2_2(new AddNetworkDataSourceImpl$getAddList$2(this, queryType, null));
    }

}
