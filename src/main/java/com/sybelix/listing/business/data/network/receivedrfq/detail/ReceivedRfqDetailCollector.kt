/*
 * Sits between the received-RFQ detail request and the flow a caller collects, rewrapping each
 * state the request emits and passing it on. Loading and error states keep their flag and
 * exception. A success is flattened from the network response into DetailData, with its listing
 * and RFQ parts rebuilt field by field.
 */
package com.sybelix.listing.business.data.network.receivedrfq.detail

import app.mapper.EntityMapper
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BuyerDetailsModel
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.DetailData
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.RfqDetails
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqDetailNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Re-emits the received RFQ detail states; a success becomes the DetailData the detail screen reads.
 * The reply carries no "quote already sent" flag on the listing, so it takes quoteSentStatus.
 */
class ReceivedRfqDetailCollector(
    private val collector: FlowCollector<Resource<Any>>,
    private val dataSource: ReceivedRfqDetailDataSourceImpl
) : FlowCollector<Resource<ReceivedRfqDetailNetworkResponse>> {
    /**
     * Each emit forwards exactly one state, so the outer flow sees the same count and order of
     * states as the request.
     */
    override suspend fun emit(value: Resource<ReceivedRfqDetailNetworkResponse>) =
        when (value) {
            is ErrorState -> collector.emit(ErrorState(value.exception))
            is LoadingState -> collector.emit(LoadingState(value.isLoading))
            is SuccessState -> {
                // The payload sits one level down, at data.data, and businessListingDetails and
                // rfqDetails are read from it without null checks.
                val data = value.data.data
                val listing = data.businessListingDetails
                val rfq = data.rfqDetails
                // quoteSentStatus is used twice: the listing copy turns null into false, while
                // DetailData keeps it as given, null included. buyerDetails stays null when
                // absent, and each additional detail is mapped in its original order.
                collector.emit(SuccessState(DetailData(
                    businessId = data.businessId,
                    bussinessListingId = data.bussinessListingId,
                    catalogId = data.catalogId,
                    businessListingDetails = BusinessListingDetails(listing._id, listing.listingPrice, listing.minimumOrder,
                        listing.productName, listing.address, data.quoteSentStatus ?: false),
                    rfqDetails = RfqDetails(rfq.iD, rfq.RFQUniqueId, rfq.createdBusinessId, rfq.name, rfq.expectedPrice,
                        rfq.requiredQuantity, rfq.status, rfq.negotiatingFlag, rfq.createdAt,
                        rfq.additionalDetails.map { EntityMapper.toViewDetailsModel(it) }, rfq.deliveryTime, rfq.price, rfq.quantity, rfq.unit),
                    deliveryAddress = data.deliveryAddress,
                    quoteId = data.quoteId,
                    buyerDetails = data.buyerDetails?.let { BuyerDetailsModel(it.businessName, it.email, it.mobile) },
                    quoteSentStatus = data.quoteSentStatus
                )))
            }
        }
}
