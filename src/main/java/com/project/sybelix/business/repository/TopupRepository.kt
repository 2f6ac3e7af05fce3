/*
 * Forwards each top-up request to TopupNetworkDataSource and re-exposes its results as a cold Flow
 * that emits every item from the data source's flow unchanged and in order. Each method builds a
 * new flow, so the network call only starts when a caller collects it, and it runs again on every
 * fresh collection.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource
import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import kotlinx.coroutines.flow.flow

class TopupRepository(
    private val topupNetworkDataSource: TopupNetworkDataSource
) {

    suspend fun getAllTopupPlans(
        token: String
    ) = flow {
        topupNetworkDataSource.getAllTopupPlans(
            token = token
        ).collect {
            emit(it)
        }
    }


    /**
     * businessId is passed by position after a named argument, so it must stay in the data
     * source's second parameter slot.
     */
    suspend fun getAllTopupPlansApp(token: String, businessId: String) = flow {
        topupNetworkDataSource.getAllTopupPlansApp(
            token = token,
            businessId
        ).collect {
            emit(it)
        }

    }

        suspend fun getTopupInvoice(
            token: String,
            request: TopupInvoiceRequestModel
        ) = flow {
            topupNetworkDataSource.getTopupInvoice(
                token = token,
                request = request
            ).collect {
                emit(it)
            }
        }

        suspend fun makeTopUp(
            token: String,
            request: TopupNetworkRequest
        ) = flow {

            topupNetworkDataSource.makeTopUp(
                token = token,
                request = request
            ).collect {
                emit(it)
            }

        }

}
