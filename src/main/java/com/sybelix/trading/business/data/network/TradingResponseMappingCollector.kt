/*
 * Adapts one upstream flow for the trading data layer: each value it receives is cast according to
 * the fixed transformKind, turned into a domain model using mapper objects held by
 * TradingNetworkDataSourceImpl, and emitted to the wrapped downstream collector. Kinds 0 and 1
 * carry PagingData, whose items are mapped lazily. All other kinds carry Resource values; only
 * their Success payloads are converted, while Error and LoadingState are rebuilt with the same
 * exception or isLoading flag. Because transformKind is fixed at construction, each instance
 * serves exactly one stream type, and the integer is checked twice: once in emit and again inside
 * the chosen helper.
 */
package com.sybelix.trading.business.data.network

import androidx.paging.PagingData
import androidx.paging.map

import app.payment.Data as CreditEmdInvoice
import app.payment.CreditEmdInvoiceResponse
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

import com.sybelix.common.datasource.network.models.commodities.CommoditiesNetworkResponse
import com.sybelix.common.datasource.network.models.invoice.InvoiceNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.Data
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeStatusPaymentResponse
import com.sybelix.trading.datasource.network.models.commodityVariant.CommodityVariantListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketFilter.district.DistrictListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketFilter.market.MarketListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketFilter.state.StateListNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.buy.TradeStatusPaymentRequestNetworkResponse

import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the network responses emitted upstream to domain models and passes them on to [collector].
 * [transformKind] selects which response type is expected and how it is mapped.
 */
