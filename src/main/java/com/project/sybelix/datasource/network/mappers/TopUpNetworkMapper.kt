/*
 * Converts a top-up network response into a TopupDataPlan for the domain layer. mapFromEntity
 * unwraps entity.data and passes its payment and its updated subscription to two private helpers.
 * Each helper builds one domain object by copying fields one for one under the same names. The two
 * results are then combined into a single TopupDataPlan. No defaults are applied and no state is
 * kept between calls, so one instance can serve any number of responses.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.topup.TopupDataPlan
import com.project.sybelix.business.domain.model.topup.TopupPayment
import com.project.sybelix.business.domain.model.topup.UpdatedSubscription
import com.project.sybelix.datasource.network.models.topup.TopupNetworkPayment
import com.project.sybelix.datasource.network.models.topup.TopupNetworkResponse
import com.project.sybelix.datasource.network.models.topup.UpdatedNetworkSubscription

class TopUpNetworkMapper :
    DomainMapper<TopupNetworkResponse, TopupDataPlan> {
    /**
     * The arguments are positional, so TopupDataPlan's constructor order decides which value is
     * the payment and which is the subscription. entity.data is read directly, so its type must
     * hold it as non-null.
     */
    override fun mapFromEntity(entity: TopupNetworkResponse): TopupDataPlan {
        return TopupDataPlan(mapTopupPayment(entity.data.topUpPayment),
            mapUpdatedSubscription(entity.data.updatedSubscription))
    }

    override fun mapToEntity(domainModel: TopupDataPlan): TopupNetworkResponse {
        TODO("Not yet implemented")
    }

    /**
     * Copies every payment field to the TopupPayment property of the same name, including _id and
     * __v, with no conversion. Amounts, counts and flags therefore reach the domain exactly as the
     * server sent them.
     */
    private fun mapTopupPayment(payment: TopupNetworkPayment): TopupPayment {
        return TopupPayment(
            amount = payment.amount,
            paymentStatus = payment.paymentStatus,
            invoiceId = payment.invoiceId,
            topupPlanId = payment.topupPlanId,
            qcReportsCount = payment.qcReportsCount,
            businessListingCount = payment.businessListingCount,
            paymentSubscriptionId = payment.paymentSubscriptionId,
            businessId = payment.businessId,
            createdAt = payment.createdAt,
            isActive = payment.isActive,
            isDeleted = payment.isDeleted,
            _id = payment._id,
            updatedAt = payment.updatedAt,
            __v = payment.__v
        )
    }

    /**
     * Builds the domain subscription the same way, one field per property. The remaining counts
     * and the validity days are copied as given, not recomputed from the payment.
     */
    private fun mapUpdatedSubscription(subscription: UpdatedNetworkSubscription): UpdatedSubscription {
        return UpdatedSubscription(
            _id = subscription._id,
            business = subscription.business,
            subscriptionPlan = subscription.subscriptionPlan,
            status = subscription.status,
            expiryDate = subscription.expiryDate,
            subscriptionCount = subscription.subscriptionCount,
            qcReportsRemainingCount = subscription.qcReportsRemainingCount,
            businessListingRemainingCount = subscription.businessListingRemainingCount,
            subscriptionValidityInDays = subscription.subscriptionValidityInDays,
            subscriptionAmount = subscription.subscriptionAmount,
            createdAt = subscription.createdAt,
            updatedAt = subscription.updatedAt,
            __v = subscription.__v
        )
    }


}
