/*
 * Converts the profile-percentage network response into the domain ProfilePercentageData. It
 * copies its data object's fields one to one: the completion percentage, the not-verified
 * businesses, and the user name, address, business details, bank details and gstin values.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData
import com.project.sybelix.datasource.network.models.profilePercentage.ProfilePercentageNetworkResponse

class ProfilepercentageMapper :
    DomainMapper<ProfilePercentageNetworkResponse, ProfilePercentageData> {
    override fun mapFromEntity(entity: ProfilePercentageNetworkResponse): ProfilePercentageData {
        // Values pass through unchanged, with no range check or default, so whatever the server
        // sends for completionPercentage reaches the domain model as is.
        return ProfilePercentageData(
            completionPercentage = entity.data.completionPercentage,
            notVerifiedBusinesses = entity.data.notVerifiedBusinesses,
            userFullName = entity.data.userFullName,
            userAddress = entity.data.userAddress,
            businessDetails = entity.data.businessDetails,
            bankDetails =   entity.data.bankDetails,
            gstin = entity.data.gstin
        )
    }

    override fun mapToEntity(domainModel: ProfilePercentageData): ProfilePercentageNetworkResponse {
        TODO("Not yet implemented")
    }
}
