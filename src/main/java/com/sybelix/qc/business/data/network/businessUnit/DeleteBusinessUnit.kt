/*
 * When collected, the returned flow calls the delete endpoint and passes its values to a collector
 * given only this flow.
 */
package com.sybelix.qc.business.data.network.businessUnit

import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.deleteBusinessUnitFlow(token: String, businessUnitId : String) = flow {
    qcRetrofitService.deleteBusinessUnit(token, businessUnitId)
        .collect(DeleteBusinessUnitCollector(this))
}
