/*
 * Maps the data returned after deleting a business into a BusinessDeleteResponse, which carries an
 * access token and the id.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.businessDelete.BusinessDeleteResponse
import com.project.sybelix.business.domain.model.businessDetails.AddressModel
import com.project.sybelix.datasource.network.models.businessDelete.Data
import com.project.sybelix.datasource.network.models.businessDetails.Addres

class BusinessDeleteNetworkMapper {
    /**
     * Only accessToken and id are read; id is stored as _id.
     */
    fun mapFromEntity(entity: Data): BusinessDeleteResponse {
        return BusinessDeleteResponse(
            accessToken = entity.accessToken,
            _id = entity.id
        )
    }

    fun mapToEntity(domainModel: BusinessDeleteResponse): Data {
        TODO("Not yet implemented")
    }

    /**
     * Renames the address fields: addressLine1 becomes line1 and addressLine2 becomes area. The
     * other six fields keep their names.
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
