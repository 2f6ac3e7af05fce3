/*
 * Describes the JSON body of a detailed buyer-side trade response, which Gson turns into nested
 * immutable Kotlin data classes. The outer envelope carries status, message, status code and an
 * optional district, and wraps one Data payload. Data holds the trade's prices, quantities, dates,
 * party names, payment state and shipments. Nested types group the buyer's addresses, bank account
 * and quality parameters, the seller's location, packaging, pictures and quality certificate, and
 * the optional documents of each shipment. No methods are written here, and the types share no
 * state.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BuyerTradeDetailedNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("district")
    val district: String?,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
){
    /**
     * Trade payload. Money values are Double, but tradeQuantity is Int, so a fractional quantity
     * in the JSON makes parsing fail with a number format error. createdAt, paymentExpectedDate
     * and fullPaymentDate stay raw strings, and callers must parse them. fullPaymentDate is the
     * only nullable scalar here. The upper-case keys EMD and EMDPercentage map to eMD and
     * eMDPercentage, and the percentage is a Float while the other amounts are Double. This status
     * and statusColor are separate from the envelope's status.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("buyerDetails")
        val buyerDetails: BuyerDetails,
        @Expose
        @SerializedName("buyerName")
        val buyerName: String,
        @Expose
        @SerializedName("commodityCity")
        val commodityCity: String,
        @Expose
        @SerializedName("commodityName")
        val commodityName: String,
        @Expose
        @SerializedName("commodityPrice")
        val commodityPrice: Double,
        @Expose
        @SerializedName("commodityPricePaid")
        val commodityPricePaid: Double,
        @Expose
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("EMD")
        val eMD: Double,
        @Expose
        @SerializedName("EMDPercentage")
        val eMDPercentage: Float,
        @Expose
        @SerializedName("fullPaymentDate")
        val fullPaymentDate: String?,
        @Expose
        @SerializedName("paymentExpectedDate")
        val paymentExpectedDate: String,
        @Expose
        @SerializedName("totalAmount")
        val totalAmount: Double,
        @Expose
        @SerializedName("paymentStatus")
        val paymentStatus: PaymentStatus,
        @Expose
        @SerializedName("pricePerUnit")
        val pricePerUnit: Double,
        @Expose
        @SerializedName("sellerDetails")
        val sellerDetails: SellerDetails,
        @Expose
        @SerializedName("sellerName")
        val sellerName: String,
        @Expose
        @SerializedName("shipments")
        val shipments: List<Shipment>,
        @Expose
        @SerializedName("shippingCity")
        val shippingCity: String,
        @Expose
        @SerializedName("tradeId")
        val tradeId: String,
        @Expose
        @SerializedName("tradeQuantity")
        val tradeQuantity: Int,
        @Expose
        @SerializedName("tradeQuantityUnit")
        val tradeQuantityUnit: String,
        @Expose
        @SerializedName("uniqueId")
        val uniqueId: String,
        @Expose
        @SerializedName("variantName")
        val variantName: String,
        @Expose
        @SerializedName("helpLineNumber")
        val helpLineNumber: String,
        @Expose
        @SerializedName("status")
        val status: String,
        @Expose
        @SerializedName("statusColor")
        val statusColor: String
    ) {

        // Buyer-side details. buyerAccount and qcDetailsBuyer are the only nullable members.
        // Nothing here ties isBankAccountAdded to buyerAccount being present, so a caller that
        // needs account data must check both. The nearBymarketBuyer key keeps its mixed casing in
        // the property name.
        @Keep
        data class BuyerDetails(
            @Expose
            @SerializedName("billingAddress")
            val billingAddress: BillingAddress,
            @Expose
            @SerializedName("deliveryAddress")
            val deliveryAddress: DeliveryAddress,
            @Expose
            @SerializedName("buyerAccount")
            val buyerAccount: BuyerAccountNetWork?,
            @Expose
            @SerializedName("isBankAccountAdded")
            val isBankAccountAdded: Boolean,
            @Expose
            @SerializedName("nearBymarketBuyer")
            val nearBymarketBuyer: String,
            @Expose
            @SerializedName("qcDetailsBuyer")
            val qcDetailsBuyer: List<QcDetailsBuyer>?
        ) {
            /**
             * Billing address. The JSON key _id maps to id, and district is the only nullable
             * field. pincode is an Int, so a non-numeric pincode fails to parse. DeliveryAddress
             * and CommodityLocation have the same fields but are separate types, so one cannot be
             * passed where another is expected without copying the fields across.
             */
            @Keep
            data class BillingAddress(
                @Expose
                @SerializedName("addressLine1")
                val addressLine1: String,
                @Expose
                @SerializedName("addressLine2")
                val addressLine2: String,
                @Expose
                @SerializedName("area")
                val area: String,
                @Expose
                @SerializedName("district")
                val district: String?,
                @Expose
                @SerializedName("city")
                val city: String,
                @Expose
                @SerializedName("_id")
                val id: String,
                @Expose
                @SerializedName("landmark")
                val landmark: String,
                @Expose
                @SerializedName("pincode")
                val pincode: Int,
                @Expose
                @SerializedName("state")
                val state: String
            )

            /**
             * Bank account of the buyer. Every field is nullable, so a partly filled account
             * object decodes, and callers handle each missing value. Unlike the address types, the
             * id keeps its underscore name, _id.
             */
            @Keep
            data class BuyerAccountNetWork(
                @Expose
                @SerializedName("_id")
                val _id: String?,
                @Expose
                @SerializedName("accountHolderName")
                val accountHolderName: String?,
                @Expose
                @SerializedName("bankName")
                val bankName: String?,
                @Expose
                @SerializedName("branch")
                val branch: String?,
                @Expose
                @SerializedName("accountNumber")
                val accountNumber: String?,
                @Expose
                @SerializedName("ifsc")
                val ifsc: String?,
                @Expose
                @SerializedName("location")
                val location: String?
            )

            /**
             * Delivery address, with the same fields and nullability as BillingAddress. Only
             * district may be null, and _id maps to id.
             */
            @Keep
            data class DeliveryAddress(
                @Expose
                @SerializedName("addressLine1")
                val addressLine1: String,
                @Expose
                @SerializedName("addressLine2")
                val addressLine2: String,
                @Expose
                @SerializedName("district")
                val district: String?,
                @Expose
                @SerializedName("area")
                val area: String,
                @Expose
                @SerializedName("city")
                val city: String,
                @Expose
                @SerializedName("_id")
                val id: String,
                @Expose
                @SerializedName("landmark")
                val landmark: String,
                @Expose
                @SerializedName("pincode")
                val pincode: Int,
                @Expose
                @SerializedName("state")
                val state: String
            )

            /**
             * One quality parameter on the buyer's side. The base and rejection values arrive as
             * strings, so any numeric comparison needs the caller to parse them. It has the same
             * five keys as the seller's QcParam but is a distinct type.
             */
            @Keep
            data class QcDetailsBuyer(
                @Expose
                @SerializedName("baseValue")
                val baseValue: String,
                @Expose
                @SerializedName("masterId")
                val masterId: String,
                @Expose
                @SerializedName("name")
                val name: String,
                @Expose
                @SerializedName("qcParamType")
                val qcParamType: String,
                @Expose
                @SerializedName("rejectionValue")
                val rejectionValue: String
            )
        }

        // Payment state of the trade. Both amounts are Double. This status is separate from the
        // trade status and the envelope status, even though all three use the key status.
        @Keep
        data class PaymentStatus(
            @Expose
            @SerializedName("amountToPay")
            val amountToPay: Double,
            @Expose
            @SerializedName("amountInPaymentCard")
            val amountInPaymentCard: Double,
            @Expose
            @SerializedName("status")
            val status: String
        )

        // Seller-side evidence. commodityPictures and evidenceOfGood are lists of strings with
        // non-null types. As with every field here, a missing key still leaves them null at
        // runtime. qcDetailsSeller is a single object, while the buyer side uses a nullable list.
        @Keep
        data class SellerDetails(
            @Expose
            @SerializedName("commodityLocation")
            val commodityLocation: CommodityLocation,
            @Expose
            @SerializedName("commodityPictures")
            val commodityPictures: List<String>,
            @Expose
            @SerializedName("evidenceOfGood")
            val evidenceOfGood: List<String>,
            @Expose
            @SerializedName("nearBymarketSeller")
            val nearBymarketSeller: String,
            @Expose
            @SerializedName("packaging")
            val packaging: Packaging,
            @Expose
            @SerializedName("qcDetailsSeller")
            val qcDetailsSeller: QcDetailsSeller
        ) {

            /**
             * Where the seller's commodity is located, with the same fields as the buyer
             * addresses. The key _id maps to id, and district is the only nullable field.
             */
            @Keep
            data class CommodityLocation(
                @Expose
                @SerializedName("addressLine1")
                val addressLine1: String,
                @Expose
                @SerializedName("addressLine2")
                val addressLine2: String,
                @Expose
                @SerializedName("district")
                val district: String?,
                @Expose
                @SerializedName("area")
                val area: String,
                @Expose
                @SerializedName("city")
                val city: String,
                @Expose
                @SerializedName("_id")
                val id: String,
                @Expose
                @SerializedName("landmark")
                val landmark: String,
                @Expose
                @SerializedName("pincode")
                val pincode: Int,
                @Expose
                @SerializedName("state")
                val state: String
            )

            /**
             * Packaging description. size is an Int with its own unit and weightType strings, so
             * reading the size correctly needs both strings.
             */
            @Keep
            data class Packaging(
                @Expose
                @SerializedName("packagingType")
                val packagingType: String,
                @Expose
                @SerializedName("size")
                val size: Int,
                @Expose
                @SerializedName("unit")
                val unit: String,
                @Expose
                @SerializedName("weightType")
                val weightType: String
            )

            /**
             * Seller quality data: a list of parameters plus the qcertificate string, whose key
             * spelling is kept as it is. Neither field is nullable in Kotlin.
             */
            @Keep
            data class QcDetailsSeller(
                @Expose
                @SerializedName("qcParams")
                val qcParams: List<QcParam>,
                @Expose
                @SerializedName("qcertificate")
                val qcertificate: String
            ) {
                // One seller quality parameter, with the same keys as QcDetailsBuyer. Its values
                // are strings that callers must parse before comparing them.
                @Keep
                data class QcParam(
                    @Expose
                    @SerializedName("baseValue")
                    val baseValue: String,
                    @Expose
                    @SerializedName("masterId")
                    val masterId: String,
                    @Expose
                    @SerializedName("name")
                    val name: String,
                    @Expose
                    @SerializedName("qcParamType")
                    val qcParamType: String,
                    @Expose
                    @SerializedName("rejectionValue")
                    val rejectionValue: String
                )
            }
        }

        // One shipment of the trade. eWayBill, expectedDelivery and invoice are nullable, so a
        // shipment can arrive before any of its documents exist. quantity carries its own unit,
        // separate from the trade's tradeQuantityUnit. shipmentNumber is numeric and shipmentId is
        // text. A missing unlockFlag key decodes as false.
        @Keep
        data class Shipment(
            @Expose
            @SerializedName("eWayBill")
            val eWayBill: EWayBill?,
            @Expose
            @SerializedName("expectedDelivery")
            val expectedDelivery: ExpectedDelivery?,
            @Expose
            @SerializedName("invoice")
            val invoice: Invoice?,
            @Expose
            @SerializedName("quantity")
            val quantity: Int,
            @Expose
            @SerializedName("shipmentId")
            val shipmentId: String,
            @Expose
            @SerializedName("shipmentNumber")
            val shipmentNumber: Int,
            @Expose
            @SerializedName("shipmentStatus")
            val shipmentStatus: String,
            @Expose
            @SerializedName("unit")
            val unit: String,
            @Expose
            @SerializedName("unlockFlag")
            val unlockFlag: Boolean
        ) {
            /**
             * E-way bill document of a shipment. isVerified is a String, not a Boolean. Gson's
             * string adapter accepts a JSON boolean or number here and stores its text, so true
             * arrives as the string true.
             */
            @Keep
            data class EWayBill(
                @Expose
                @SerializedName("image")
                val image: String?,
                @Expose
                @SerializedName("isVerified")
                val isVerified: String?
            )

            /**
             * Expected delivery note for a shipment. Both fields are nullable strings, and this
             * status is separate from shipmentStatus.
             */
            @Keep
            data class ExpectedDelivery(
                @Expose
                @SerializedName("expectedDeliveryInfo")
                val expectedDeliveryInfo: String?,
                @Expose
                @SerializedName("status")
                val status: String?
            )

            /**
             * Invoice document of a shipment, with the same shape as EWayBill. isVerified is again
             * a nullable String, not a Boolean.
             */
            @Keep
            data class Invoice(
                @Expose
                @SerializedName("image")
                val image: String?,
                @Expose
                @SerializedName("isVerified")
                val isVerified: String?
            )
        }
    }
}
