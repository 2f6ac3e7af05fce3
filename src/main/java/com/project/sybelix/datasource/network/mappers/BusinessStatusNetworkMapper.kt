/*
 * Maps the business-status network data into BusinessStatusResponse, using the same field renames
 * and the same address conversion as the business-details mapping. The difference is that no count
 * fields are carried over.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.businessDetails.AddressModel
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse
import com.project.sybelix.datasource.network.models.businessDetails.Addres
import com.project.sybelix.datasource.network.models.businessStatus.Data

class BusinessStatusNetworkMapper {
    /**
     * gSTIN and id become GSTIN and _id, and the address goes through mapAddress. All other fields
     * are copied as they are. Unlike BusinessDetailsNetworkMapper, the three counts are not part
     * of the result.
     */
    fun mapFromEntity(entity: Data): BusinessStatusResponse {
        return BusinessStatusResponse(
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
        )
    }

    fun mapToEntity(domainModel: BusinessStatusResponse): Data {
        TODO("Not yet implemented")
    }

    /**
     * Renames addressLine1 to line1 and addressLine2 to area. The remaining six address fields are
     * copied under the same names.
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
