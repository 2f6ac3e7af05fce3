/*
 * Builds the network request for creating a business from the domain CreateBusinessRequest, so
 * data flows outward through mapToEntity. Most fields are copied under the same name. The address
 * is rebuilt as a network BusinessAddress, and some of its fields carry different names.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessRequest
import com.project.sybelix.datasource.network.models.createBusiness.BusinessAddress
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkRequest

class CreateBusinessRequestMapper :
    DomainMapper<CreateBusinessNetworkRequest, CreateBusinessRequest> {
    override fun mapFromEntity(entity: CreateBusinessNetworkRequest): CreateBusinessRequest {
        TODO("Not yet implemented")
    }

    override fun mapToEntity(domainModel: CreateBusinessRequest): CreateBusinessNetworkRequest {
        // Two address fields are renamed on the way: domain line1 becomes addressLine1 and domain
        // area becomes addressLine2. Label, district, city, state, pincode and landmark keep their
        // names. Changing either address class means keeping this pairing in step.
        return CreateBusinessNetworkRequest(
            logo = domainModel.logo,
            businessType = domainModel.businessType,
            GSTIN = domainModel.GSTIN,
            leagalName = domainModel.leagalName,
            displayName = domainModel.displayName,
            description = domainModel.description,
            dateOfIncorporation = domainModel.dateOfIncorporation,
            address = BusinessAddress(
                label = domainModel.address.label,
                addressLine1 = domainModel.address.line1,
                addressLine2 = domainModel.address.area,
                district = domainModel.address.district,
                city = domainModel.address.city,
                state = domainModel.address.state,
                pincode = domainModel.address.pincode,
                landmark = domainModel.address.landmark,
            ),
            mobile = domainModel.mobile,
            createdBy = domainModel.createdBy,
        )
    }

}
