/*
 * Exposes a business unit's client operations as cold flows: when collected, each call gets a flow
 * of UiState from the Retrofit service and re-emits its states through a per-call collector that
 * maps successful payloads with the mappers held here. The mapper fields are public so those
 * collectors can reach them.
 */
package com.sybelix.qc.business.data.network.buClient

import app.businessunit.BUAddClientRequest
import businessunit.BUAddClientResponse
import client.ClientListResponse
import com.sybelix.qc.datasource.network.QcRetrofitService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.EntityMapper
import requestmapper.BUAddClientRequestMapper
import app.result22.UiState

class BusinessUnitClientNetworkDataSourceImpl(
    val qcRetrofitService: QcRetrofitService,
    val requestMapper: BUAddClientRequestMapper,
    val businessUnitClientMapper: EntityMapper,
    val clientListMapper: EntityMapper
): BuClientSource {
    override fun createBusinessUnitClient(
        token: String,
        domainModel: BUAddClientRequest
    ): Flow<UiState> = flow {
        val networkResponse = qcRetrofitService.createBusinessUnitClient(
            token,
            requestMapper.domainToNetwork(domainModel)
        )
        // The flow builder's own collector is the downstream, so mapped states appear in the
        // returned flow in the service's order, and nothing runs until the returned flow is
        // collected.
        networkResponse.collect(
            BusinessUnitClientCreateCollector(this, this@BusinessUnitClientNetworkDataSourceImpl)
        )
    }

    override fun getAllClients(
        token: String,
        businessUnitId: String,
        businessId: String
    ): Flow<UiState> = flow {
        val networkResponse = qcRetrofitService.getAllClients(
            token, businessUnitId, businessId
        )
        networkResponse.collect(
            BusinessUnitClientListCollector(this, this@BusinessUnitClientNetworkDataSourceImpl)
        )
    }
}
