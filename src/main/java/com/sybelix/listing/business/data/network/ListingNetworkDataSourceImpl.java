/*
 * Implements the listing network source by holding its collaborators: the API callback, the
 * filter, error and country mappers, a dispatcher provider and preferences. Every request is
 * handed to a static helper in ListingNetworkDataSourceFlows, with this instance as the first
 * argument, and the helper's flow is returned. There are five requests: a city list, a filtered
 * city list, and marketplace, quote and RFQ filter data. All six fields are final and set in the
 * constructor, so they are in place before any flow is requested.
 */
package com.sybelix.listing.business.data.network;

import dispatchers.DispatcherProvider;

import errors.ErrorMapper;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import mappers.CountryMapper;
import mappers.FilterMapper;

import prefs.Preferences;

public final class ListingNetworkDataSourceImpl implements NetworkDataSource {
    public final ErrorMapper errorMapper;

    public final FilterMapper filterMapper;

    /**
     * Holds the CountryMapper passed to the constructor, stored under the name cityMapper.
     */
    public final CountryMapper cityMapper;

    public final com.sybelix.listing.datasource.network.NetworkCallback api;

    public final DispatcherProvider dispatcher;

    public final Preferences preferences;

    public ListingNetworkDataSourceImpl(com.sybelix.listing.datasource.network.NetworkCallback api,
                                        FilterMapper filterMapper,
                                        ErrorMapper errorMapper,
                                        CountryMapper countryMapper,
                                        DispatcherProvider dispatcher, Preferences preferences) {
        this.api = api;
        this.filterMapper = filterMapper;
        this.errorMapper = errorMapper;
        this.cityMapper = countryMapper;
        this.dispatcher = dispatcher;
        this.preferences = preferences;
    }

    /**
     * searchKey is passed through unchanged. The helper builds the flow that performs the lookup.
     */
    public Flow getCityList(String searchKey) {
        return ListingNetworkDataSourceFlows.getCityList(this, searchKey);
    }

    /**
     * Passes the raw district list on with countryId and query, without checking it.
     */
    public Flow getCityListWithFilter(String countryId, String query, List districtList) {
        return ListingNetworkDataSourceFlows.getCityListWithFilter(this, countryId, query, districtList);
    }

    /**
     * The three filter-data methods share the same four-id signature and differ only in which
     * helper they call.
     */
    public Flow getMarketplaceFilterData(String countryId, String stateId, String primaryCategoryId, String secondaryCategoryId) {
        return ListingNetworkDataSourceFlows.getMarketplaceFilterData(this, countryId, stateId, primaryCategoryId, secondaryCategoryId);
    }

    public Flow getQuoteFilterData(String countryId, String stateId, String primaryCategoryId, String secondaryCategoryId) {
        return ListingNetworkDataSourceFlows.getQuoteFilterData(this, countryId, stateId, primaryCategoryId, secondaryCategoryId);
    }

    public Flow getRfqFilterData(String countryId, String stateId, String primaryCategoryId, String secondaryCategoryId) {
        return ListingNetworkDataSourceFlows.getRfqFilterData(this, countryId, stateId, primaryCategoryId, secondaryCategoryId);
    }
}
