/*
 * Declares the top-up network calls. Three of them wrap their result in DataState.
 * getAllTopupPlansApp instead streams PagingData of plans scoped to a business id.
 */
package com.project.sybelix.business.data.network.topup

import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import androidx.paging.PagingData
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.topup.TopupDataPlan
import com.project.sybelix.business.domain.model.topupInvoice.response.TopupInvoiceResponseModel
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import kotlinx.coroutines.flow.Flow

interface TopupNetworkDataSource {

    suspend fun getAllTopupPlans(
        token: String
    ): Flow<DataState<List<TopupPlan>>>


    suspend fun getAllTopupPlansApp(
        token: String,
        businessId: String
    ): Flow<PagingData<TopupPlan>>

    /**
     * The implementation maps this domain request to its network form before calling the service.
     */
    suspend fun getTopupInvoice(
        token: String,
        request: TopupInvoiceRequestModel
    ): Flow<DataState<TopupInvoiceResponseModel>>

    /**
     * The request is already the network type and is passed through unmapped.
     */
    suspend fun makeTopUp(
        token: String,request:TopupNetworkRequest
    ): Flow<DataState<TopupDataPlan>>


}
