package com.sybelix.qc.business.data.network.businessUnit

import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.getAllBusinessUnitsWithFilter(
    token: String,
    businessId: String,
    status: String,
    sortBy: String,
    sortOrder: Int,
    search: String
) = flow {
    // Argument order differs from this function's parameters, with sortOrder passed second.
    qcRetrofitService.businessUnitFilter(token, sortOrder, businessId, status, sortBy, search)
        .collect(GetAllBusinessUnitsWithFilterCollector(this, this@getAllBusinessUnitsWithFilter))
}
