/*
 * Turns the data part of a top-up invoice response into a TopupInvoiceResponseModel. mapFromEntity
 * copies the invoice fields, renaming id to _id. It hands the nested address to
 * billingAddressMapper, which turns a missing district into an empty string.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.topupInvoice.response.BillingAddress
import com.project.sybelix.business.domain.model.topupInvoice.response.TopupInvoiceResponseModel
import com.project.sybelix.datasource.network.models.topupInvoice.response.Data

class TopupInvoiceNetworkMapper:
    DomainMapper<Data, TopupInvoiceResponseModel> {
    override fun mapFromEntity(entity: Data): TopupInvoiceResponseModel {
        // cartItems.toList() gives the model its own read-only list, so later changes to the
        // network collection do not show through.
        return TopupInvoiceResponseModel(
            _id = entity.id,
            billingAddress = billingAddressMapper(entity.billingAddress),
            businessId = entity.businessId,
            cartItems = entity.cartItems.toList(),
            createdBy = entity.createdBy,
            invoiceDate = entity.invoiceDate,
            invoiceNumber = entity.invoiceNumber,
            invoiceStatus = entity.invoiceStatus,
            invoiceType = entity.invoiceType,
            paymentStatus = entity.paymentStatus,
            paymentSubscriptionId = entity.paymentSubscriptionId,
            topupPlanId = entity.topupPlanId,
            totalAmount = entity.totalAmount
        )
    }

    override fun mapToEntity(domainModel: TopupInvoiceResponseModel): Data {
        TODO("Not yet implemented")
    }
    /**
     * The network BillingAddress is written with its full package because the imported domain
     * class has the same simple name.
     */
    private fun billingAddressMapper(address: com.project.sybelix.datasource.network.models.topupInvoice.response.BillingAddress): BillingAddress {
        return  BillingAddress(
            address.addressLine1, address.addressLine2,  address.city, address.pincode,address.state, address.district?:""
        )
    }
}
