/*
 * Adapts a stream of network trade-detail results into the domain results used on the buyer side.
 * An upstream flow emits into this collector, and each item is translated and handed to the
 * wrapped collector. Error and loading values are rebuilt carrying only the exception or the
 * loading flag. A Success is converted by copying the network data tree field by field into
 * BuyerTradeDetailedResponse.Data and its nested types, with the detail mapper from the data
 * source in scope. Most nullable nested objects become objects with null fields or default values,
 * so the domain tree keeps its shape when parts of the payload are missing.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import app.result2.Resource
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.datasource.network.models.myTrades.buy.BuyerTradeDetailedNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector, and each upstream item passed to emit produces at most one item
 * for it. Of mappers, only its tradeRequestDetailMapper is read here.
 */
internal class BuyerTradeDetailedFlowMapper(
    @JvmField val collector: FlowCollector<Resource<BuyerTradeDetailedResponse>>,
    @JvmField val mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
) : FlowCollector<Resource<BuyerTradeDetailedNetworkResponse>> {

    override suspend fun emit(value: Resource<BuyerTradeDetailedNetworkResponse>) {
        // The when is used as a statement, so a Resource subtype other than these three would pass
        // through with nothing emitted.
        when (value) {
            is Error -> {
                // Only the exception is carried into the new Error value; nothing else from the
                // upstream item is kept.
                collector.emit(Error(value.exception))

            }
            is LoadingState -> {
                // The loading flag is copied as is, so both the true and the false states reach
                // the collector.
                collector.emit(LoadingState(value.isLoading))
            }
            is Success -> {
                // tradeRequestDetailMapper becomes an implicit receiver for the whole mapping
                // block, while the fields below read from the network data through the nearer
                // receivers set up by run and with.
                with(mappers.tradeRequestDetailMapper) {

                    // A null data payload throws a NullPointerException here, and that exception
                    // leaves emit as a thrown error. It is not turned into Error, so the
                    // downstream collector sees the flow fail instead of receiving an error value.
                    val response =  value.data.data!!.run {
                        // Scalars such as EMD, prices, dates and ids are copied unchanged, with no
                        // conversion or defaulting, and eMD and eMDPercentage are renamed to EMD
                        // and EMDPercentage; only nested objects are rebuilt.
                        BuyerTradeDetailedResponse.Data(
                            EMD = this.eMD,
                            EMDPercentage = this.eMDPercentage,
                            buyerDetails = with(this.buyerDetails) {
                                // buyerDetails, paymentStatus and sellerDetails are read without
                                // safe calls, unlike the account, addresses, packaging and QC
                                // blocks inside them, which are each handled as possibly null.
                                BuyerTradeDetailedResponse.Data.BuyerDetails(
                                    buyerAccount = with(buyerAccount) {
                                        // A null account does not give a null buyerAccount: run
                                        // still builds BuyerAccount, so every field comes out
                                        // null, for example _id = null and bankName = null.
                                        this.run {
                                            BuyerTradeDetailedResponse.Data.BuyerDetails.BuyerAccount(
                                                _id = this?._id,
                                                accountHolderName = this?.accountHolderName,
                                                bankName = this?.bankName,
                                                branch = this?.branch,
                                                accountNumber = this?.accountNumber,
                                                ifsc = this?.ifsc,
                                                location = this?.location,
                                            )
                                        }
                                    },
                                    billingAddress = with(this.billingAddress) {
                                        // The network id goes into _id, and a missing address
                                        // yields a Location whose nine fields are all null; the
                                        // other Location blocks below follow the same pattern.
                                        Location(
                                            addressLine1 = this?.addressLine1,
                                            addressLine2 = this?.addressLine2,
                                            district = this?.district,
                                            area = this?.area,
                                            city = this?.city,
                                            landmark = this?.landmark,
                                            pincode = this?.pincode,
                                            state = this?.state,
                                            _id = this?.id
                                        )
                                    },
                                    deliveryAddress = with(this.deliveryAddress) {
                                        // Billing and delivery addresses are mapped independently,
                                        // so one can be null while the other carries data.
                                        Location(
                                            addressLine1 = this?.addressLine1,
                                            addressLine2 = this?.addressLine2,
                                            district = this?.district,
                                            area = this?.area,
                                            city = this?.city,
                                            landmark = this?.landmark,
                                            pincode = this?.pincode,
                                            state = this?.state,
                                            _id = this?.id
                                        )
                                    },
                                    isBankAccountAdded = this.isBankAccountAdded,
                                    nearBymarketBuyer = this.nearBymarketBuyer,
                                    qcDetailsBuyer = qcDetailsBuyer?.map {
                                        // A null buyer QC list stays null and an empty one stays
                                        // empty; each entry becomes one QcDetailsBuyer in the same
                                        // order, and the entries are read without ?., unlike the
                                        // seller's QC params.
                                        BuyerTradeDetailedResponse.Data.BuyerDetails.QcDetailsBuyer(
                                            baseValue = it.baseValue,
                                            masterId = it.masterId,
                                            name = it.name,
                                            qcParamType = it.qcParamType,
                                            rejectionValue = it.rejectionValue,
                                        )
                                    }
                                )
                            },
                            buyerName = this.buyerName,
                            commodityCity = this.commodityCity,
                            commodityName = this.commodityName,
                            commodityPrice = this.commodityPrice,
                            commodityPricePaid = this.commodityPricePaid,
                            createdAt = this.createdAt,
                            fullPaymentDate = this.fullPaymentDate,
                            paymentExpectedDate = this.paymentExpectedDate,
                            paymentStatus = with(this.paymentStatus) {
                                // amountToPay, status and amountInPaymentCard pass through with no
                                // default values applied.
                                BuyerTradeDetailedResponse.Data.PaymentStatus(
                                    amountToPay = this.amountToPay,
                                    status = this.status,
                                    amountInPaymentCard = this.amountInPaymentCard

                                )
                            },
                            pricePerUnit = this.pricePerUnit,
                            sellerDetails = with(this.sellerDetails) {
                                // Pictures, evidence and nearby market are copied directly, while
                                // commodity location, packaging and QC details are rebuilt so that
                                // a missing part yields an object rather than null.
                                BuyerTradeDetailedResponse.Data.SellerDetails(
                                    commodityLocation = with(commodityLocation) {
                                        // Commodity location gets the same null-tolerant Location
                                        // copy as the buyer addresses.
                                        Location(
                                            addressLine1 = this?.addressLine1,
                                            addressLine2 = this?.addressLine2,
                                            district = this?.district,
                                            area = this?.area,
                                            city = this?.city,
                                            landmark = this?.landmark,
                                            pincode = this?.pincode,
                                            state = this?.state,
                                            _id = this?.id
                                        )
                                    },
                                    commodityPictures = this.commodityPictures,
                                    evidenceOfGood = this.evidenceOfGood,
                                    nearBymarketSeller = this.nearBymarketSeller,
                                    packaging = with(packaging) {
                                        // Packaging is the only block here that fills in defaults:
                                        // missing packaging or missing fields become empty strings
                                        // and a size of 0, so a null packaging gives
                                        // PackagingType("", 0, "", "").
                                        PackagingType(
                                            packagingType = this?.packagingType ?: "",
                                            size = this?.size ?: 0,
                                            unit = this?.unit ?: "",
                                            weightType = this?.weightType ?: ""
                                        )
                                    },
                                    qcDetailsSeller = with(qcDetailsSeller) {
                                        // A null QC block gives QcDetailsSeller with qcParams and
                                        // qcertificate both null; a present block with a null list
                                        // still keeps qcParams null.
                                        BuyerTradeDetailedResponse.Data.SellerDetails.QcDetailsSeller(
                                            qcParams = this?.qcParams?.map {
                                                // List elements may themselves be null, and each
                                                // null element becomes a QcParam whose five fields
                                                // are null, so the list length is kept; for example,
                                                // [p, null] maps to two entries.
                                                QcParam(
                                                    baseValue = it?.baseValue,
                                                    rejectionValue = it?.rejectionValue,
                                                    name = it?.name,
                                                    masterId = it?.masterId,
                                                    qcParamType = it?.qcParamType
                                                )
                                            },
                                            qcertificate = this?.qcertificate,
                                        )
                                    }
                                )
                            },
                            sellerName = this.sellerName,
                            shipments = this.shipments?.map {
                                // Each shipment maps to one Shipment in the same order; the !!
                                // after map throws a NullPointerException when shipments is null,
                                // which, like a null data payload, ends emit with a throw instead
                                // of a value.
                                BuyerTradeDetailedResponse.Data.Shipment(
                                    eWayBill = with(it.eWayBill) {
                                        // The e-way bill, expected delivery and invoice blocks
                                        // each become an object with null fields when they are
                                        // missing, rather than a null reference.
                                        BuyerTradeDetailedResponse.Data.Shipment.EWayBill(
                                            image = this?.image,
                                            isVerified = this?.isVerified
                                        )
                                    },
                                    expectedDelivery = with(it.expectedDelivery) {
                                        BuyerTradeDetailedResponse.Data.Shipment.ExpectedDelivery(
                                            expectedDeliveryInfo = this?.expectedDeliveryInfo,
                                            status = this?.status
                                        )
                                    },
                                    invoice = with(it.invoice) {
                                        // Invoice mirrors the e-way bill mapping: image and
                                        // isVerified are both null when the invoice is absent.
                                        BuyerTradeDetailedResponse.Data.Shipment.Invoice(
                                            image = this?.image,
                                            isVerified = this?.isVerified
                                        )
                                    },
                                    quantity = it.quantity,
                                    shipmentId = it.shipmentId,
                                    shipmentNumber = it.shipmentNumber,
                                    shipmentStatus = it.shipmentStatus,
                                    unit = it.unit,
                                    unlockFlag = it.unlockFlag
                                )

                            }!!,
                            shippingCity = this.shippingCity,
                            tradeId = this.tradeId,
                            tradeQuantity = this.tradeQuantity,
                            tradeQuantityUnit = this.tradeQuantityUnit,
                            uniqueId = this.uniqueId,
                            variantName = this.variantName,
                            helpLineNumber = helpLineNumber,
                            totalAmount = totalAmount,
                            status = status,
                            statusColor = statusColor,

                            )

                    }


                    // Success is emitted only after the whole tree has been built. A throw
                    // anywhere during mapping means no Success value is emitted for this item.
                    // The trade's data itself goes on: the buyer screens read the payload as BuyerTradeDetailedResponse.Data.
                    @Suppress("UNCHECKED_CAST")
                    (collector as FlowCollector<Resource<Any?>>).emit(
                        Success(
                            response
                        )
                    )
                }


            }
        }
    }

}
