/*
 * Wraps a sent-quote data source so callers get quote details, cancellation, rejection and cart
 * results as flows of State values. Each method builds a cold flow that collects the matching data
 * source flow and re-emits every item unchanged, so no request runs until a caller collects it.
 */
package com.sybelix.listing.business.repository

import app.quote2.AddToCartSubmit
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QuoteDetailsRepository(private val api: SentQuoteDataSource)  {

    suspend fun quoteDetails(token: String,id: String,businessId: String): Flow<State<QuoteDetailsResponse>> = flow {
        api.quoteDetails(token,id,businessId).collect {
            emit(it)
        }
    }

    suspend fun cancelledQuoteDetails(token: String,id: String,businessId: String): Flow<State<CancelledQuoteResponse>> = flow {
        api.cancelledQuoteDetails(token,id,businessId).collect {
            emit(it)
        }
    }
    suspend fun rejectQuote(
        token: String,
        id: String, status: String
    ): Flow<State<CancelledQuoteResponse>> =flow {
        api.rejectQuote(token, id, status).collect {
            emit(it)
        }
    }

    suspend fun addToCart(token:String, addToCartRequest: AddToCartSubmit):Flow<State<AddToCartResponse?>> = flow{
            api.addToCart(token,addToCartRequest).collect{
                emit(it)
            }
    }




    /**
     * Collecting this sends the request through the data source's addToCart call and re-emits each
     * resulting state.
     */
    suspend fun cartList(token:String, addToCartRequest: AddToCartSubmit):Flow<State<CartResponse?>> = flow{
        api.addToCart(token,addToCartRequest).collect{
            emit(it)
        }
    }

}
