package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.countryList.CountryListNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the getCountryList method. Fetches the country list through the network data
 * source and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CountryListRepository
 */
internal class GetCountryListFlow(
    val repository: CountryListRepository
) {
    /**
     * Casts to CountryListNetworkDataSourceImpl, throwing ClassCastException for other
     * implementations. The call takes no token, and results are forwarded through
     * GetCountryListFlowCollector.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        (repository.countryListNetworkDataSource as CountryListNetworkDataSourceImpl).getCountryList().collect(
            GetCountryListFlowCollector(collector)
        )
    }
}
