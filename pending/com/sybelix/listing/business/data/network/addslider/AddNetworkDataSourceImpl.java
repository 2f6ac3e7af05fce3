/*
 * Supplies the ad-slider list as a cold flow. It uses the listing API and the slider mapper, both
 * injected through the constructor and kept in final fields.
 */
package com.sybelix.listing.business.data.network.addslider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.mapper3.AddSliderMapper;

public final class AddNetworkDataSourceImpl implements AddNetworkDataSource {

    public final AddSliderMapper mapper;

    public final com.sybelix.listing.datasource.network.ListingApi api;

    public AddNetworkDataSourceImpl(com.sybelix.listing.datasource.network.ListingApi api, AddSliderMapper addSliderMapper) {
        this.api = api;
        this.mapper = addSliderMapper;
    }

    /**
     * Nothing runs until the returned flow is collected. Each collection starts a fresh block that
     * receives this instance and queryType.
     */
    public Flow getAddList(String queryType) {
        return FlowKt.flow(new AddNetworkDataSourceImpl$getAddList$2(this, queryType, null));
    }

}
