/*
 * Converts the renew-status payload into the domain RenewStatusData. The active listing count and
 * renew value are carried over, and the current plan is turned into the same SubscriptionPlan type
 * that SubscriptionListMapper produces.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.renewStatus.RenewStatusData
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.datasource.network.models.renewStatus.CurrentPlan
import com.project.sybelix.datasource.network.models.renewStatus.Data

class RenewStatusNetworkMapper :
    DomainMapper<Data, RenewStatusData> {
    override fun mapFromEntity(entity: Data): RenewStatusData {
        return RenewStatusData(
            currentPlanData = mapToSubscriptionPlan(entity.currentPlan),
            currentActiveListingCount = entity.currentActiveListingCount,
            renew = entity.renew,
        )
    }

    override fun mapToEntity(domainModel: RenewStatusData): Data {
        TODO("Not yet implemented")
    }

    /**
     * Nullable numeric plan fields fall back to zero, while count is fixed at 0 instead of being
     * read from the plan. For example, a plan with price null, subTotal 499.0 and gstPercentage
     * null maps to price 0.0, subTotal 499.0 and gstPercentage 0.0. The id is copied into _id.
     */
    private fun mapToSubscriptionPlan(plan: CurrentPlan): SubscriptionPlan {
        return SubscriptionPlan(
            count = 0,
            _id = plan.id,
            name = plan.name,
            description = plan.description,
            isActive = plan.isActive,
            price = plan.price ?: 0.0,
            validityInDays = plan.validityInDays ?: 0 ,
            qcReportsCount = plan.qcReportsCount ?: 0,
            businessListingCount = plan.businessListingCount ?: 0,
            gstAmount = plan.gstAmount ?: 0.0,
            subTotal = plan.subTotal ?: 0.0,
            gstPercentage = plan.gstPercentage ?: 0.0

        )
    }

}
