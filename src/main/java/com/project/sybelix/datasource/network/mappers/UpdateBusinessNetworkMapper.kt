/*
 * Converts the response returned after a business update into UpdateBusinessResponse.
 * mapFromEntity rebuilds the same three-level shape on the domain side: the wrapper with status,
 * message and statusCode, then the business Data, then its Address. Every value is copied without
 * defaults or conversions, and the class keeps no state between calls.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.updateBusiness.Address
import com.project.sybelix.business.domain.model.updateBusiness.Data
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessResponse
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkResponse

class UpdateBusinessNetworkMapper :
    DomainMapper<UpdateBusinessNetworkResponse, UpdateBusinessResponse> {
    /**
     * Flattens the nested network response into the domain model. statusCode, Id and GSTIN keep
     * their names, and leagalName keeps its spelling on both sides. data and
     * data.address are accessed directly, so the types must hold them as non-null.
     */
    override fun mapFromEntity(entity: UpdateBusinessNetworkResponse): UpdateBusinessResponse {
        return UpdateBusinessResponse(
            status = entity.status,
            message = entity.message,
            statusCode = entity.statusCode,
            data = Data(
                Id = entity.data.Id,
                logo = entity.data.logo,
                businessType = entity.data.businessType,
                GSTIN = entity.data.GSTIN,
                leagalName = entity.data.leagalName,
                displayName = entity.data.displayName,
                description = entity.data.description,
                dateOfIncorporation = entity.data.dateOfIncorporation,
                address = Address(
                    label = entity.data.address.label,
                    addressLine1 = entity.data.address.addressLine1,
                    addressLine2 = entity.data.address.addressLine2,
                    city = entity.data.address.city,
                    state = entity.data.address.state,
                    district = entity.data.address.district,
                    pincode = entity.data.address.pincode,
                    landmark = entity.data.address.landmark
                ),
                isActive = entity.data.isActive,
                isDeleted = entity.data.isDeleted
            )
        )
    }

    override fun mapToEntity(domainModel: UpdateBusinessResponse): UpdateBusinessNetworkResponse {
        TODO("Not yet implemented")
    }
}
