/*
 * Describes the JSON body of a buyer-side detailed trade response as nested Kotlin data classes
 * that Gson fills by reflection, matching each property to the key in its @SerializedName. The
 * top-level envelope carries a Data payload, which groups buyer, seller, payment and shipment
 * information into nested classes. @Parcelize generates each class's Parcel writing and reading
 * from its primary constructor properties, so the parsed tree can be passed in an Intent or
 * Bundle. Every property type must be one Parcelize can write, which is why each nested class, and
 * the imported Location and PackagingType, take part. Nullability in the constructors marks which
 * values readers must treat as optional.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcelable

import androidx.annotation.Keep

import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BuyerTradeDetailedResponse(
    @SerializedName("data")
    @Expose
    val `data`: Data,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("status")
    @Expose
    val status: String,

    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
) : Parcelable {
    /**
     * Monetary values are Doubles, while EMDPercentage is a Float holding about seven significant
     * digits, so 2.5 is stored exactly but 0.1 is only approximated. Dates such as createdAt and
     * paymentExpectedDate stay as strings and are not parsed here. fullPaymentDate is the only
     * nullable one, so code that shows it must handle null. tradeQuantity is an Int, so a JSON
     * quantity like 12.5 makes the whole parse fail.
     */
    @Keep
    @Parcelize
    data class Data(
        @SerializedName("EMD")
        @Expose
        val EMD: Double,

        @SerializedName("EMDPercentage")
        @Expose
        val EMDPercentage: Float,

        @SerializedName("buyerDetails")
        @Expose
        val buyerDetails: BuyerDetails,

        @SerializedName("buyerName")
        @Expose
        val buyerName: String,

        @SerializedName("commodityCity")
        @Expose
        val commodityCity: String,

        @SerializedName("commodityName")
        @Expose
        val commodityName: String,

        @SerializedName("commodityPrice")
        @Expose
        val commodityPrice: Double,

        @SerializedName("commodityPricePaid")
        @Expose
        val commodityPricePaid: Double,

        @SerializedName("createdAt")
        @Expose
        val createdAt: String,

        @SerializedName("fullPaymentDate")
        @Expose
        val fullPaymentDate: String?,

        @SerializedName("paymentExpectedDate")
        @Expose
        val paymentExpectedDate: String,

        @SerializedName("totalAmount")
        @Expose
        val totalAmount: Double,

        @SerializedName("paymentStatus")
        @Expose
        val paymentStatus: PaymentStatus,

        @SerializedName("pricePerUnit")
        @Expose
        val pricePerUnit: Double,

        @SerializedName("sellerDetails")
        @Expose
        val sellerDetails: SellerDetails,

        @SerializedName("sellerName")
        @Expose
        val sellerName: String,

        @SerializedName("shipments")
        @Expose
        val shipments: List<Shipment>,

        @SerializedName("shippingCity")
        @Expose
        val shippingCity: String,

        @SerializedName("tradeId")
        @Expose
        val tradeId: String,

        @SerializedName("tradeQuantity")
        @Expose
        val tradeQuantity: Int,

        @SerializedName("tradeQuantityUnit")
        @Expose
        val tradeQuantityUnit: String,

        @SerializedName("uniqueId")
        @Expose
        val uniqueId: String,

        @SerializedName("variantName")
        @Expose
        val variantName: String,

        @SerializedName("helpLineNumber")
        @Expose
        val helpLineNumber: String,

        @SerializedName("status")
        @Expose
        val status: String,
        @SerializedName("statusColor")
        @Expose
        val statusColor: String

    ) : Parcelable {
        // buyerAccount and qcDetailsBuyer are the only nullable fields, so readers must null-check
        // them. isBankAccountAdded is stored on its own, and nothing here ties it to whether
        // buyerAccount is present.
        @Keep
        @Parcelize
        data class BuyerDetails(
            @SerializedName("billingAddress")
            @Expose
            val billingAddress: Location,

            @SerializedName("deliveryAddress")
            @Expose
            val deliveryAddress: Location,

            @SerializedName("buyerAccount")
            @Expose
            val buyerAccount: BuyerAccount?,

            @SerializedName("isBankAccountAdded")
            @Expose
            val isBankAccountAdded: Boolean,

            @SerializedName("nearBymarketBuyer")
            @Expose
            val nearBymarketBuyer: String,

            @SerializedName("qcDetailsBuyer")
            @Expose
            val qcDetailsBuyer: List<QcDetailsBuyer>?
        ) : Parcelable {
            /**
             * pincode is an Int, so leading zeros are not kept. A value sent as "012345" comes
             * back as 12345. district is the only optional field.
             */
            @Keep
            @Parcelize
            data class BillingAddress(
                @SerializedName("_id")
                @Expose
                val _id: String,

                @SerializedName("addressLine1")
                @Expose
                val addressLine1: String,

                @SerializedName("addressLine2")
                @Expose
                val addressLine2: String,

                @SerializedName("area")
                @Expose
                val area: String,

                @SerializedName("city")
                @Expose
                val city: String,

                @SerializedName("landmark")
                @Expose
                val landmark: String,

                @SerializedName("pincode")
                @Expose
                val pincode: Int,

                @SerializedName("state")
                @Expose
                val state: String,
                @SerializedName("district")
                @Expose
                val district: String?
            ) : Parcelable

            /**
             * Every field is nullable, so a partially filled account parses without error. Each
             * value needs its own null check before it is displayed.
             */
            @Keep
            @Parcelize
            data class BuyerAccount(
                @SerializedName("_id")
                @Expose
                val _id: String?,

                @SerializedName("accountHolderName")
                @Expose
                val accountHolderName: String?,

                @SerializedName("bankName")
                @Expose
                val bankName: String?,

                @SerializedName("branch")
                @Expose
                val branch: String?,

                @SerializedName("accountNumber")
                @Expose
                val accountNumber: String?,

                @SerializedName("ifsc")
                @Expose
                val ifsc: String?,

                @SerializedName("location")
                @Expose
                val location: String?
            ) : Parcelable

            /**
             * Has the same keys and types as BillingAddress but is kept as a separate type, so a
             * change to one layout does not carry over to the other or to CommodityLocation.
             */
            @Keep
            @Parcelize
            data class DeliveryAddress(
                @SerializedName("_id")
                @Expose
                val _id: String,

                @SerializedName("addressLine1")
                @Expose
                val addressLine1: String,

                @SerializedName("addressLine2")
                @Expose
                val addressLine2: String,

                @SerializedName("area")
                @Expose
                val area: String,

                @SerializedName("city")
                @Expose
                val city: String,

                @SerializedName("landmark")
                @Expose
                val landmark: String,

                @SerializedName("pincode")
                @Expose
                val pincode: Int,

                @SerializedName("state")
                @Expose
                val state: String,
                @SerializedName("district")
                @Expose
                val district: String?
            ) : Parcelable

            /**
             * All five values, including baseValue and rejectionValue, are strings. Any numeric
             * use of them needs the caller to parse them first.
             */
            @Keep
            @Parcelize
            data class QcDetailsBuyer(
                @SerializedName("baseValue")
                @Expose
                val baseValue: String,

                @SerializedName("masterId")
                @Expose
                val masterId: String,

                @SerializedName("name")
                @Expose
                val name: String,

                @SerializedName("qcParamType")
                @Expose
                val qcParamType: String,

                @SerializedName("rejectionValue")
                @Expose
                val rejectionValue: String
            ) : Parcelable
        }

        // Has its own status string, separate from Data.status. amountToPay and
        // amountInPaymentCard are both required Doubles, and nothing here derives one from the
        // other or from totalAmount.
        @Keep
        @Parcelize
        data class PaymentStatus(
            @SerializedName("amountToPay")
            @Expose
            val amountToPay: Double,

            @SerializedName("amountInPaymentCard")
            @Expose
            val amountInPaymentCard: Double,
            
            @SerializedName("status")
            @Expose
            val status : String
        ) : Parcelable

        // commodityPictures and evidenceOfGood are non-null lists of strings, while packaging and
        // qcDetailsSeller may be null. packaging uses PackagingType from the sellOfferList
        // package, so its shape is defined there.
        @Keep
        @Parcelize
        data class SellerDetails(
            @SerializedName("commodityLocation")
            @Expose
            val commodityLocation: Location,

            @SerializedName("commodityPictures")
            @Expose
            val commodityPictures: List<String>,

            @SerializedName("evidenceOfGood")
            @Expose
            val evidenceOfGood: List<String>,

            @SerializedName("nearBymarketSeller")
            @Expose
            val nearBymarketSeller: String,

            @SerializedName("packaging")
            @Expose
            val packaging: PackagingType?,

            @SerializedName("qcDetailsSeller")
            @Expose
            val qcDetailsSeller: QcDetailsSeller?
        ) : Parcelable {
            @Keep
            @Parcelize
            data class CommodityLocation(
                @SerializedName("_id")
                @Expose
                val _id: String,

                @SerializedName("addressLine1")
                @Expose
                val addressLine1: String,

                @SerializedName("addressLine2")
                @Expose
                val addressLine2: String,

                @SerializedName("area")
                @Expose
                val area: String,

                @SerializedName("city")
                @Expose
                val city: String,

                @SerializedName("landmark")
                @Expose
                val landmark: String,

                @SerializedName("pincode")
                @Expose
                val pincode: Int,

                @SerializedName("state")
                @Expose
                val state: String,
                @SerializedName("district")
                @Expose
                val district: String?
            ) : Parcelable

            /**
             * size is an Int, so a JSON size such as 2.5 fails the parse. packagingType, unit and
             * weightType are plain text with no checks here.
             */
            @Keep
            @Parcelize
            data class Packaging(
                @SerializedName("packagingType")
                @Expose
                val packagingType: String,

                @SerializedName("size")
                @Expose
                val size: Int,

                @SerializedName("unit")
                @Expose
                val unit: String,

                @SerializedName("weightType")
                @Expose
                val weightType: String
            ) : Parcelable

            /**
             * Both fields are nullable, so a seller record can carry parameters without a
             * certificate string, or the reverse. qcertificate is kept as its raw string value.
             */
            @Keep
            @Parcelize
            data class QcDetailsSeller(
                // Uses the shared bid-list QC parameter type, not the nested QcParam below
                @SerializedName("qcParams")
                @Expose
                val qcParams: List<com.sybelix.trading.business.domain.model.torneToList.QcParam>?,

                @SerializedName("qcertificate")
                @Expose
                val qcertificate: String?
            ) : Parcelable {
                /**
                 * Has the same five string keys as QcDetailsBuyer, so any numeric reading of
                 * baseValue or rejectionValue likewise needs parsing by the caller.
                 */
                @Keep
                @Parcelize
                data class QcParam(
                    @SerializedName("baseValue")
                    @Expose
                    val baseValue: String,

                    @SerializedName("masterId")
                    @Expose
                    val masterId: String,

                    @SerializedName("name")
                    @Expose
                    val name: String,

                    @SerializedName("qcParamType")
                    @Expose
                    val qcParamType: String,

                    @SerializedName("rejectionValue")
                    @Expose
                    val rejectionValue: String
                ) : Parcelable
            }
        }

        // eWayBill and invoice may be null, while expectedDelivery is required. quantity and
        // shipmentNumber are Ints, so fractional JSON numbers in either fail the parse.
        // shipmentStatus is a plain string, separate from the trade-level Data.status.
        @Keep
        @Parcelize
        data class Shipment(
            @SerializedName("eWayBill")
            @Expose
            val eWayBill: EWayBill?,

            @SerializedName("expectedDelivery")
            @Expose
            val expectedDelivery: ExpectedDelivery,

            @SerializedName("invoice")
            @Expose
            val invoice: Invoice?,

            @SerializedName("quantity")
            @Expose
            val quantity: Int,

            @SerializedName("shipmentId")
            @Expose
            val shipmentId: String,

            @SerializedName("shipmentNumber")
            @Expose
            val shipmentNumber: Int,

            @SerializedName("shipmentStatus")
            @Expose
            val shipmentStatus: String,

            @SerializedName("unit")
            @Expose
            val unit: String,

            @SerializedName("unlockFlag")
            @Expose
            val unlockFlag: Boolean
        ) : Parcelable{
            /**
             * isVerified is held as a nullable string, not a Boolean, so checks on it compare
             * text. image is also a nullable string.
             */
            @Keep
            @Parcelize
            data class EWayBill(
                @SerializedName("image")
                @Expose
                val image: String?,

                @SerializedName("isVerified")
                @Expose
                val isVerified: String?
            ) : Parcelable

            /**
             * Both fields are optional. Its status is independent of shipmentStatus on the
             * enclosing Shipment.
             */
            @Keep
            @Parcelize
            data class ExpectedDelivery(
                @SerializedName("expectedDeliveryInfo")
                @Expose
                val expectedDeliveryInfo: String?,

                @SerializedName("status")
                @Expose
                val status: String?
            ) : Parcelable

            /**
             * Has the same keys and types as EWayBill but is kept as its own type, so a change to
             * one does not carry over to the other.
             */
            @Keep
            @Parcelize
            data class Invoice(
                @SerializedName("image")
                @Expose
                val image: String?,

                @SerializedName("isVerified")
                @Expose
                val isVerified: String?
            ) : Parcelable
        }
    }
}
