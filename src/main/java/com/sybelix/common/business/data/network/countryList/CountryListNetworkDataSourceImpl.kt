/*
 * Fetches the country list as a Flow of ViewState, passing every state the service emits through
 * CountryListResultMapper before it reaches the collector.
 */
package com.sybelix.common.business.data.network.countryList

import app.mapper2.EntityMapper
import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountryListNetworkDataSourceImpl(
    val retrofitService: CommonRetrofitService,
    val mapper: EntityMapper
) : CountryListDataSource {
    /**
     * Nothing is requested until the flow is collected, and each collection runs the call again.
     */
    override fun getCountryList(): Flow<ViewState> = flow {
        retrofitService.getCountryList().also {
            it.collect(
                CountryListResultMapper(this, this@CountryListNetworkDataSourceImpl),
            )
        }
    }

}
