/*
 * When collected, the returned flow calls getAllBusinessUnits for the businessId and passes its
 * values to a collector holding this flow and the data source.
 */
package com.sybelix.qc.business.data.network.businessUnit

import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.getAllBusinessUnitsFlow(token: String, businessId: String) = flow {
    qcRetrofitService.getAllBusinessUnits(token, businessId)
        .collect(GetAllBusinessUnitsCollector(this, this@getAllBusinessUnitsFlow))
}
