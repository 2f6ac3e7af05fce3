package com.sybelix.common.business.data.network.countryList;

import app.result.ViewState;

import kotlinx.coroutines.flow.Flow;

/**
 * Country dialling codes for the login screen; the call needs no token.
 */
public interface CountryListDataSource {
    Flow<ViewState> getCountryList();
}
