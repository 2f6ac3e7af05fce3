/*
 * When collected, the returned flow sends the Boolean status for unitId and passes the reply to a
 * collector wrapping only this flow.
 */
package com.sybelix.qc.business.data.network.businessUnit

import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.updateBusinessUnitStatusFlow(token: String, unitId: String, status: Boolean) = flow {
    qcRetrofitService.updateBusinessUnitStatus(token, unitId, status)
        .collect(UpdateBusinessUnitStatusCollector(this))
}
