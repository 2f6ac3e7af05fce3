/*
 * When the returned flow is collected, the token and all five query arguments go unchanged to
 * businessUnitFilter. Its values go to a collector holding this flow and the data source.
 */
package com.sybelix.qc.business.data.network.businessUnit

import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.getAllBusinessUnitsWithFilterFlow(
    token: String,
    businessId: String,
    status: String,
    sortBy: String,
    sortOrder: Int,
    search: String
) = flow {
    qcRetrofitService.businessUnitFilter(token, businessId, status, sortBy, sortOrder, search)
        .collect(GetAllBusinessUnitsWithFilterCollector(this, this@getAllBusinessUnitsWithFilterFlow))
}
