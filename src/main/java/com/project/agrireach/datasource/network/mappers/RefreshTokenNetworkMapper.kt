/*
 * Maps the refresh-token Data payload into the domain RefreshTokenModel.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.refreshToken.RefreshTokenModel
import com.sybelix.doctor.datasource.network.models.refreshToken.Data

class RefreshTokenNetworkMapper :
    DomainMapper<Data, RefreshTokenModel> {
    override fun mapFromEntity(entity: Data): RefreshTokenModel {
        // The access token, refresh token and refresh token expiry time are copied without change.
        // The mapper takes the Data object itself, so the caller passes that object rather than a
        // wrapping response.
        return RefreshTokenModel(
            accessToken = entity.accessToken,
            refreshToken = entity.refreshToken,
            refreshTokenExpireTime = entity.refreshTokenExpireTime
        )
    }

    override fun mapToEntity(domainModel: RefreshTokenModel): Data {
        TODO("Not yet implemented")
    }

}
