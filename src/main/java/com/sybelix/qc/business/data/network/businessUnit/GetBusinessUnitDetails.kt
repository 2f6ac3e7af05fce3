/*
 * When collected, the returned flow requests one unit's details by businessUnitId and passes the
 * values to a collector holding this flow and the data source.
 */
package com.sybelix.qc.business.data.network.businessUnit

import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.getBusinessUnitDetailsFlow(token: String, businessUnitId: String) = flow {
    qcRetrofitService.getBusinessUnitDetails(token, businessUnitId)
        .collect(GetBusinessUnitDetailsCollector(this, this@getBusinessUnitDetailsFlow))
}
