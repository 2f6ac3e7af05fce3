/*
 * Turns the create-business network response into the domain CreateBusinessResponse. The message,
 * status and status code are copied directly, and the nested data is rebuilt: the token and user
 * type are copied, and the new business record goes through a private helper. The network and
 * domain layers each have their own NewBusinessData class with the same field names, so the helper
 * copies the record field by field from one to the other.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessResponse
import com.project.sybelix.business.domain.model.createBusiness.Data
import com.project.sybelix.business.domain.model.createBusiness.NewBusinessData
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkResponse

class CreateBusinessNetworkMapper :
    DomainMapper<CreateBusinessNetworkResponse, CreateBusinessResponse> {
    override fun mapFromEntity(entity: CreateBusinessNetworkResponse): CreateBusinessResponse {
        // The domain Data is built here rather than passed through, because it is the domain class
        // imported from the createBusiness domain package, not the network one.
        return CreateBusinessResponse(
            message = entity.message,
            status = entity.status,
            statusCode = entity.statusCode,
            data = Data(
                token = entity.data.token,
                userType = entity.data.userType,
                newBusinessData = newBusinessDataMapper(entity.data.newBusinessData)
            )

        )
    }

    override fun mapToEntity(domainModel: CreateBusinessResponse): CreateBusinessNetworkResponse {
        TODO("Not yet implemented")
    }

    /**
     * The parameter spells out the network NewBusinessData in full because the short name
     * NewBusinessData is imported for the domain class. Every field, including leagalName, Id and
     * _v, is copied under the same name.
     */
    private fun newBusinessDataMapper(data: com.project.sybelix.datasource.network.models.createBusiness.NewBusinessData): NewBusinessData {
        return NewBusinessData(
            logo = data.logo,
            businessType = data.businessType,
            GSTIN = data.GSTIN,
            leagalName = data.leagalName,
            displayName = data.displayName,
            description = data.description,
            dateOfIncorporation = data.dateOfIncorporation,
            isActive = data.isActive,
            isDeleted = data.isDeleted,
            createdBy = data.createdBy,
            Id = data.Id,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            _v = data._v,
        )
    }
}
