/*
 * Cold flow that maps a GSTIN request to its network form, calls the company-details endpoint and
 * relays the results through GstInVerifyCollector.
 */
package com.sybelix.common.business.data.network.soltaTec

import app.result.ViewState
import gstinverify.GstInVerifyRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DocumentVerifyNetworkDataSourceImpl.companyDetailsGstInFlow(
    authToken: String,
    request: GstInVerifyRequestModel
): Flow<ViewState> = flow {
    val mappedRequest = panMapper.mapToNetwork(request)
    val result = retrofitService.getCompanyDetailsGstIn(authToken, mappedRequest)
    
    // Passing the outer flow's collector makes the mapped states reach this flow's subscriber.
    result.collect(GstInVerifyCollector(this, this@companyDetailsGstInFlow))
}
