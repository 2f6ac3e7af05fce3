package com.project.sybelix.business.data.network.topup

import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import kotlinx.coroutines.flow.Flow

/**
 * Top-up calls; every method takes the auth token first and returns a flow that may emit null.
 */
interface TopupNetworkDataSource {

    suspend fun getAllTopupPlans(
        token: String
    ): Flow<Response<TopupList?>?>


    /**
     * Paged plans for one business; both the page and its items may be null.
     */
    suspend fun getAllTopupPlansApp(
        token: String,
        businessId: String
    ): Flow<Response<APIPagingData<TopupData?>?>?>

    suspend fun getTopupInvoice(
        token: String,
        request: TopupInvoiceRequestModel
    ): Flow<Response<InvoiceResponse?>?>

    suspend fun makeTopUp(
        token: String,request:TopupNetworkRequest
    ): Flow<Response<TopUpCheckoutUrl?>?>


}
