/*
 * Models a seller-side trade details response as nested Kotlin data classes that Gson fills from
 * JSON and that Android can flatten into a Parcel. Each type's writeToParcel writes its own fields
 * in declaration order and calls writeToParcel on its nested objects directly, so one flat stream
 * holds the whole tree: first the payload with its buyer details, seller details and shipments,
 * then the outer envelope fields. Optional nested objects are preceded by an int flag, 0 for
 * absent and 1 for present, and lists are preceded by their size. Each CREATOR must read the
 * stream back in exactly the order written here, so changing a write order or adding a field means
 * changing the matching creator as well.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType

import com.google.gson.annotations.Expose

@Keep
data class SellerTradeDetailsDataDomain(
    @Expose
    val `data`: SellerTradeDetailsData,
    @Expose
    val message: String,
    @Expose
    val status: String,
    @Expose
    val statusCode: Int
) : Parcelable {
    /**
     * Trade payload. Prices are Double and quantities are Int. fullPaymentDate is the only
     * nullable property at this level, and because Parcel.writeString accepts null it needs no
     * presence flag.
     */
    @Keep
    data class SellerTradeDetailsData(
        @Expose
        val buyerDetails: SBuyerDetails,
        @Expose
        val buyerName: String,
        @Expose
        val commodityCity: String,
        @Expose
        val commodityName: String,
        @Expose
        val commodityPrice: Double,
        @Expose
        val createdAt: String,
        @Expose
        val fullPaymentDate: String?,
        @Expose
        val paymentExpectedDate: String,
        @Expose
        val helpLineNumber: String,
        @Expose
        val paymentStatus: String,
        @Expose
        val pricePerUnit: Double,
        @Expose
        val sellerDetails: SSellerDetails,
        @Expose
        val sellerName: String,
        @Expose
        val shipments: List<Shipment>,
        @Expose
        val shippingCity: String,
        @Expose
        val tradeId: String,
        @Expose
        val tradeQuantity: Int,
        @Expose
        val tradeQuantityUnit: String,
        @Expose
        val uniqueId: String,
        @Expose
        val variantName: String,
        @Expose
        val status: String,
        @Expose
        val statusColor: String
    ) : Parcelable {
        /**
         * Buyer side of the trade. Both addresses use the shared Location type, and buyerAccount
         * reuses the nested account type from BuyerTradeDetailedResponse and may be null.
         */
        @Keep
        data class SBuyerDetails(
            @Expose
            val billingAddress: Location,
            @Expose
            val deliveryAddress: Location,
            @Expose
            val buyerAccount: BuyerTradeDetailedResponse.Data.BuyerDetails.BuyerAccount?,
            @Expose
            val nearBymarketBuyer: String,
            @Expose
            val qcDetailsBuyer: List<QcDetailsBuyer>
        ) : Parcelable {
            /**
             * Address record whose pincode is an Int. It is written as six strings, then the
             * pincode int, then two more strings, so a reader must switch from a string read to an
             * int read at exactly the seventh value.
             */
            @Keep
            data class BillingAddress(
                @Expose
                val _id: String,
                @Expose
                val addressLine1: String,
                @Expose
                val addressLine2: String,
                @Expose
                val area: String,
                @Expose
                val city: String,
                @Expose
                val landmark: String,
                @Expose
                val pincode: Int,
                @Expose
                val state: String,
                @Expose
                val district: String?
            ) : Parcelable {
                /**
                 * Zero because no file descriptors are written into the parcel.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * district may be null. writeString records the null itself, so the reader gets it
                 * back without a separate flag.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                    parcel.writeString(addressLine1)
                    parcel.writeString(addressLine2)
                    parcel.writeString(area)
                    parcel.writeString(city)
                    parcel.writeString(landmark)
                    parcel.writeInt(pincode)
                    parcel.writeString(state)
                    parcel.writeString(district)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<BillingAddress> = BillingAddressCreator()
                }
            }

            /**
             * Same fields and write order as BillingAddress, kept as a separate type with its own
             * creator.
             */
            @Keep
            data class DeliveryAddress(
                @Expose
                val _id: String,
                @Expose
                val addressLine1: String,
                @Expose
                val addressLine2: String,
                @Expose
                val area: String,
                @Expose
                val city: String,
                @Expose
                val landmark: String,
                @Expose
                val pincode: Int,
                @Expose
                val state: String,
                @Expose
                val district: String?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Matches BillingAddress.writeToParcel field for field: six strings, the pincode
                 * int, then state and a possibly null district.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                    parcel.writeString(addressLine1)
                    parcel.writeString(addressLine2)
                    parcel.writeString(area)
                    parcel.writeString(city)
                    parcel.writeString(landmark)
                    parcel.writeInt(pincode)
                    parcel.writeString(state)
                    parcel.writeString(district)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<DeliveryAddress> = DeliveryAddressCreator()
                }
            }

            /**
             * One buyer-side quality parameter, held entirely as strings, including the base and
             * rejection values.
             */
            @Keep
            data class QcDetailsBuyer(
                @Expose
                val baseValue: String,
                @Expose
                val masterId: String,
                @Expose
                val name: String,
                @Expose
                val qcParamType: String,
                @Expose
                val rejectionValue: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Five strings in declaration order. The values stay strings, so no numeric
                 * parsing happens while parceling.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(baseValue)
                    parcel.writeString(masterId)
                    parcel.writeString(name)
                    parcel.writeString(qcParamType)
                    parcel.writeString(rejectionValue)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<QcDetailsBuyer> = QcDetailsBuyerCreator()
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The addresses are written inline rather than through writeParcelable, so no class
             * name goes into the stream and the reader must rebuild each address directly at this
             * position.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                billingAddress.writeToParcel(parcel, flags)
                deliveryAddress.writeToParcel(parcel, flags)
                // Presence flag: 0 means null and nothing follows, while 1 means the account's own
                // fields follow.
                if (buyerAccount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    buyerAccount.writeToParcel(parcel, flags)
                }
                parcel.writeString(nearBymarketBuyer)
                // The count comes first, then each item. For example, two QC entries write int 2
                // followed by 2 × 5 = 10 strings, and an empty list writes only 0.
                parcel.writeInt(qcDetailsBuyer.size)
                for (item in qcDetailsBuyer) {
                    item.writeToParcel(parcel, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SBuyerDetails> = SBuyerDetailsCreator()
            }
        }

        /**
         * Seller side of the trade: the commodity location, picture and evidence string lists, the
         * nearby market, and optional packaging, which uses the shared PackagingType, plus
         * optional QC details.
         */
        @Keep
        data class SSellerDetails(
            @Expose
            val commodityLocation: Location,
            @Expose
            val commodityPictures: List<String>,
            @Expose
            val evidenceOfGood: List<String>,
            @Expose
            val nearBymarketSeller: String,
            @Expose
            val packaging: PackagingType?,
            @Expose
            val qcDetailsSeller: QcDetailsSeller?
        ) : Parcelable {
            /**
             * Same nine-field layout as the buyer addresses, with the pincode int in seventh
             * place.
             */
            @Keep
            data class CommodityLocation(
                @Expose
                val _id: String,
                @Expose
                val addressLine1: String,
                @Expose
                val addressLine2: String,
                @Expose
                val area: String,
                @Expose
                val city: String,
                @Expose
                val landmark: String,
                @Expose
                val pincode: Int,
                @Expose
                val state: String,
                @Expose
                val district: String?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                    parcel.writeString(addressLine1)
                    parcel.writeString(addressLine2)
                    parcel.writeString(area)
                    parcel.writeString(city)
                    parcel.writeString(landmark)
                    parcel.writeInt(pincode)
                    parcel.writeString(state)
                    parcel.writeString(district)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<CommodityLocation> = CommodityLocationCreator()
                }
            }

            /**
             * The Int size is written second, between the packagingType and unit strings. A reader
             * that treats it as a string would misalign every later value.
             */
            @Keep
            data class Packaging(
                @Expose
                val packagingType: String,
                @Expose
                val size: Int,
                @Expose
                val unit: String,
                @Expose
                val weightType: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(packagingType)
                    parcel.writeInt(size)
                    parcel.writeString(unit)
                    parcel.writeString(weightType)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Packaging> = PackagingCreator()
                }
            }

            /**
             * Both properties are nullable. qcParams is typed with the torneToList.QcParam class
             * rather than the nested QcParam declared below.
             */
            @Keep
            data class QcDetailsSeller(
                @Expose
                val qcParams: List<com.sybelix.trading.business.domain.model.torneToList.QcParam>?,
                @Expose
                val qcertificate: String?
            ) : Parcelable {
                /**
                 * Same five-string shape and write order as QcDetailsBuyer.
                 */
                @Keep
                data class QcParam(
                    @Expose
                    val baseValue: String,
                    @Expose
                    val masterId: String,
                    @Expose
                    val name: String,
                    @Expose
                    val qcParamType: String,
                    @Expose
                    val rejectionValue: String
                ) : Parcelable {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(baseValue)
                        parcel.writeString(masterId)
                        parcel.writeString(name)
                        parcel.writeString(qcParamType)
                        parcel.writeString(rejectionValue)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<QcParam> = QcParamCreator()
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // A null list writes only 0. A non-null list writes 1, its size and then every
                    // element, so an empty list writes 1 then 0 and stays distinct from null.
                    if (qcParams == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(qcParams.size)
                        // map here only runs writeToParcel on each element in list order. The list
                        // of Unit results it builds is discarded.
                        qcParams.map { it.writeToParcel(parcel, flags) }
                    }
                    // qcertificate is written after the list section whether or not the list was
                    // present.
                    parcel.writeString(qcertificate)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<QcDetailsSeller> = QcDetailsSellerCreator()
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                commodityLocation.writeToParcel(parcel, flags)
                // writeStringList writes the list size and then each string, so the reader must
                // use the matching string-list read at this position.
                parcel.writeStringList(commodityPictures)
                parcel.writeStringList(evidenceOfGood)
                parcel.writeString(nearBymarketSeller)
                // Each optional object gets its own flag. With packaging null and QC details
                // present, the stream after nearBymarketSeller is 0, then 1, then the QC fields.
                if (packaging == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    packaging.writeToParcel(parcel, flags)
                }
                if (qcDetailsSeller == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    qcDetailsSeller.writeToParcel(parcel, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SSellerDetails> = SSellerDetailsCreator()
            }
        }

        /**
         * One shipment of the trade: three optional document or status objects, quantity and unit,
         * identifiers, status text, two unlock flags and an optional rejection message.
         */
        @Keep
        data class Shipment(
            @Expose
            val eWayBill: EWayBill?,
            @Expose
            val expectedDelivery: ExpectedDelivery?,
            @Expose
            val invoice: Invoice?,
            @Expose
            val quantity: Int,
            @Expose
            val shipmentId: String,
            @Expose
            val shipmentNumber: Int,
            @Expose
            val shipmentStatus: String,
            @Expose
            val unit: String,
            @Expose
            val unlockFlag: Boolean,
            @Expose
            val invoiceUnlockFlag: Boolean,
            @Expose
            val rejectMessage: String?
        ) : Parcelable {
            /**
             * Both fields are nullable strings, so the object is written as two writeString calls
             * with no flags.
             */
            @Keep
            data class EWayBill(
                @Expose
                val image: String?,
                @Expose
                val isVerified: String?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(image)
                    parcel.writeString(isVerified)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<EWayBill> = EWayBillCreator()
                }
            }

            /**
             * Written as two nullable strings, info then status, with no presence flags.
             */
            @Keep
            data class ExpectedDelivery(
                @Expose
                val expectedDeliveryInfo: String?,
                @Expose
                val status: String?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(expectedDeliveryInfo)
                    parcel.writeString(status)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ExpectedDelivery> = ExpectedDeliveryCreator()
                }
            }

            /**
             * Same shape and write order as EWayBill, kept as its own type with its own creator.
             */
            @Keep
            data class Invoice(
                @Expose
                val image: String?,
                @Expose
                val isVerified: String?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(image)
                    parcel.writeString(isVerified)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Invoice> = InvoiceCreator()
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The three optional objects come first, each behind its own 0/1 flag. For example,
             * eWayBill null, expectedDelivery null and invoice present write 0, 0, 1, then the
             * invoice's image and isVerified, before quantity.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (eWayBill == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    eWayBill.writeToParcel(parcel, flags)
                }
                if (expectedDelivery == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    expectedDelivery.writeToParcel(parcel, flags)
                }
                if (invoice == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    invoice.writeToParcel(parcel, flags)
                }
                parcel.writeInt(quantity)
                parcel.writeString(shipmentId)
                parcel.writeInt(shipmentNumber)
                parcel.writeString(shipmentStatus)
                parcel.writeString(unit)
                // Booleans are written as ints, 1 for true and 0 for false, so the reader must map
                // them back in the same order: unlockFlag first, then invoiceUnlockFlag.
                parcel.writeInt(if (unlockFlag) 1 else 0)
                parcel.writeInt(if (invoiceUnlockFlag) 1 else 0)
                // rejectMessage is the last value of a shipment and may be null, which writeString
                // handles directly.
                parcel.writeString(rejectMessage)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Shipment> = ShipmentCreator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Buyer and seller details are written inline at their declaration positions, first and
         * twelfth in this stream, so the reader must rebuild them at those exact points.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            buyerDetails.writeToParcel(parcel, flags)
            parcel.writeString(buyerName)
            parcel.writeString(commodityCity)
            parcel.writeString(commodityName)
            // commodityPrice and pricePerUnit are the only doubles here. Reading either one with a
            // different type would shift every later value.
            parcel.writeDouble(commodityPrice)
            parcel.writeString(createdAt)
            parcel.writeString(fullPaymentDate)
            parcel.writeString(paymentExpectedDate)
            parcel.writeString(helpLineNumber)
            parcel.writeString(paymentStatus)
            parcel.writeDouble(pricePerUnit)
            sellerDetails.writeToParcel(parcel, flags)
            parcel.writeString(sellerName)
            // The shipment count comes before the shipments. With three shipments, the reader
            // reads int 3 and rebuilds three shipments before it reaches shippingCity.
            parcel.writeInt(shipments.size)
            for (shipment in shipments) {
                shipment.writeToParcel(parcel, flags)
            }
            parcel.writeString(shippingCity)
            parcel.writeString(tradeId)
            parcel.writeInt(tradeQuantity)
            parcel.writeString(tradeQuantityUnit)
            parcel.writeString(uniqueId)
            parcel.writeString(variantName)
            parcel.writeString(status)
            parcel.writeString(statusColor)
        }

        /**
         * Amount as a Double followed by status text. The paymentStatus property on the payload
         * above is a plain String, not this type.
         */
        @Keep
        data class PaymentStatus(
            @Expose
            val amountToPay: Double,
            @Expose
            val status: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(amountToPay)
                parcel.writeString(status)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaymentStatus> = PaymentStatusCreator()
            }
        }

        companion object {
            /**
             * Rebuilds the payload alone. It must consume the buyer details, the string and double
             * fields, the seller details, the shipments and the trailing strings in the order
             * writeToParcel emits them.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SellerTradeDetailsData> = SellerTradeDetailsDataCreator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The payload tree is written first, so message, status and statusCode are the last three
     * values in the stream. They can only be read after the whole payload has been consumed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeInt(statusCode)
    }

    companion object {
        /**
         * Entry point for rebuilding the whole response from a parcel. To match writeToParcel, it
         * has to consume the payload before the envelope fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SellerTradeDetailsDataDomain> = SellerTradeDetailsDataDomainCreator()
    }
}
