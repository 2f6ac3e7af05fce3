/*
 * Turns a stream of network resources for one seller trade into a stream of domain resources by
 * acting as the upstream collector and forwarding each value to a downstream collector. Error and
 * loading values are rewrapped with their payload, and null values are dropped. A success is
 * rebuilt field by field: scalar fields are copied, and shipments, buyer details and seller
 * details become nested domain objects. The result is then wrapped with the response envelope's
 * message, status and status code. Downstream order follows upstream order, because each emit
 * suspends until the downstream collector returns.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.datasource.network.models.myTrades.sell.SellerTradeDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes seller trade detail resources on to [collector], turning a successful
 * network response into its domain model.
 */
class SellerTradeDetailsFlowMapper(
    private val collector: FlowCollector<Resource<SellerTradeDetailsDataDomain>?>,
    private val mapperHolder: TradingNetworkBuyerTradeRequestDataSourceImpl
) : FlowCollector<Resource<SellerTradeDetailsNetworkResponse>?> {

    /**
     * Each upstream value leads to at most one downstream emit: exactly one for Error,
     * LoadingState and Success, and none for null. If any mapping step below throws, nothing is
     * emitted and the exception propagates out of emit to the upstream flow.
     */
    override suspend fun emit(value: Resource<SellerTradeDetailsNetworkResponse>?) {
        when (value) {
            is Error -> {
                // A fresh wrapper is built instead of re-emitting value, so the downstream
                // collector gets a resource of its own declared type; only the exception is
                // carried across.
                collector.emit(Error(value.exception))
            }
            is LoadingState -> {
                // The loading flag is copied into a new wrapper for the same reason as the error
                // case.
                collector.emit(LoadingState(value.isLoading))
            }
            // Null values emit nothing, so this mapper never sends null downstream, even though
            // the downstream type allows it.
            null -> Unit
            is Success -> {
                // value.data is the whole response envelope; its nested data holds the trade
                // fields, and message, status and statusCode are read from the envelope only when
                // wrapping at the end.
                val orderDetails = value.data

                // run makes the nested data object the receiver, so unqualified names such as
                // commodityName, shipments, status and statusColor resolve against it. The status
                // passed to the inner domain object is therefore separate from
                // orderDetails.status, which goes to the envelope.
                val sellerTradeDetailsData = orderDetails.data.run {
                    // These scalar fields pass through unchanged, with no default substituted,
                    // unlike the packaging and buyer QC fields further down.
                    val proCommodityName = commodityName
                    val proVariantName = variantName
                    val proSellerName = sellerName
                    val proBuyerName = buyerName
                    val proPricePerUnit = pricePerUnit
                    val proFullPaymentDate = fullPaymentDate
                    val proCommodityPrice = commodityPrice
                    val proPaymentStatus = paymentStatus
                    val proTradeQuantity = tradeQuantity
                    val proTradeQuantityUnit = tradeQuantityUnit
                    val proCreatedAt = createdAt
                    val proTradeId = tradeId
                    val proPaymentExpectedDate = paymentExpectedDate
                    // Shipments map one to one and keep their order. An ExpectedDelivery, EWayBill
                    // and Invoice object is built for every shipment even when the nested network
                    // object is missing; for example, a shipment with no eWayBill gets
                    // EWayBill(null, null), not a null EWayBill.
                    val proShipments = shipments.map {
                        val proExpectedDelivery =
                            SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery(
                                it.expectedDelivery?.expectedDeliveryInfo,
                                it.expectedDelivery?.status
                            )
                        val proEWayBill =
                            SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.EWayBill(
                                it.eWayBill?.image,
                                it.eWayBill?.isVerified
                            )
                        val proInvoice =
                            SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.Invoice(
                                it.invoice?.image,
                                it.invoice?.isVerified
                            )
                        // Quantity, identifiers, status, both unlock flags and the reject message
                        // are copied as they are.
                        SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment(
                            eWayBill = proEWayBill,
                            expectedDelivery = proExpectedDelivery,
                            invoice = proInvoice,
                            quantity = it.quantity,
                            shipmentId = it.shipmentId,
                            shipmentNumber = it.shipmentNumber,
                            shipmentStatus = it.shipmentStatus,
                            unit = it.unit,
                            unlockFlag = it.unlockFlag,
                            invoiceUnlockFlag = it.invoiceUnlockFlag,
                            rejectMessage = it.rejectMessage
                        )
                    }

                    val proUniqueId = uniqueId

                    // The billing and delivery addresses each become a Location even when absent,
                    // with all fields null in that case. Location arguments are positional, so
                    // their order must match its constructor; every address in this method uses
                    // the same order. The bank account is built with the buyer-side
                    // BuyerTradeDetailedResponse model.
                    val proBuyerDetails =
                        SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails(
                            Location(
                                buyerDetails.billingAddress?.addressLine1,
                                buyerDetails.billingAddress?.district,
                                buyerDetails.billingAddress?.addressLine2,
                                buyerDetails.billingAddress?.area,
                                buyerDetails.billingAddress?.city,
                                buyerDetails.billingAddress?.landmark,
                                buyerDetails.billingAddress?.pincode,
                                buyerDetails.billingAddress?.state,
                                buyerDetails.billingAddress?.id
                            ),
                            Location(
                                buyerDetails.deliveryAddress?.addressLine1,
                                buyerDetails.deliveryAddress?.district,
                                buyerDetails.deliveryAddress?.addressLine2,
                                buyerDetails.deliveryAddress?.area,
                                buyerDetails.deliveryAddress?.city,
                                buyerDetails.deliveryAddress?.landmark,
                                buyerDetails.deliveryAddress?.pincode,
                                buyerDetails.deliveryAddress?.state,
                                buyerDetails.deliveryAddress?.id
                            ),
                            BuyerTradeDetailedResponse.Data.BuyerDetails.BuyerAccount(
                                buyerDetails.buyerAccount?._id,
                                buyerDetails.buyerAccount?.accountHolderName,
                                buyerDetails.buyerAccount?.bankName,
                                buyerDetails.buyerAccount?.branch,
                                buyerDetails.buyerAccount?.accountNumber,
                                buyerDetails.buyerAccount?.ifsc,
                                buyerDetails.buyerAccount?.location
                            ),
                            buyerDetails.nearBymarketBuyer,
                            buyerDetails.qcDetailsBuyer?.map {
                                // Null entries in the buyer QC list become objects with
                                // empty-string fields. An absent list maps to an empty one.
                                SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer(
                                    it?.baseValue ?: "",
                                    it?.masterId ?: "",
                                    it?.name ?: "",
                                    it?.qcParamType ?: "",
                                    it?.rejectionValue ?: ""
                                )
                            } ?: emptyList()
                        )
                    // Missing packaging, or any missing packaging field, falls back to an empty
                    // string or 0. For example, a null packaging gives PackagingType("", 0, "",
                    // ""). The commodity pictures, evidence of goods and nearby-market values pass
                    // through unchanged.
                    val proSellerDetails =
                        SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails(
                            Location(
                                sellerDetails.commodityLocation?.addressLine1,
                                sellerDetails.commodityLocation?.district,
                                sellerDetails.commodityLocation?.addressLine2,
                                sellerDetails.commodityLocation?.area,
                                sellerDetails.commodityLocation?.city,
                                sellerDetails.commodityLocation?.landmark,
                                sellerDetails.commodityLocation?.pincode,
                                sellerDetails.commodityLocation?.state,
                                sellerDetails.commodityLocation?.id
                            ),
                            sellerDetails.commodityPictures,
                            sellerDetails.evidenceOfGood,
                            sellerDetails.nearBymarketSeller,
                            PackagingType(
                                sellerDetails.packaging?.packagingType ?: "",
                                sellerDetails.packaging?.size ?: 0,
                                sellerDetails.packaging?.unit ?: "",
                                sellerDetails.packaging?.weightType ?: ""
                            ),
                            SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller(
                                sellerDetails.qcDetailsSeller?.qcParams?.map {
                                    // Unlike the buyer QC list, an absent seller qcParams list
                                    // stays null rather than becoming empty. A null entry becomes
                                    // a QcParam whose fields are all null, not empty strings.
                                    QcParam(
                                        it?.baseValue,
                                        it?.masterId,
                                        it?.name,
                                        it?.qcParamType,
                                        it?.rejectionValue
                                    )
                                },
                                sellerDetails.qcDetailsSeller?.qcertificate
                            )
                        )
                    // The remaining scalar fields are copied unchanged, like the earlier ones.
                    val proShippingCity = shippingCity
                    val proCommodityCity = commodityCity
                    val proHelpLineNumber = helpLineNumber

                    // Named arguments keep this mapping independent of the constructor's parameter
                    // order.
                    val sellerTradeDetailsDataDomain = SellerTradeDetailsDataDomain.SellerTradeDetailsData(
                        buyerDetails = proBuyerDetails,
                        buyerName = proBuyerName,
                        commodityCity = proCommodityCity,
                        commodityName = proCommodityName,
                        commodityPrice = proCommodityPrice,
                        createdAt = proCreatedAt,
                        fullPaymentDate = proFullPaymentDate,
                        paymentExpectedDate = proPaymentExpectedDate,
                        helpLineNumber = proHelpLineNumber,
                        paymentStatus = proPaymentStatus,
                        pricePerUnit = proPricePerUnit,
                        sellerDetails = proSellerDetails,
                        sellerName = proSellerName,
                        shipments = proShipments,
                        shippingCity = proShippingCity,
                        tradeId = proTradeId,
                        tradeQuantity = proTradeQuantity,
                        tradeQuantityUnit = proTradeQuantityUnit,
                        uniqueId = proUniqueId,
                        variantName = proVariantName,
                        status = status,
                        statusColor = statusColor
                    )

                    // As the last expression of run, this object becomes the value assigned to
                    // sellerTradeDetailsData.
                    sellerTradeDetailsDataDomain
                }
                // The inner data is wrapped with the envelope's message, status and statusCode as
                // positional arguments and emitted once per successful value.
                collector.emit(Success(SellerTradeDetailsDataDomain(sellerTradeDetailsData, orderDetails.message, orderDetails.status, orderDetails.statusCode)))
            }
        }
    }
}
