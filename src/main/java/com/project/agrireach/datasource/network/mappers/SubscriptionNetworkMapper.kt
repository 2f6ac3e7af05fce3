/*
 * Converts a subscription network response into the domain SubscribedPlan. mapFromEntity unwraps
 * the response's data and hands it to mapSubscribed, which copies each field.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.subscription.SubscribedPlan
import com.project.sybelix.datasource.network.models.subscription.SubscriptionData
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkResponse

class SubscriptionNetworkMapper :
    DomainMapper<SubscriptionNetworkResponse, SubscribedPlan> {
    override fun mapFromEntity(entity: SubscriptionNetworkResponse): SubscribedPlan {
        return mapSubscribed(entity.data)

    }

    override fun mapToEntity(domainModel: SubscribedPlan): SubscriptionNetworkResponse {
        TODO("Not yet implemented")
    }

    // Map data
    private fun mapSubscribed(data: SubscriptionData): SubscribedPlan {
        // Fields keep their names, including _id and __v. Only the data object is read, so nothing
        // else from the response reaches SubscribedPlan.
        return SubscribedPlan(
            business = data.business,
            subscriptionPlan = data.subscriptionPlan,
            status = data.status,
            expiryDate = data.expiryDate,
            subscriptionCount = data.subscriptionCount,
            subscriptionValidityInDays = data.subscriptionValidityInDays,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            _id = data._id,
            __v = data.__v,
        )
    }
}
