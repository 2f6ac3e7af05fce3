/*
 * Converts a business unit details flow into domain values. Errors and loading states are
 * re-emitted with the same exception or flag. A success payload is unpacked field by field into a
 * BusinessUnitDetailsResponse with nested AddressBUD and LocationBUD objects. No mapper is
 * involved, so the whole field mapping lives in this method.
 */
package com.sybelix.qc.business.data.network.businessUnit

import com.sybelix.qc.business.domain.model.businessUnitDetails.AddressBUD
import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse
import com.sybelix.qc.business.domain.model.businessUnitDetails.LocationBUD
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.businessUnitDetails.BusinessUnitDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetBusinessUnitDetailsCollector(
    private val downstream:  FlowCollector<UiState>,
    private val mappers: BusinessUnitNetworkDataSourceImpl
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when(value){
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                // The cast in the first argument smart-casts value.data, which lets every later
                // value.data.data read compile without repeating it; it throws if the payload has
                // another type. The field area takes addressLine2 and line1 takes addressLine1. A
                // null address still yields an AddressBUD, with all fields null and _id always
                // null. Each null lat or long becomes an empty string, so a location entry is kept
                // even when both are missing.
                val domainResponse = BusinessUnitDetailsResponse(
                    _id = (value.data as BusinessUnitDetailsNetworkResponse).data.id,
                    addressBUD = AddressBUD(
                        area = value.data.data.address?.addressLine2,
                        district = value.data.data.address?.district,
                        city = value.data.data.address?.city,
                        label = value.data.data.address?.label,
                        landmark = value.data.data.address?.landmark,
                        line1 = value.data.data.address?.addressLine1,
                        pincode = value.data.data.address?.pincode,
                        state = value.data.data.address?.state,
                        defaultFlag = value.data.data.address?.defaultFlag,
                        _id = null
                    ),
                    SLCMAddress = value.data.data.sLCMAddress,
                    businessId = value.data.data.businessId,
                    // Without locations, a single empty location is used
                    locationBUD = value.data.data.location?.map { list ->
                        LocationBUD(lat = list.lat ?: "", long = list.long ?: "")
                    } ?: listOf(LocationBUD(lat = "", long = "")),
                    name = value.data.data.name,
                    businessUnitCode = value.data.data.businessUnitCode,
                    isActive = value.data.data.isActive
                )
                // Unlike the list collectors, the emitted Success holds a single domain object.
                downstream.emit(Success(domainResponse))
            }
        }
    }

}
