/*
 * Converts a cancel-subscription network response into the domain CancelSubscription model by
 * copying each field of the response's data object under the same name. Conversion runs from the
 * network type to the domain type through mapFromEntity.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.subscription.CancelSubscription
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionNetworkResponse

class CancelSubscriptionMapper :
    DomainMapper<CancelSubscriptionNetworkResponse, CancelSubscription> {
    override fun mapFromEntity(entity: CancelSubscriptionNetworkResponse): CancelSubscription {
        // Every value is read from entity.data, so nothing outside that data object reaches the
        // domain model. Names such as _id and __v are carried across exactly as they stand.
        return CancelSubscription(
            business = entity.data.business,
            status = entity.data.status,
            expiryDate = entity.data.expiryDate,
            subscriptionCount = entity.data.subscriptionCount,
            qcReportsRemainingCount = entity.data.qcReportsRemainingCount,
            businessListingRemainingCount = entity.data.businessListingRemainingCount,
            subscriptionValidityInDays = entity.data.subscriptionValidityInDays,
            subscriptionAmount = entity.data.subscriptionAmount,
            createdAt = entity.data.createdAt,
            updatedAt = entity.data.updatedAt,
            __v = entity.data.__v,
            _id = entity.data._id,
            subscriptionPlan = entity.data.subscriptionPlan,
        )
    }

    override fun mapToEntity(domainModel: CancelSubscription): CancelSubscriptionNetworkResponse {
        TODO("Not yet implemented")
    }
}
