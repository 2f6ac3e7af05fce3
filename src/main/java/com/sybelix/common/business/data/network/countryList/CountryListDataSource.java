package com.sybelix.common.business.data.network.countryList;

/**
 * Declares no methods, so nothing can be called through this type alone.
 */
public interface CountryListDataSource {
}
