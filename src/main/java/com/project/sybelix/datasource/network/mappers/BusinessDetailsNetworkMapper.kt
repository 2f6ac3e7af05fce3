/*
 * Maps the business-details network data into the domain BusinessDetails. The nested address is
 * passed through mapAddress, which renames the two address lines. gSTIN becomes GSTIN and id
 * becomes _id. The three count fields are copied unchanged.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.businessDetails.AddressModel
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import com.project.sybelix.datasource.network.models.businessDetails.Addres
import com.project.sybelix.datasource.network.models.businessDetails.Data

class BusinessDetailsNetworkMapper {
    /**
     * Every field is copied directly except three. The address goes through mapAddress, and gSTIN
     * and id are renamed to GSTIN and _id. The quality-report, listed-business and team-member
     * counts are included here.
     */
    fun mapFromEntity(entity: Data): BusinessDetails {
        return BusinessDetails(
            GSTIN = entity.gSTIN,
            _id = entity.id,
            addressModel = mapAddress(entity.address),
            businessType = entity.businessType,
            dateOfIncorporation = entity.dateOfIncorporation,
            description = entity.description,
            isActive = entity.isActive,
            isDeleted = entity.isDeleted,
            leagalName = entity.leagalName,
            displayName = entity.displayName,
            logo = entity.logo,
            qualityReportCount = entity.qualityReportCount,
            listedBusinessCount = entity.listedBusinessCount,
            teamMemberCount = entity.teamMemberCount
        )
    }

    fun mapToEntity(domainModel: BusinessDetails): Data {
        TODO("Not yet implemented")
    }

    /**
     * Turns the network Addres into an AddressModel. addressLine1 fills line1 and addressLine2
     * fills area. District, city, label, landmark, pincode and state keep their names.
     */
    private fun mapAddress(addres: Addres): AddressModel {
        return AddressModel(
            area = addres.addressLine2,
            district = addres.district,
            city = addres.city,
            label = addres.label,
            landmark = addres.landmark,
            line1 = addres.addressLine1,
            pincode = addres.pincode,
            state = addres.state
        )
    }
}
