/*
 * Adapts a stream of network Resource states for the buyer negotiation form into domain states,
 * sitting between an upstream flow and the downstream collector given at construction. Error and
 * loading states are rebuilt as fresh instances carrying the same exception or flag, while a
 * success has its response body converted into a BuyerNegotiationFormModel. Quote and listing
 * details are copied field by field, and each form entry is handed to the listing mapper reached
 * through quoteMappers, so form entries are built by that shared mapper rather than inline here.
 */
package com.sybelix.listing.business.data.network.quote

import com.sybelix.listing.datasource.network.models.buyerNegotiationForm.BuyerNegotiationFormNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import negotiation.BuyerNegotiationFormModel
import negotiation.BusinessListingDetailsModel
import negotiation.DetailsModel
import negotiation.QuoteDetailsModel
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class BuyerNegotiationFormNetworkDataSource(
    private val downstream: FlowCollector<Resource<*>>,
    private val quoteMappers: QuoteNetworkDataSourceImpl,
) : FlowCollector<Resource<*>> {
    /**
     * Emits exactly one value downstream for each ErrorState, LoadingState or SuccessState
     * received, in the order received; a value of any other type produces no emission.
     */
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is ErrorState ->
                downstream.emit(ErrorState(value.exception))
            is LoadingState ->
                downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> {
                // The success payload is cast without a check, so a data object of any other type
                // makes emit throw ClassCastException back into the emitting flow instead of
                // sending a state.
                downstream.emit(
                    SuccessState(
                        (value.data as BuyerNegotiationFormNetworkResponse).let {
                            BuyerNegotiationFormModel(
                                detailsModel = DetailsModel(
                                    _id = it.data.details.id,
                                    additionalNote = it.data.details.additionalNote,
                                    businessListingDetailsModel = BusinessListingDetailsModel(
                                        address = it.data.details.businessListingDetails.address,
                                        listingPrice = it.data.details.businessListingDetails.listingPrice,
                                        minimumOrder = it.data.details.businessListingDetails.minimumOrder,
                                        productName = it.data.details.businessListingDetails.productName
                                    ),
                                    quoteDetailsModel = QuoteDetailsModel(
                                        ID = it.data.details.quoteDetails.iD,
                                        quoteUniqeId = it.data.details.quoteDetails.quoteUniqeId,
                                        createdAt = it.data.details.quoteDetails.createdAt,
                                        deliveryTime = it.data.details.quoteDetails.deliveryTime,
                                        quotedPrice = it.data.details.quoteDetails.quotedPrice,
                                        quotedQuantity = it.data.details.quoteDetails.quotedQuantity,
                                        status = it.data.details.quoteDetails.status
                                    ),
                                    rfqId = it.data.details.rfqId
                                ),
                                form = it.data.form.map {
                                    // Inside this lambda, it is the current form entry and shadows
                                    // the response it used above.
                                    quoteMappers.listingMapper.mapFormComponent(it)
                                }
                            )
                        }
                    )
                )
            }
        }
    }
}
