package com.sybelix.qc.business.data.network.businessUnit

import app.mapper.EntityMapper
import app.model.request.CreateBusinessUnitRequest
import app.mapper3.EntityMapper as PrimaryEntityMapper
import com.sybelix.qc.datasource.network.QcRetrofitService
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import app.result22.UiState

    /**
     * Exposes each business unit endpoint as a cold Flow of UiState; nothing is sent until the
     * returned flow is collected, and each collection makes a fresh request.
     */
    class BusinessUnitNetworkDataSourceImpl(
        val detailMapper: EntityMapper,
        val responseMapper: EntityMapper,
        val primaryMapper: PrimaryEntityMapper,
        val secondaryMapper: PrimaryEntityMapper,
        val tertiaryMapper: PrimaryEntityMapper,
        val qcRetrofitService: QcRetrofitService,
        val httpClient: OkHttpClient,
    ) : BusinessUnitSource {
        /**
         * Each call runs its flow helper beside this file, which maps the service's states to the
         * domain models; nothing is sent until the returned flow is collected.
         */
        override fun createBusinessUnit(token: String, request: CreateBusinessUnitRequest): Flow<UiState> =
            createBusinessUnitFlow(token, request)

        override fun deleteBusinessUnit(token: String, businessUnitId: String): Flow<UiState> =
            deleteBusinessUnitFlow(token, businessUnitId)

        override fun getAllBusinessUnits(token: String, businessId: String): Flow<UiState> =
            getAllBusinessUnitsFlow(token, businessId)

        /**
         * The repository passes the status, sort field, sort order and search in these slots; they
         * reach the service in its own order.
         */
        override fun getAllBusinessUnitsWithFilter(
            token: String,
            businessId: String,
            search: String,
            sortBy: String,
            page: Int,
            sortOrder: String,
        ): Flow<UiState> = getAllBusinessUnitsWithFilterFlow(token, businessId, search, sortBy, page, sortOrder)

        override fun getBusinessUnitDetails(token: String, businessUnitId: String): Flow<UiState> =
            getBusinessUnitDetailsFlow(token, businessUnitId)

        override fun updateBusinessUnit(
            token: String,
            businessUnitId: String,
            request: CreateBusinessUnitRequest,
        ): Flow<UiState> = updateBusinessUnitFlow(token, businessUnitId, request)

        override fun updateBusinessUnitStatus(token: String, businessUnitId: String, status: Boolean): Flow<UiState> =
            updateBusinessUnitStatusFlow(token, businessUnitId, status)
}
