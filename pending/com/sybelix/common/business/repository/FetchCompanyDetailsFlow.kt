/*
 * Turns a GST number and auth token into a flow of company details. It wraps the number in a
 * verify request, collects the data source's company-details flow, and re-emits each state's data
 * after mapping.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.soltaTec.DocumentVerifyNetworkDataSource
import gstmodel.GstInVerifyRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun fetchCompanyDetailsFlow(soltaTecDataSource: DocumentVerifyNetworkDataSource, gstNumber: String, authToken: String): Flow<Any?> = flow<DataState<CompanyDetailsModel>> {
    soltaTecDataSource.companyDetailsGstIn(authToken, GstInVerifyRequestModel(gstNumber = gstNumber)).collect {
            // Only the state's data reaches fetchResponseMapper, and each upstream state yields
            // exactly one emission.
            companyDetailsModelNetworkModelDataState: DataState<CompanyDetailsModelNetworkModel> ->
        emit(
            fetchResponseMapper(
                companyDetailsModelNetworkModelDataState.data
            ) { map(it) },
        )
    }
}
