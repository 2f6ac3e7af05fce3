/*
 * Converts a subscription invoice payload into the domain SubscriptionInvoiceModel. It copies the
 * invoice identifiers, status fields, plan and total, and turns the billing address into a domain
 * BillingAddressModel through a private helper.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.subscriptionInvoice.response.BillingAddressModel
import com.project.sybelix.business.domain.model.subscriptionInvoice.response.SubscriptionInvoiceModel
import com.project.sybelix.datasource.network.models.subscriptionInvoice.response.BillingAddress
import com.project.sybelix.datasource.network.models.subscriptionInvoice.response.Data

class SubscriptionInvoiceNetworkMapper :
    DomainMapper<Data, SubscriptionInvoiceModel> {
    override fun mapFromEntity(entity: Data): SubscriptionInvoiceModel {
        return SubscriptionInvoiceModel(
            _id = entity.id,
            billingAddressModel = billingAddressModelMapper(entity.billingAddress),
            businessId = entity.businessId,
            cartItems = entity.cartItems.map { it },
            createdBy = entity.createdBy,
            invoiceDate = entity.invoiceDate,
            invoiceNumber = entity.invoiceNumber,
            invoiceStatus = entity.invoiceStatus,
            invoiceType = entity.invoiceType,
            paymentStatus = entity.paymentStatus,
            subscriptionPlan = entity.subscriptionPlan,
            totalAmount = entity.totalAmount
        )
    }

    override fun mapToEntity(domainModel: SubscriptionInvoiceModel): Data {
        TODO("Not yet implemented")
    }

    /**
     * Copies the two address lines, district, city, pincode and state under the same names from
     * the network BillingAddress into the domain BillingAddressModel.
     */
    private fun billingAddressModelMapper(address: BillingAddress): BillingAddressModel {
        return BillingAddressModel(
            addressLine1 = address.addressLine1,
            addressLine2 = address.addressLine2,
            district = address.district,
            city = address.city,
            pincode = address.pincode,
            state = address.state,
        )
    }

}
