/*
 * Runs the onboarding calls by translating between domain and network models around the retrofit
 * service. Each method returns a cold flow. When it is collected, the flow maps the domain
 * request, calls the service and feeds every emitted state to a state collector. That collector
 * re-emits the state downstream, mapping only Success data back to the domain type. The response
 * mappers are internal so those collectors can reach them through the data source.
 */
package com.project.sybelix.business.data.network.onBoardBusiness

import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessRequest
import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessResponse
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessRequest
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.agrireach.datasource.network.mappers.CreateBusinessNetworkMapper
import com.project.agrireach.datasource.network.mappers.CreateBusinessRequestMapper
import com.project.sybelix.datasource.network.mappers.UpdateBusinessNetworkMapper
import com.project.sybelix.datasource.network.mappers.UpdateBusinessRequestMapper
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkResponse
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnBoardNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    private val createBusinessRequestMapper: CreateBusinessRequestMapper,
    internal val createBusinessNetworkMapper: CreateBusinessNetworkMapper,
    private val updateBusinessRequestMapper: UpdateBusinessRequestMapper,
    internal val updateBusinessNetworkMapper: UpdateBusinessNetworkMapper,
) : OnBoardNetworkDataSource {
    override suspend fun onBoardBusiness(
        authToken: String,
        request: CreateBusinessRequest,
    ): Flow<DataState<CreateBusinessResponse?>> = flow {
        // This runs inside the flow block, so the mapping and the service call happen again on
        // each collection and not before.
        val networkRequest = createBusinessRequestMapper.mapToEntity(request)
        val apiResult = agriRetrofitService.onBoardBusiness(authToken, networkRequest) as Flow<DataState<CreateBusinessNetworkResponse?>>
        // this@flow is the downstream collector of the returned flow, so the wrapper's emissions
        // go straight to the caller.
        val stateCollector = OnBoardBusinessStateCollector(
            collector = this@flow,
            dataSource = this@OnBoardNetworkDataSourceImpl
        )
        // Collecting in place keeps the service's emissions in this flow's coroutine and order.
        // The returned flow completes when the service flow does.
        apiResult.collect(stateCollector)
    }

    override suspend fun onUpdateBusiness(
        authToken: String,
        businessId: String,
        request: UpdateBusinessRequest,
    ): Flow<DataState<UpdateBusinessResponse?>> = flow {
        val networkRequest = updateBusinessRequestMapper.mapToEntity(request)
        val apiResult = agriRetrofitService.onUpdateBusiness(authToken, businessId, networkRequest) as Flow<DataState<UpdateBusinessNetworkResponse?>>
        // Mirrors the create path, using the update collector and updateBusinessNetworkMapper.
        val stateCollector = OnBoardUpdateStateCollector(
            collector = this@flow,
            dataSource = this@OnBoardNetworkDataSourceImpl
        )
        apiResult.collect(stateCollector)
    }
}
