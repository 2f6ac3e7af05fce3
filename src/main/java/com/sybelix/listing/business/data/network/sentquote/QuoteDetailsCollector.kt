/*
 * Maps quote-details network responses into QuoteDetailData for a downstream collector. Errors and
 * loading states are re-wrapped with their exception or flag, and each success is converted by
 * toQuoteDetailsResponse from the data source's cart mapper.
 */
package com.sybelix.listing.business.data.network.sentquote

import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import app.quote.model.QuoteDetailData
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class QuoteDetailsCollector(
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
                with(dataSource.cartMapper) {
                    // With the cart mapper as receiver, toQuoteDetailsResponse resolves against
                    // it, and the result is wrapped in a new SuccessState.
                    downstream.emit(SuccessState(toQuoteDetailsResponse(value.data!!)))
                }

            }
        }
    }
}
