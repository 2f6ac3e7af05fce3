/*
 * Adapts quote and cart calls on NetworkCallback into FlowResponse streams for callers. Each
 * public method returns a cold flow that, once collected, gets a NetworkResponse flow from the
 * data source and re-emits each value in turn: Loading becomes Loading, Failure becomes Error with
 * the same error, and Success becomes a result built from the response body. Paged results keep
 * navText and pagingModel as returned and convert every item. Sent and cancelled items go through
 * CartMapper2, and received items are copied field by field here. Nothing is cached, so each new
 * collection calls the data source again.
 */
package com.sybelix.listing.business.data.network.sentquote

import app.quote2.AddToCartSubmit
import app.quote2.ReceivedQuoteBusinessListingDetail
import app.quote2.ReceivedQuoteDataItem
import app.quote2.SendQuoteDataItem
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * quoteMapper serves quote summaries and details, while cartMapper is used only to build the
 * add-to-cart request.
 */
class SentQuoteNetworkDataSourceImpl
constructor(
    private val networkDataSource: NetworkCallback,
    private val quoteMapper: com.sybelix.listing.business.data.network.mapper.CartMapper2,
    private val cartMapper: com.sybelix.listing.business.data.network.mapper.CartMapper,
){
    // Passes all eight arguments to the data source in the same order, with null price bounds
    // passed through unchanged.
    fun getSendQuotesPagination(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<FlowResponse<SendQuotePagingResult>> = flow {
        // This runs only when the returned flow is collected, because it sits inside the flow
        // builder, so building the flow alone calls nothing.
        val tempResult = networkDataSource.getSendQuotesPagination(
            lowestPrice, highestPrice, token, businessId, searchValue, catalogId, filterByStatus, sortBy
        )

        // Emits one FlowResponse per upstream value, so an upstream Loading followed by Success
        // reaches the collector as Loading followed by Success.
        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading<SendQuotePagingResult>())
                }

                is NetworkResponse.Success -> {
                    // Each item is mapped in order, and an empty item list gives an empty result
                    // list with the paging fields still set.
                    emit(FlowResponse.Success<SendQuotePagingResult>(
                        SendQuotePagingResult(
                            navText = it.data.navText,
                            pagingModel = it.data.pagingModel,
                            data = it.data.data.map { data -> mapQuoteSummary(data)}

                        )))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error<SendQuotePagingResult>(it.error))
                }
            }
        }


    }

    // A success carries only the response message. If that message is null, the !! throws out of
    // the collect block instead of emitting an Error.
    fun rejectQuote(token: String, id: String, status: String): Flow<FlowResponse<RejectQuoteResult>> = flow {
        val tempResult = networkDataSource.rejectQuote( token, id, status)

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading())
                }

                is NetworkResponse.Success -> {
                    emit(FlowResponse.Success(

                        RejectQuoteResult(
                            message = it.data.message!!
                        )
                    ))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error(it.error))
                }
            }
        }


    }

    // Same arguments and paging shape as the sent-quote list, but items are converted by
    // mapReceivedQuote instead of the mapper.
    fun receivedQuotePagination(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<FlowResponse<ReceivedQuotePagingResult>> = flow {
        val tempResult = networkDataSource.receivedQuotesPagination(
            lowestPrice, highestPrice, token, businessId, searchValue, catalogId, filterByStatus, sortBy
        )

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading())
                }

                is NetworkResponse.Success -> {
                    emit(FlowResponse.Success(

                        ReceivedQuotePagingResult(
                            navText = it.data.navText,
                            pagingModel = it.data.pagingModel,
                            data = it.data.data.map { data -> mapReceivedQuote(data)}

                        )))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error(it.error))
                }
            }
        }


    }

    // A success needs both message and quote to be non-null, because either null value throws
    // rather than emitting. The quote body is converted by quoteMapper.toQuoteDetails.
    fun quoteDetails(token: String, id: String, businessId: String): Flow<FlowResponse<QuoteDetailsResult>> = flow {
        val tempResult = networkDataSource.quoteDetails( token, id, businessId)

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading<QuoteDetailsResult>())
                }

                is NetworkResponse.Success -> {
                    emit(FlowResponse.Success<QuoteDetailsResult>(
                        QuoteDetailsResult(
                            message = it.data.message!!,
                           quote = quoteMapper.toQuoteDetails(it.data.quote!!)
                        )))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error<QuoteDetailsResult>(it.error))
                }
            }
        }
    }

    // Same result building as quoteDetails, but it reads from the data source's cancelled-quote
    // detail call.
    fun cancelledQuoteDetails(token: String, id: String, businessId: String): Flow<FlowResponse<QuoteDetailsResult>> = flow {
        val tempResult = networkDataSource.cancelledQuoteDetails( token, id, businessId)

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading<QuoteDetailsResult>())
                }

                is NetworkResponse.Success -> {
                    emit(FlowResponse.Success<QuoteDetailsResult>(
                        QuoteDetailsResult(
                            message = it.data.message!!,
                            quote = quoteMapper.toQuoteDetails(it.data.quote!!)
                        )))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error<QuoteDetailsResult>(it.error))
                }
            }
        }
    }

    // Takes no filter or sort values, and it reuses SendQuotePagingResult and mapQuoteSummary for
    // the cancelled list.
    fun cancelledQuote(token: String,businessId:String,  ): Flow<FlowResponse<SendQuotePagingResult>> = flow {
        val tempResult = networkDataSource.getCancelledQuoteListPagination(token, businessId)

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading<SendQuotePagingResult>())
                }

                is NetworkResponse.Success -> {
                    emit(FlowResponse.Success(

                        SendQuotePagingResult(
                            navText = it.data.navText,
                            pagingModel = it.data.pagingModel,
                            data = it.data.data.map { data -> mapQuoteSummary(data)}

                        )))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error(it.error))
                }
            }
        }
    }

    // Matches the sent-quote list except that there is no status filter, and the seven arguments
    // are passed to the data source in this order.
    fun cancelledQuoteFilter(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        sortBy: String,
        ): Flow<FlowResponse<SendQuotePagingResult>> = flow {
        val tempResult = networkDataSource.getCancelledQuoteFilterPagination(
            lowestPrice, highestPrice, token, businessId, searchValue, catalogId, sortBy)

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading())
                }

                is NetworkResponse.Success -> {
                    emit(FlowResponse.Success(

                        SendQuotePagingResult(
                            navText = it.data.navText,
                            pagingModel = it.data.pagingModel,
                            data = it.data.data.map { data -> mapQuoteSummary(data)}

                        )))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error(it.error))
                }
            }
        }


    }

    // The request is converted inside the flow, so a mapping exception surfaces only when the flow
    // is collected.
    fun addToCart(token: String, addToCartRequest: AddToCartSubmit): Flow<FlowResponse<*>> = flow {

        val addToCartRequestDto = cartMapper.toAddToCartDto(addToCartRequest)

        val tempResult = networkDataSource.addToCart(token, addToCartRequestDto)

        tempResult.collect {
            when (it) {
                is NetworkResponse.Loading -> {
                    emit(FlowResponse.Loading())
                }

                is NetworkResponse.Success -> {
                    // The success body is passed on unmapped, which is why the return type is
                    // star-projected.
                    emit(FlowResponse.Success(it.data))
                }

                is NetworkResponse.Failure -> {
                    emit(FlowResponse.Error(it.error))
                }
            }
        }


    }


    // Kept private so that the three list methods share one conversion path for summary items.
    private fun mapQuoteSummary (data: com.sybelix.listing.datasource.network.models.quotes.Data1) : SendQuoteDataItem{
        return quoteMapper.toQuoteSummary(data)
    }

    // Each field is converted with toString, which in Kotlin turns a null value into the text
    // "null". A null deliveryTime therefore ends up as the string "null", not as an empty or
    // missing value.
    private fun mapReceivedQuote (data: com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelData) : ReceivedQuoteDataItem{
        return  ReceivedQuoteDataItem(
            unitOfMeasurement = data.unitOfMeasurement.toString(),
            createdAt = data.createdAt.toString(),
            quantity = data.quantity.toString(),
            deliveryTime = data.deliveryTime.toString(),
            businessName = data.businessName.toString(),
            Id =  data.Id.toString(),
            quoteUniqeId = data.quoteUniqeId,
            businesslistingDetail = ReceivedQuoteBusinessListingDetail(
                name = data.businesslistingDetail!!.name.toString(),
                listingLocation = data.businesslistingDetail.listingLocation.toString(),
                Id = data.businesslistingDetail.Id.toString()
            ),
            quotedPrice = data.quotedPrice.toString(),
            status = data.status.toString()
        )
    }
}
