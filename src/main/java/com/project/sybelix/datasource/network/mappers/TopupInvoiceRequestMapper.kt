/*
 * Builds the network body for a top-up invoice request from the domain model. mapToEntity copies
 * the ids, the total and the coupon fields as they are. It converts the nested billing address
 * through billingAddressModelMapper and sends zero GST values as null.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.topupInvoice.request.BillingAddressModel
import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.models.topupInvoice.request.BillingAddress
import com.project.sybelix.datasource.network.models.topupInvoice.request.TopupInvoiceRequest

class TopupInvoiceRequestMapper: DomainMapper<TopupInvoiceRequest,TopupInvoiceRequestModel> {
    override fun mapFromEntity(entity: TopupInvoiceRequest): TopupInvoiceRequestModel {
        TODO("Not yet implemented")
    }

    override fun mapToEntity(domainModel: TopupInvoiceRequestModel): TopupInvoiceRequest {
        return TopupInvoiceRequest(
            billingAddress = billingAddressModelMapper(domainModel.billingAddressModel),
            businessId = domainModel.businessId,
            paymentSubscriptionId = domainModel.paymentSubscriptionId,
            topupPlanId = domainModel.topupPlanId,
            totalAmount = domainModel.totalAmount,
            couponId = domainModel.couponId,
            couponDiscount = domainModel.couponDiscount,
            GSTAmount = if (domainModel.GSTAmount == 0.0) null else domainModel.GSTAmount,
            GSTPercentage = if(domainModel.GSTPercentage == 0.0) null else domainModel.GSTPercentage
        )
    }
    /**
     * Copies the six address fields by name, so the order of the network class's constructor
     * parameters does not matter here, unlike the positional address mapping used for invoice
     * responses.
     */
    private fun billingAddressModelMapper(model: BillingAddressModel): BillingAddress{
        return BillingAddress(
            addressLine1 = model.addressLine1,
            addressLine2 = model.addressLine2,
            district = model.district,
            city =  model.city,
            pincode = model.pincode,
            state = model.state
        )
    }
}
