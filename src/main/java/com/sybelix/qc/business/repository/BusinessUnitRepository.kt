/*
 * Wraps each business-unit call of the network source in a cold flow that collects the source's
 * flow and relays its states through a per-call mapper into the returned flow's own collector.
 * Nothing runs until the returned flow is collected, and each new collection starts the network
 * call again.
 */
package com.sybelix.qc.business.repository

import app.model.request.CreateBusinessUnitRequest
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.flow

/**
 * Repository for business units backed by the [businessUnitNetworkDataSource].
 * Each call returns a flow that re-emits the states of the network call.
 */
class BusinessUnitRepository(
    private val businessUnitNetworkDataSource: BusinessUnitSource,
) {
    fun getAllBusinessUnits(
        token: String,
        businessId: String,
    ) = flow {
        // The mapper is given this flow's collector, so states are emitted from the same coroutine
        // that collects the source, as the flow builder requires.
        businessUnitNetworkDataSource.getAllBusinessUnits(
            token,
            businessId,
        ).collect(GetAllBusinessUnitsFlowMapper(this))
    }

    fun getAllBusinessUnitsWithFilter(
        token: String,
        page: Int,
        businessId: String,
        searchValue: String,
        sortBy: String,
        sortOrder: String,
    ) = flow {
        // Arguments reach the source in a different order from this method's parameters, with page
        // placed after sortBy rather than after token.
        businessUnitNetworkDataSource.getAllBusinessUnitsWithFilter(
            token,
            businessId,
            searchValue,
            sortBy,
            page,
            sortOrder,
        ).collect(GetAllBusinessUnitsWithFilterFlowMapper(this))
    }

    fun createBusinessUnit(
        token: String,
        request: CreateBusinessUnitRequest,
    ) = flow {
        businessUnitNetworkDataSource.createBusinessUnit(
            token,
            request,
        ).collect(CreateBusinessUnitFlowMapper(this))
    }

    fun getBusinessUnitDetails(
        token: String,
        businessUnitId: String,
    ) = flow {
        businessUnitNetworkDataSource.getBusinessUnitDetails(
            token,
            businessUnitId,
        ).collect(GetBusinessUnitDetailsFlowMapper(this))
    }

    fun updateBusinessUnit(
        token: String,
        businessUnitId: String,
        request: CreateBusinessUnitRequest,
    ) = flow {
        businessUnitNetworkDataSource.updateBusinessUnit(
            token,
            businessUnitId,
            request,
        ).collect(UpdateBusinessUnitFlowMapper(this))
    }

    /**
     * Only the active flag is sent here, while a full request body goes through
     * updateBusinessUnit.
     */
    fun updateBusinessUnitStatus(
        token: String,
        businessUnitId: String,
        isActive: Boolean,
    ) = flow {
        businessUnitNetworkDataSource.updateBusinessUnitStatus(
            token,
            businessUnitId,
            isActive,
        ).collect(UpdateBusinessUnitStatusFlowMapper(this))
    }

    fun deleteBusinessUnit(
        token: String,
        businessUnitId: String,
    ) = flow {
        // No mapper catches exceptions, so one thrown by the source's flow reaches the caller's
        // collector rather than becoming an Error state.
        businessUnitNetworkDataSource.deleteBusinessUnit(
            token,
            businessUnitId,
        ).collect(DeleteBusinessUnitFlowMapper(this))
    }
}
