/*
 * Maps an app-level create request onto the network request types and sends it through the data
 * source's Retrofit service as a cold flow. Mapping and the call run only once the returned flow
 * is collected. The service's flow is then collected by a CreateBusinessUnitCollector, which is
 * given both this flow's collector and the data source.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.model.request.CreateBusinessUnitRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.Address
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.CreateBusinessUnitNetworkRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.Location
import kotlinx.coroutines.flow.flow

fun BusinessUnitNetworkDataSourceImpl.createBusinessUnitFlow(token: String, request : CreateBusinessUnitRequest) = flow {
    // The request's area is sent as addressLine2; the other address fields keep their names.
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
    val createRequest = CreateBusinessUnitNetworkRequest(
        address = address,
        businessId = request.businessId,
        businessUnitCode = request.businessunitcode,
        location = locations,
        name = request.name
    )
    qcRetrofitService.createBusinessUnit(token, createRequest)
        .collect(CreateBusinessUnitCollector(this, this@createBusinessUnitFlow))
}
