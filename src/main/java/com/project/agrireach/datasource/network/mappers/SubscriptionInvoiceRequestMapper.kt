/*
 * Builds the network request for creating a subscription invoice from the domain
 * SubscriptionInvoiceRequestModel. Most fields are copied as they are, and the billing address is
 * rebuilt as the network BillingAddress by a private helper. The GST amount and percentage are
 * sent as null when they are zero.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.BillingAddress
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.SubscriptionInvoiceNetworkRequest

class SubscriptionInvoiceRequestMapper :
    DomainMapper<SubscriptionInvoiceNetworkRequest, SubscriptionInvoiceRequestModel> {
    override fun mapFromEntity(entity: SubscriptionInvoiceNetworkRequest): SubscriptionInvoiceRequestModel {
        TODO("Not yet implemented")
    }

    override fun mapToEntity(domainModel: SubscriptionInvoiceRequestModel): SubscriptionInvoiceNetworkRequest {
        return SubscriptionInvoiceNetworkRequest(
            billingAddress = billingAddressMapper(domainModel.billingAddress),
            businessId = domainModel.businessId,
            subscriptionPlan = domainModel.subscriptionPlan,
            totalAmount = domainModel.totalAmount,
            couponId = domainModel.couponId,
            couponDiscount = domainModel.couponDiscount,
            GSTAmount = if (domainModel.GSTAmount==0.0 ) null else domainModel.GSTAmount,
            GSTPercentage = if (domainModel.GSTPercentage==0.0 ) null else domainModel.GSTPercentage,
            invoiceType = domainModel.invoiceType
        )
    }

    /**
     * The parameter spells out the domain BillingAddress in full because the short name
     * BillingAddress is imported for the network request class.
     */
    private fun billingAddressMapper(address: com.project.sybelix.business.domain.model.subscriptionInvoice.request.BillingAddress): BillingAddress {
        return BillingAddress(
            addressLine1 = address.addressLine1,
            addressLine2 = address.addressLine2,
            district = address.district,
            city = address.city,
            pincode = address.pincode,
            state = address.state,
        )
    }
}
