/*
 * Converts subscription plan payloads from the network into domain SubscriptionPlan objects. It
 * handles one at a time through mapFromEntity, or a whole list through mapFromEntityList, which
 * reuses it.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.datasource.network.models.subscriptionList.Data

class SubscriptionListMapper : DomainMapper<Data, SubscriptionPlan> {
    override fun mapFromEntity(entity: Data): SubscriptionPlan {
        // Every field is copied directly, with id stored as _id. Unlike RenewStatusNetworkMapper,
        // count is taken from the payload and numeric fields get no zero fallback.
        return SubscriptionPlan(
            count = entity.count,
            _id = entity.id,
            name = entity.name,
            description = entity.description,
            isActive = entity.isActive,
            price = entity.price,
            validityInDays = entity.validityInDays,
            qcReportsCount = entity.qcReportsCount,
            businessListingCount = entity.businessListingCount,
            gstAmount = entity.gstAmount,
            subTotal = entity.subTotal,
            gstPercentage = entity.gstPercentage

        )
    }

    override fun mapToEntity(domainModel: SubscriptionPlan): Data {
        TODO("Not yet implemented")
    }

    /**
     * Keeps the input order and size, and returns an empty list for an empty input.
     */
    fun mapFromEntityList(entities: List<Data>): List<SubscriptionPlan> {
        return entities.map { mapFromEntity(it) }
    }
}
