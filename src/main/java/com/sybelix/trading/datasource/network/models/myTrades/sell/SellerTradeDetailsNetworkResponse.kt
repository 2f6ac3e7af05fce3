/*
 * Describes the JSON body of a seller's trade-details reply as nested Gson data classes. The outer
 * envelope carries message, status and statusCode around one data object, which holds the trade
 * summary, the buyer and seller detail objects and a list of shipments. Parsing runs top-down by
 * reflection, with each @SerializedName string naming the JSON key that a property is read from.
 * Renaming a Kotlin property keeps the mapping working, while changing the string breaks it. @Keep
 * on every class stops shrinking from renaming or removing the classes, which reflection-based
 * parsing relies on. Properties typed with ? are the ones the model lets be absent or null.
 */
package com.sybelix.trading.datasource.network.models.myTrades.sell

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.myTrades.buy.BuyerTradeDetailedNetworkResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The outer envelope's status and statusCode describe the reply as a whole. They are separate from
 * the status inside data, which uses the same key one level down. For example,
 * {"statusCode":200,"data":{...}} sets statusCode to 200 and builds data from the nested object.
 */
@Keep
data class SellerTradeDetailsNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: SellerTradeDetailsNetworkData,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * The trade record shown to the seller. fullPaymentDate is the only nullable field here. Other
     * dates such as createdAt and paymentExpectedDate are non-null plain strings, so any date
     * parsing happens outside this model. commodityPrice and pricePerUnit are Double while
     * tradeQuantity is Int, so a fractional quantity such as 2.5 in the JSON causes a parse error
     * rather than being rounded. shipments may be an empty list.
     */
    @Keep
    data class SellerTradeDetailsNetworkData(
        @Expose
        @SerializedName("buyerDetails")
        val buyerDetails: SBuyerDetails,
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
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("helpLineNumber")
        val helpLineNumber: String,
        @Expose
        @SerializedName("fullPaymentDate")
        val fullPaymentDate: String?,
        @Expose
        @SerializedName("paymentExpectedDate")
        val paymentExpectedDate: String,
        @Expose
        @SerializedName("paymentStatus")
        val paymentStatus: String,
        @Expose
        @SerializedName("pricePerUnit")
        val pricePerUnit: Double,
        @Expose
        @SerializedName("sellerDetails")
        val sellerDetails: SSellerDetails,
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
        @SerializedName("status")
        val status: String,
        @Expose
        @SerializedName("statusColor")
        val statusColor: String,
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
        val variantName: String
    ) {
        // The buyer side of the trade. buyerAccount reuses a nested type from the buyer-side
        // response model and is nullable, so edits to that type also change how this reply parses.
        // qcDetailsBuyer is a plain list of parameters, unlike the seller side, which wraps its
        // parameters in an object together with a certificate string.
        @Keep
        data class SBuyerDetails(
            @Expose
            @SerializedName("billingAddress")
            val billingAddress: BillingAddress,
            @Expose
            @SerializedName("deliveryAddress")
            val deliveryAddress: DeliveryAddress,
            @Expose
            @SerializedName("buyerAccount")
            val buyerAccount: BuyerTradeDetailedNetworkResponse.Data.BuyerDetails.BuyerAccountNetWork?,
            @Expose
            @SerializedName("nearBymarketBuyer")
            val nearBymarketBuyer: String,
            @Expose
            @SerializedName("qcDetailsBuyer")
            val qcDetailsBuyer: List<QcDetailsBuyer>
        ) {
            /**
             * Fields map by key name, so their order in this class does not matter to parsing. The
             * JSON key _id lands in id. Only district is nullable. pincode is an Int, so a value
             * with a fractional part fails to parse.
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
             * Has the same keys and types as BillingAddress in a different order. It is a separate
             * class, so a change to one does not alter the other.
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
             * One buyer quality parameter. Its five string fields match QcParam on the seller
             * side, but the two types are distinct and not interchangeable. baseValue and
             * rejectionValue are kept as text, so any numeric comparison must convert them first.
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

        // The seller side of the trade. commodityPictures and evidenceOfGood are lists of strings.
        // packaging and qcDetailsSeller are single objects, not lists, and all six fields are
        // non-null.
        @Keep
        data class SSellerDetails(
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
             * Where the commodity is located, with the same fields as the buyer addresses. _id
             * maps to id, and district alone is nullable.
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
             * size is an integer paired with the separate unit string, so the number alone carries
             * no unit. packagingType and weightType are free strings rather than enums, so any
             * value the server sends parses.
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
             * Wraps the seller's parameter list together with qcertificate, a single non-null
             * string. An empty qcParams list is a valid value.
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
                // The seller-side counterpart of QcDetailsBuyer, with the same five string keys,
                // nested one level deeper inside QcDetailsSeller.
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

        // One shipment of the trade. eWayBill, expectedDelivery, invoice and rejectMessage are
        // nullable, so callers must handle a shipment with none of them. unlockFlag and
        // invoiceUnlockFlag are non-null booleans. shipmentNumber is an Int held apart from the
        // string shipmentId. The trailing comma after rejectMessage is legal Kotlin and has no
        // effect on parsing.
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
            val unlockFlag: Boolean,

            @Expose
            @SerializedName("invoiceUnlockFlag")
            val invoiceUnlockFlag: Boolean,

            @Expose
            @SerializedName("rejectMessage")
            val rejectMessage: String?,

            ) {
            /**
             * Both fields are nullable. isVerified is typed as a string rather than a boolean, so
             * callers compare it as text.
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
             * This status sits inside a shipment's delivery block. It is separate from the
             * trade-level and envelope status keys, and here it may be null.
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
             * Has the same shape as EWayBill but is a separate class, so changing one leaves the
             * other's parsing untouched.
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
