package com.project.sybelix.business.data.network.topup

import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper
import com.project.sybelix.datasource.network.mappers.TopupListMapper
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Maps service responses into domain models through the injected mappers; the invoice request is
 * also mapped before it is sent.
 */
class TopupNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    private val topupListMapper: TopupListMapper,
    private val topUpNetworkMapper: TopUpNetworkMapper,
    private val topupInvoiceRequestMapper: TopupInvoiceRequestMapper,
    private val topupInvoiceNetworkMapper: TopupInvoiceNetworkMapper
) : TopupNetworkDataSource {
    /**
     * Message is always the success constant, whatever the server sent, so callers must judge
     * success from the data alone.
     */
    override suspend fun getAllTopupPlans(token: String): Flow<Response<TopupList?>?> =
        flow {
            agriRetrofitService.getAllTopupPlans(
                token
            ).collect { dataStateResponse ->
                emit(
                    DataState.data(

                        response = Response(
                            data = (dataStateResponse?.data?.mapAll(topupListMapper::mapFromEntity)),
                            message = ErrorHandling.SUCCESS,
                            responseType = ResponseType.Toast
                        ),

                        stateEvent = null
                    )
                )

            }
        }

    /**
     * Maps each item inside the paged wrapper while keeping the paging fields; a null data field
     * yields null instead of an empty page.
     */
    override suspend fun getAllTopupPlansApp(
        token: String,
        businessId: String
    ): Flow<Response<APIPagingData<TopupData?>?>?> =
        flow {
            agriRetrofitService.getAllTopupPlansApp(
                token,
                businessId
            ).collect { dataStateResponse ->
                emit(
                    DataState.data(
                        response = Response(
                            data = dataStateResponse?.data?.mapPagingData { topupData ->
                                topupListMapper.mapFromEntity(topupData)
                            },
                            message = ErrorHandling.SUCCESS,
                            responseType = ResponseType.Toast
                        )
                        ,
                        stateEvent = null
                    )
                )
            }
        }








    /**
     * The domain request model is turned into the network form before the call, so new request
     * fields need a mapper change too.
     */
    override suspend fun getTopupInvoice(
        token: String,
        request: TopupInvoiceRequestModel
    ): Flow<Response<InvoiceResponse?>?> = flow {
        agriRetrofitService.getTopupInvoice(
            token,
            topupInvoiceRequestMapper.mapToEntity(request)
        ).collect { dataStateResponse ->
            emit(
                DataState.data(

                     response = Response(
                    data = (dataStateResponse?.data?.mapAll(topupInvoiceNetworkMapper::mapFromEntity)),
                    message = ErrorHandling.SUCCESS,
                     responseType =  ResponseType.Toast
                ),

                stateEvent = null
            )
        )

        }
    }

    /**
     * The request is sent unmapped, unlike the invoice call; the result holds the checkout address
     * to open for payment.
     */
    override suspend fun makeTopUp(
        token: String,request: TopupNetworkRequest
    ): Flow<Response<TopUpCheckoutUrl?>?> =
        flow {
            agriRetrofitService.makeTopUp(
                token,request
            ).collect { dataStateResponse ->
                emit(
                    DataState.data(

                        response = Response(
            data = (dataStateResponse?.data?.mapAll(topUpNetworkMapper::mapFromEntity)),
            message = ErrorHandling.SUCCESS,
                         responseType =  ResponseType.Toast
        ),
                        stateEvent = null
                    )
                )

            }
        }





}
