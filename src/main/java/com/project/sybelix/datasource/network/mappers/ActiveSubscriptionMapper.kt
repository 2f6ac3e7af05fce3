/*
 * Converts the server's active-subscription response into the domain ActiveSubscriptionPlan.
 * mapFromEntity copies the top-level fields one to one and hands the nested plan to
 * mapSubscription. Together they give two levels of null handling: a missing data block makes the
 * whole result null, while a missing nested plan still gives an ActivePlan object.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.activeSubscription.ActivePlan
import com.project.sybelix.business.domain.model.activeSubscription.ActiveSubscriptionPlan
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.activeSubscription.activePlanData

class ActiveSubscriptionMapper {
    /**
     * Returns null when entity.data is null. Otherwise every field is copied unchanged from the
     * data block, and subscriptionPlan is built by mapSubscription.
     */
    fun mapFromEntity(entity: ActiveSubscriptionNetworkResponse): ActiveSubscriptionPlan? {
        return entity.data?.let {
            ActiveSubscriptionPlan(
                _id = it._id,
                business = it.business,
                subscriptionPlan = mapSubscription(it.subscriptionPlan),
                status = it.status,
                expiryDate = it.expiryDate,
                subscriptionCount = it.subscriptionCount,
                qcReportsRemainingCount = it.qcReportsRemainingCount,
                businessListingRemainingCount = it.businessListingRemainingCount,
                qcReportsTotalCount = it.qcReportsTotalCount,
                businessListingTotalCount = it.businessListingTotalCount,
                subscriptionValidityInDays = it.subscriptionValidityInDays,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                __v = it.__v,
                isRenewed = it.isRenewed
            )
        }
    }

    /**
     * Always returns an ActivePlan, never null. If data is null, each safe call gives null, so the
     * result is an ActivePlan whose eight fields are all null.
     */
    private fun mapSubscription(data: activePlanData?): ActivePlan {
        return ActivePlan(
            _id = data?._id,
            name = data?.name,
        validityInDays = data?.validityInDays,
        price = data?.price,
        description = data?.description,
        businessListingCount = data?.businessListingCount,
        qcReportsCount = data?.qcReportsCount,
        isActive = data?.isActive,)
    }

    fun mapToEntity(ActiveSubscriptionPlan: ActiveSubscriptionPlan?): ActiveSubscriptionNetworkResponse {
        TODO("Not yet implemented")

    }

}