class TradingResponseMappingCollector(
    private val collector: FlowCollector<Any?>,
    private val mappers: TradingNetworkDataSourceImpl,
    private val transformKind: Int
) : FlowCollector<Any?> {

    /**
     * Called by the upstream flow once per value, and it suspends until the downstream emit
     * returns, so no value is buffered or reordered here. The generic casts below are unchecked
     * because of type erasure. A value of the wrong kind therefore fails only later, when a
     * payload or paging item is cast inside a helper.
     */
    override suspend fun emit(value: Any?) {
        // Only 0 to 8 are matched explicitly, so any other value, such as 9 or -1, takes the
        // image-upload path.
        when (transformKind) {
            // Market buy bid list
            0 -> mapPagingData(value as PagingData<Any>)

            // Market sell offer list
            1 -> mapPagingData(value as PagingData<Any>)

            // Invoice
            2 -> mapResult(value as Resource<InvoiceNetworkResponse>)

            // Commodities
            3 -> mapResult(value as Resource<CommoditiesNetworkResponse>)

            // Commodity variant list
            4 -> mapResult(value as Resource<CommodityVariantListNetworkResponse>)

            // District list
            5 -> mapResult(value as Resource<DistrictListNetworkResponse>)

            // State list
            7 -> mapResult(value as Resource<StateListNetworkResponse>)

            // Trade status payment
            8 -> mapResult(value as Resource<TradeStatusPaymentRequestNetworkResponse>)

            // Market list
            6 -> mapResult(value as Resource<MarketListNetworkResponse>)

            // Image upload
            else -> mapResult(value as Resource<ImageUploadResponse>)
        }
    }

    // ===================== PAGING =====================

    private suspend fun mapPagingData(input: PagingData<Any>) {
        // Only kinds 0 and 1 reach this helper, and kind 1 takes the else branch. Its lambda
        // applies !! to the sell-offer transform, so a null result for any item throws while that
        // page is being read.
        when (transformKind) {
            // PagingData.map is lazy: the lambda runs for each item as pages are loaded and
            // collected downstream, not during this emit. Any cast or mapping failure therefore
            // appears during paging collection rather than here.
            0 -> collector.emit(
                input.map { dto -> mappers.marketTorneToTransform(dto as TorneToListNetworkData) }
            )

            else -> collector.emit(
                input.map { dto -> mappers.marketSellOfferTransform(dto as SellOfferListNetworkData)!! }
            )
        }
    }

    // ===================== RESULT =====================

    private suspend fun mapResult(input: Resource<*>) {
        // Every branch has the same three-way shape, and only the Success case differs. Error
        // keeps just the exception and LoadingState keeps just isLoading, so a change to either of
        // those rules must be repeated in all seven branches.
        when (transformKind) {
            // Invoice results are copied field by field into the payment module's invoice model
            // instead of going through a mapper object.
            2 -> when (input) {
                is Success<*> -> {
                    // input is a star-projected Resource, so its data must be cast back to the
                    // network type before any field can be read.
                    val response = input.data as InvoiceNetworkResponse
                    // Only the inner data is carried over, and the top-level fields of the network
                    // response are dropped. Two names differ between the models: id is written to
                    // _id, and v is written to __v.
                    val mapped = CreditEmdInvoiceResponse(
                        data = CreditEmdInvoice(
                            _id = response.data.id,
                            cartItems = response.data.cartItems,
                            businessId = response.data.businessId,
                            createdAt = response.data.createdAt,
                            createdBy = response.data.createdBy,
                            invoiceDate = response.data.invoiceDate,
                            invoiceNumber = response.data.invoiceNumber,
                            invoiceStatus = response.data.invoiceStatus,
                            invoiceType = response.data.invoiceType,
                            paymentStatus = response.data.paymentStatus,
                            totalAmount = response.data.totalAmount,
                            tradeExecutionId = response.data.tradeExecutionId,
                            updatedAt = response.data.updatedAt,
                            __v = response.data.v
                        )
                    )
                    // The downstream collector receives a new Success that holds the payment-model
                    // response, not the network one.
                    collector.emit(Success(data = mapped))
                }

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            // Only the inner data of the commodities response is passed to
            // commonMappers.toCommoditiesModel, so any other fields on the response are not
            // forwarded.
            3 -> when (input) {
                is Success<*> ->
                    collector.emit(
                        Success(
                            data = mappers.commonMappers.toCommoditiesModel((input.data as CommoditiesNetworkResponse).data)
                        )
                    )

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            // The variant list's inner data goes through mappers.mediaClient.mapList, and the
            // result is wrapped in a new Success.
            4 -> when (input) {
                is Success<*> ->
                    collector.emit(
                        Success(
                            data = mappers.mediaClient.mapList((input.data as CommodityVariantListNetworkResponse).data)
                        )
                    )

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            // The district list uses mappers.paymentMapper.mapEntityList. The state list in kind 7
            // calls a method with the same name, but on mappers.errorMapper.
            5 -> when (input) {
                is Success<*> ->
                    collector.emit(
                        Success(
                            data = mappers.paymentMapper.mapEntityList((input.data as DistrictListNetworkResponse).data)
                        )
                    )

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            // Kind 6 sits after 7 and 8 in emit, but it is matched here by value, so that order
            // has no effect. Its inner data goes through mappers.downloadClient.mapList.
            6 -> when (input) {
                is Success<*> ->
                    collector.emit(
                        Success(
                            data = mappers.downloadClient.mapList((input.data as MarketListNetworkResponse).data)
                        )
                    )

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            // The state list's inner data is mapped by mappers.errorMapper.mapEntityList and
            // wrapped in Success.
            7 -> when (input) {
                is Success<*> ->
                    collector.emit(
                        Success(
                            data = mappers.errorMapper.mapEntityList((input.data as StateListNetworkResponse).data)
                        )
                    )

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            // Unlike the invoice branch, this mapping keeps the envelope's status, message and
            // statusCode next to the copied data.
            8 -> when (input) {
                is Success<*> -> {
                    // response.data is nullable here; a Success with no data is passed on as an
                    // Error resource before any field is copied.
                    val response = input.data as TradeStatusPaymentRequestNetworkResponse
                    if (response.data == null) {
                        // The downstream collector sees an Error carrying an IllegalStateException
                        // with a fixed message, never a Success with a null payload.
                        collector.emit(Error(exception = IllegalStateException("Trade status payment response has no data")))
                        // The return leaves mapResult itself, so nothing else is emitted for this
                        // value and the copy below runs only when data is present.
                        return
                    }
                    // The copy runs only after the null check above, so the !! on the first field
                    // read cannot throw here. Fields keep their names in the domain Data,
                    // including _id and __v.
                    val mapped = TradeStatusPaymentResponse(
                        status = response.status,
                        message = response.message,
                        statusCode = response.statusCode,
                        data = Data(
                            tradeExecutionId = response.data!!.tradeExecutionId,
                            emdReferenceOrStockReceiptNumber = response.data.emdReferenceOrStockReceiptNumber,
                            toBankAccountId = response.data.toBankAccountId,
                            transactionAmount = response.data.transactionAmount,
                            toTradeLeadWallet = response.data.toTradeLeadWallet,
                            toBusinessWallet = response.data.toBusinessWallet,
                            businessId = response.data.businessId,
                            transactionStatus = response.data.transactionStatus,
                            transactionType = response.data.transactionType,
                            transactionObjective = response.data.transactionObjective,
                            invoiceId = response.data.invoiceId,
                            enableEntity = response.data.enableEntity,
                            paymentFrom = response.data.paymentFrom,
                            amountToPay = response.data.amountToPay,
                            createdBy = response.data.createdBy,
                            _id = response.data._id,
                            createdAt = response.data.createdAt,
                            updatedAt = response.data.updatedAt,
                            __v = response.data.__v
                        )
                    )
                    // The emitted payload is the domain TradeStatusPaymentResponse, which holds
                    // the copied envelope fields and data.
                    collector.emit(Success(data = mapped))
                }

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }

            else -> when (input) {
                is Success<*> ->
                    collector.emit(
                        Success(
                            data = mappers.cacheProvider.toUploadedImage(input.data as ImageUploadResponse)
                        )
                    )

                is Error ->
                    collector.emit(Error(exception = input.exception))

                is LoadingState ->
                    collector.emit(LoadingState(isLoading = input.isLoading))
            }
        }
    }

}
