package com.sybelix.listing.business.data.network.receivedrfq.detail

import com.sybelix.listing.business.domain.model.rfq.receivedrfq.DetailData
import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.NetworkDetailData
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.sentRfqCancelled.SentRfqCancelledNetworkResponse
import kotlinx.coroutines.flow.flow
import app.listing.mapper.ListingMapper
import app.mapper3.EntityMapper
import rfq.SentRfqCancelledDomainEntity
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * Each method returns a cold flow, so the network call runs afresh for every collector and never
 * before collection.
 */
class ReceivedRfqDetailDataSourceImpl(
    private val networkApi: NetworkCallback,
    private val detailMapper: EntityMapper<NetworkDetailData, DetailData>,
    private val rejectMapper: EntityMapper<SentRfqCancelledNetworkResponse, SentRfqCancelledDomainEntity>,
    private val errorHandler: ListingMapper,

    ): ReceivedRfqDetailDataSource {
    override fun getReceivedRfqDetail(
        token: String,
        id: String,
        businessId: String
    ) = flow {
        // Loading and error states are re-emitted unchanged, so the caller sees the network flow's
        // sequence one for one; only the success payload is converted.
        networkApi.getReceivedRfqDetail(token, id, businessId).collect {
            // Exhaustive over ErrorState, LoadingState and SuccessState; a new state type would
            // fail to compile here rather than be dropped silently.
            when(it){
                is ErrorState -> emit(ErrorState(it.exception))
                is LoadingState -> emit(LoadingState(it.isLoading))
                is SuccessState<*> -> emit(
                    SuccessState(
                        detailMapper.mapToDomainModel(it.data.data)
                    )

                )
            }

        }
    }

    override fun rejectRfq(
        accessToken: String,
        quoteId: String,
        businessId: String
    ) = flow {
        // Unlike the detail call, the whole response is handed to rejectMapper, not a nested data
        // field.
        networkApi.rejectRfq(accessToken, quoteId, businessId).collect {
            when(it){
                is ErrorState -> emit(ErrorState(it.exception))
                is LoadingState -> emit(LoadingState(it.isLoading))
                is SuccessState<*> -> emit(
                    SuccessState(
                        rejectMapper.mapToDomainModel(it.data)
                    )

                )
            }

        }
    }

    override fun getMyListingsForBuyLead(
        accessToken: String,
        businessId: String,
        buyleadId: String
    ) = flow {
        // The mapper named errorHandler converts the listing payload; it is used only for this
        // success mapping, never for ErrorState.
        networkApi.getMyListingsForBuyLead(accessToken, businessId, buyleadId).collect {
            when(it){
                is ErrorState -> emit(ErrorState(it.exception))
                is LoadingState -> emit(LoadingState(it.isLoading))
                is SuccessState<*> -> emit(
                    SuccessState(
                        errorHandler.mapToDomainModel(it.data)
                    )

                )
            }

        }
    }

}
