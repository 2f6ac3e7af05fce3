/*
 * Maps the quote-details response for a cancelled quote into QuoteDetailData for a downstream
 * collector. Errors and loading flags are re-wrapped, and successes are converted with the cart
 * mapper of the sent-quote data source.
 */
package com.sybelix.listing.business.data.network.sentquote

import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import app.quote.model.QuoteDetailData
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CancelledQuoteDetailsCollector(
    val downstream: FlowCollector<Resource<QuoteDetailData?>>,
    val dataSource: SentQuoteDataSourceImpl
) : FlowCollector<Resource<QuoteDetailsResponseModel?>> {
    override suspend fun emit(value: Resource<QuoteDetailsResponseModel?>) {
        when (value) {
            is ErrorState -> {
                downstream.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // This is the same toQuoteDetailsResponse call that QuoteDetailsCollector uses, so
                // both collectors produce the same QuoteDetailData for the same response.
                with(dataSource.cartMapper) {
                    downstream.emit(
                        SuccessState(
                            toQuoteDetailsResponse(value.data!!)
                        )
                    )
                }

            }
        }
    }
}
