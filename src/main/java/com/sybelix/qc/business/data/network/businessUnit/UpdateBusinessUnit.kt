/*
 * Maps an app-level request onto an update network body and sends it, with the unit id, through
 * the Retrofit service as a cold flow. It takes a CreateBusinessUnitRequest but does not copy its
 * businessId; the unit is named by the businessUnitId argument instead. Work starts only on
 * collection, and the service's flow is then collected by an UpdateBusinessUnitCollector given
 * this flow and the data source.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.model.request.CreateBusinessUnitRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.Address
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.Location
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.UpdateBusinessUnitNetworkRequest
import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.updateBusinessUnitFlow(token: String, businessUnitId: String, request : CreateBusinessUnitRequest) = flow {
    // As in creation, the request's area is sent as addressLine2.
    val address = Address(
        addressLine1 = request.address.line1,
        city = request.address.city,
        label = request.address.label,
        landmark = request.address.landmark,
        addressLine2 = request.address.area,
        pincode = request.address.pincode,
        state = request.address.state,
        district = request.address.district,
    )
    val locations = mutableListOf<Location>()
    // Builds one Location per input point, in the same order, so an empty input gives an empty
    // list.
    request.location.forEach {
        locations.add(Location(
            lat = it.lat,
            long = it.long
        ))
    }
    val updateRequest = UpdateBusinessUnitNetworkRequest(
        address = address,
        businessUnitCode = request.businessunitcode,
        location = locations,
        name = request.name
    )
    qcRetrofitService.updateBusinessUnit(token, businessUnitId,updateRequest)
        .collect(UpdateBusinessUnitCollector(this, this@updateBusinessUnitFlow))
}
