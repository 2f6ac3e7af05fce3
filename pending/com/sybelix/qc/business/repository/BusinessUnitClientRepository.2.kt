package com.sybelix.qc.business.repository

import app.businessunit.BUAddClientRequest
import com.sybelix.qc.business.data.network.buClient.BuClientSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.result22.UiState

/**
 * Flow body of [BusinessUnitClientRepository.createBusinessUnitClient].
 */
private fun createBusinessUnitClientBlock(
    repository: BusinessUnitClientRepository,
    token: String,
    request: BUAddClientRequest,
): suspend FlowCollector<UiState<Any?>>.() -> Unit = {
    repository.businessUnitClientNetworkDataSource
        .createBusinessUnitClient(token, request)
        .collect(CreateBusinessUnitClientCollector(this))
}

/**
 * Flow body of [BusinessUnitClientRepository.getAllClients].
 */
private fun getAllClientsBlock(
    repository: BusinessUnitClientRepository,
    token: String,
    businessId: String,
    searchValue: String,
): suspend FlowCollector<UiState<Any?>>.() -> Unit = {
    repository.businessUnitClientNetworkDataSource
        .getAllClients(token, businessId, searchValue)
        .collect(GetAllClientsCollector(this))
}

/**
 * Repository for getting business unit clients.
 */
class BusinessUnitClientRepository(val businessUnitClientNetworkDataSource: BuClientSource) {

    /**
     * Returns a cold flow: the network call starts only when a collector subscribes, and runs
     * again for each new collection.
     */
    fun createBusinessUnitClient(
        token: String, createBusinessUnitClientRequestBody: BUAddClientRequest,
    ) =
    flow(createBusinessUnitClientBlock(this, token, createBusinessUnitClientRequestBody))

    /**
     * Cold flow like createBusinessUnitClient; businessId and searchValue go to the data source
     * unchanged, so an empty search string is passed through as is.
     */
    fun getAllClients(
        token: String, businessId: String, searchValue: String,
    ) = flow(getAllClientsBlock(
        this, token, businessId, searchValue
    ))

}
