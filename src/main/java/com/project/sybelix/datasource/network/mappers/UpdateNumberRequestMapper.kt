/*
 * Copies a mobile number update request; both type parameters of the mapper are the same network
 * class.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.datasource.network.models.updatenumber.UpdateNumberNetworkRequest

class UpdateNumberRequestMapper :
    DomainMapper<UpdateNumberNetworkRequest, UpdateNumberNetworkRequest> {
    override fun mapFromEntity(entity: UpdateNumberNetworkRequest): UpdateNumberNetworkRequest {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new instance with the same session_id, otp_input and mobile, so callers get a
     * separate object holding equal values.
     */
    override fun mapToEntity(domainModel: UpdateNumberNetworkRequest): UpdateNumberNetworkRequest {
        return UpdateNumberNetworkRequest(
            session_id = domainModel.session_id,
            otp_input = domainModel.otp_input,
            mobile = domainModel.mobile
        )
    }
}
