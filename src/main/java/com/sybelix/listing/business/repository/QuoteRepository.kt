/*
 * Wraps each quote network call in a cold flow. Each method forwards its arguments to the data
 * source, collects every result that source emits, and re-emits it as a ResultExtension that
 * carries a success and a failure message. No state is kept between calls, and nothing reaches the
 * network until a caller collects the returned flow.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSource
import com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow
import app.negotiation.BuyerNegotiationSubmit
import negotiation2.SellerNegotiationSubmit
import app.quote.submit.SubmitCreateQuoteRequest

/**
 * Every method casts api to QuoteNetworkDataSourceImpl, so any other QuoteNetworkDataSource
 * implementation makes each call throw ClassCastException once its flow is collected.
 */
class QuoteRepository(private val api: QuoteNetworkDataSource) {

    /**
     * Emits one wrapped value per result from createQuote, so several upstream emissions reach the
     * caller as several values.
     */
    fun createRfq(token: String, request: SubmitCreateQuoteRequest) = flow {
        (api as QuoteNetworkDataSourceImpl).createQuote(token, request).collect { result ->
            emit(ResultExtension(result, "Successfully submit RFQ", "Failed to submit RFQ"))
        }
    }

    fun getBuyerNegotiationForm(token: String, language: String, catalogId: String, quoteId: String) = flow {
        (api as QuoteNetworkDataSourceImpl).getBuyerNegotiationForm(token, language, catalogId, quoteId).collect { result ->
            emit(ResultExtension(result, "Successfully load form", "Failed to load form"))
        }
    }

    fun getCreateQuoteForm(token: String, catalogId: String, language: String) = flow {
        (api as QuoteNetworkDataSourceImpl).getCreateQuoteForm(token, catalogId, language).collect { result ->
            emit(ResultExtension(result, "Successfully load form", "Failed to load form"))
        }
    }

    /**
     * Arguments are forwarded in declared order, and rfqId and businessId are used only by this
     * seller form.
     */
    fun getSellerNegotiationForm(
        token: String,
        language: String,
        catalogId: String,
        rfqId: String,
        quoteId: String,
        businessId: String
    ) = flow {
        (api as QuoteNetworkDataSourceImpl).getSellerNegotiationForm(token, language, catalogId, rfqId, quoteId, businessId).collect { result ->
            emit(ResultExtension(result, "Successfully load form", "Failed to load form"))
        }
    }

    /**
     * Buyer and seller submits pass identical messages, so the messages alone do not show which
     * side submitted.
     */
    fun submitBuyerNegotiationForm(token: String, request: BuyerNegotiationSubmit) = flow {
        (api as QuoteNetworkDataSourceImpl).submitBuyerNegotiationForm(token, request).collect { result ->
            emit(ResultExtension(result, "Successfully submit form", "Failed to submit form"))
        }
    }

    fun submitSellerNegotiationForm(token: String, request: SellerNegotiationSubmit) = flow {
        (api as QuoteNetworkDataSourceImpl).submitSellerNegotiationForm(token, request).collect { result ->
            emit(ResultExtension(result, "Successfully submit form", "Failed to submit form"))
        }
    }
}
