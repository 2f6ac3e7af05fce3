/*
 * Wraps the country list network call in a cold flow whose states pass through
 * GetCountryListFlowCollector, which needs success data to be a CountryListResponse.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.countryList.CountryListDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.ViewState

class CountryListRepository(val countryListNetworkDataSource: CountryListDataSource) {

    fun getCountryList(): Flow<ViewState> = flow{
        return@flow countryListNetworkDataSource.getCountryList().collect(
            GetCountryListFlowCollector(this)
        )

    }
}
