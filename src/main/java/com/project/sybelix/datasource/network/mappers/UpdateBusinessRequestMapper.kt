/*
 * Builds the network body for a business update from the domain UpdateBusinessRequest. mapToEntity
 * copies the business fields and mobile by name. It rebuilds the nested address as an
 * UpdateAddressRequest, so the network layer gets its own address object rather than the domain
 * one.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessRequest
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateAddressRequest
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkRequest

class UpdateBusinessRequestMapper :
    DomainMapper<UpdateBusinessNetworkRequest,UpdateBusinessRequest> {
    override fun mapFromEntity(entity: UpdateBusinessNetworkRequest): UpdateBusinessRequest {
        TODO("Not yet implemented")
    }

    override fun mapToEntity(domainModel: UpdateBusinessRequest): UpdateBusinessNetworkRequest {
        return UpdateBusinessNetworkRequest(
            logo = domainModel.logo,
            GSTIN = domainModel.GSTIN,
            leagalName = domainModel.leagalName,
            displayName = domainModel.displayName,
            dateOfIncorporation = domainModel.dateOfIncorporation,
            description = domainModel.description,
            address = UpdateAddressRequest(
                label = domainModel.address.label,
                addressLine1 = domainModel.address.addressLine1,
                addressLine2 = domainModel.address.addressLine2,
                district = domainModel.address.district,
                city = domainModel.address.city,
                state = domainModel.address.state,
                pincode = domainModel.address.pincode,
                landmark = domainModel.address.landmark
            ),
            mobile = domainModel.mobile
        )
    }
}
