package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BuyerTradeDetailedNetworkResponse(
    @a
    @c("data")
    val `data`: Data,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("district")
    val district: String?,
    @a
    @c("statusCode")
    val statusCode: Int
){
    /**
     * Two fields are both called status. This inner one sits next to statusColor and describes the
     * trade, while the outer status belongs to the response envelope. Keep them apart when
     * mapping. The JSON key for eMD is "EMD". Its keys are matched case by case, so renaming a
     * property must not change the string in its annotation.
     */
    @Keep
    data class Data(
        @a
        @c("buyerDetails")
        val buyerDetails: BuyerDetails,
        @a
        @c("buyerName")
        val buyerName: String,
        @a
        @c("commodityCity")
        val commodityCity: String,
        @a
        @c("commodityName")
        val commodityName: String,
        @a
        @c("commodityPrice")
        val commodityPrice: Double,
        @a
        @c("commodityPricePaid")
        val commodityPricePaid: Double,
        @a
        @c("createdAt")
        val createdAt: String,
        @a
        @c("EMD")
        val eMD: Double,
        @a
        @c("EMDPercentage")
        val eMDPercentage: Float,
        @a
        @c("fullPaymentDate")
        val fullPaymentDate: String?,
        @a
        @c("paymentExpectedDate")
        val paymentExpectedDate: String,
        @a
        @c("totalAmount")
        val totalAmount: Double,
        @a
        @c("paymentStatus")
        val paymentStatus: PaymentStatus,
        @a
        @c("pricePerUnit")
        val pricePerUnit: Double,
        @a
        @c("sellerDetails")
        val sellerDetails: SellerDetails,
        @a
        @c("sellerName")
        val sellerName: String,
        @a
        @c("shipments")
        val shipments: List<Shipment>,
        @a
        @c("shippingCity")
        val shippingCity: String,
        @a
        @c("tradeId")
        val tradeId: String,
        @a
        @c("tradeQuantity")
        val tradeQuantity: Int,
        @a
        @c("tradeQuantityUnit")
        val tradeQuantityUnit: String,
        @a
        @c("uniqueId")
        val uniqueId: String,
        @a
        @c("variantName")
        val variantName: String,
        @a
        @c("helpLineNumber")
        val helpLineNumber: String,
        @a
        @c("status")
        val status: String,
        @a
        @c("statusColor")
        val statusColor: String
    ) {

        // buyerAccount is nullable and sits beside isBankAccountAdded. Callers should null-check
        // the account itself rather than rely on the flag alone. qcDetailsBuyer is also nullable,
        // unlike the seller's qcParams list.
        @Keep
        data class BuyerDetails(
            @a
            @c("billingAddress")
            val billingAddress: BillingAddress,
            @a
            @c("deliveryAddress")
            val deliveryAddress: DeliveryAddress,
            @a
            @c("buyerAccount")
            val buyerAccount: BuyerAccountNetWork?,
            @a
            @c("isBankAccountAdded")
            val isBankAccountAdded: Boolean,
            @a
            @c("nearBymarketBuyer")
            val nearBymarketBuyer: String,
            @a
            @c("qcDetailsBuyer")
            val qcDetailsBuyer: List<QcDetailsBuyer>?
        ) {
            /**
             * BillingAddress, DeliveryAddress and CommodityLocation have the same fields but are
             * separate types, so a change to one must be repeated in the others. pincode is an
             * Int, so any leading zero is lost.
             */
            @Keep
            data class BillingAddress(
                @a
                @c("addressLine1")
                val addressLine1: String,
                @a
                @c("addressLine2")
                val addressLine2: String,
                @a
                @c("area")
                val area: String,
                @a
                @c("district")
                val district: String?,
                @a
                @c("city")
                val city: String,
                @a
                @c("_id")
                val id: String,
                @a
                @c("landmark")
                val landmark: String,
                @a
                @c("pincode")
                val pincode: Int,
                @a
                @c("state")
                val state: String
            )

            /**
             * Every field here is nullable, so a partly filled account can arrive. Check each
             * value before display.
             */
            @Keep
            data class BuyerAccountNetWork(
                @a
                @c("_id")
                val _id: String?,
                @a
                @c("accountHolderName")
                val accountHolderName: String?,
                @a
                @c("bankName")
                val bankName: String?,
                @a
                @c("branch")
                val branch: String?,
                @a
                @c("accountNumber")
                val accountNumber: String?,
                @a
                @c("ifsc")
                val ifsc: String?,
                @a
                @c("location")
                val location: String?
            )

            /**
             * Same layout as BillingAddress. The JSON key "_id" maps to id.
             */
            @Keep
            data class DeliveryAddress(
                @a
                @c("addressLine1")
                val addressLine1: String,
                @a
                @c("addressLine2")
                val addressLine2: String,
                @a
                @c("district")
                val district: String?,
                @a
                @c("area")
                val area: String,
                @a
                @c("city")
                val city: String,
                @a
                @c("_id")
                val id: String,
                @a
                @c("landmark")
                val landmark: String,
                @a
                @c("pincode")
                val pincode: Int,
                @a
                @c("state")
                val state: String
            )

            /**
             * This has the same fields as QcDetailsSeller.QcParam but is a separate type, so edits
             * must be made in both. baseValue and rejectionValue are Strings and need parsing
             * before any numeric comparison.
             */
            @Keep
            data class QcDetailsBuyer(
                @a
                @c("baseValue")
                val baseValue: String,
                @a
                @c("masterId")
                val masterId: String,
                @a
                @c("name")
                val name: String,
                @a
                @c("qcParamType")
                val qcParamType: String,
                @a
                @c("rejectionValue")
                val rejectionValue: String
            )
        }

        // amountToPay and amountInPaymentCard are separate amounts. Nothing here ties them to each
        // other or to Data.totalAmount, so any arithmetic between them belongs to the caller.
        @Keep
        data class PaymentStatus(
            @a
            @c("amountToPay")
            val amountToPay: Double,
            @a
            @c("amountInPaymentCard")
            val amountInPaymentCard: Double,
            @a
            @c("status")
            val status: String
        )

        // commodityPictures and evidenceOfGood are non-null lists that may still be empty. Only
        // the string values are held here.
        @Keep
        data class SellerDetails(
            @a
            @c("commodityLocation")
            val commodityLocation: CommodityLocation,
            @a
            @c("commodityPictures")
            val commodityPictures: List<String>,
            @a
            @c("evidenceOfGood")
            val evidenceOfGood: List<String>,
            @a
            @c("nearBymarketSeller")
            val nearBymarketSeller: String,
            @a
            @c("packaging")
            val packaging: Packaging,
            @a
            @c("qcDetailsSeller")
            val qcDetailsSeller: QcDetailsSeller
        ) {

            /**
             * Where the goods are held, with the same shape as the buyer's addresses.
             */
            @Keep
            data class CommodityLocation(
                @a
                @c("addressLine1")
                val addressLine1: String,
                @a
                @c("addressLine2")
                val addressLine2: String,
                @a
                @c("district")
                val district: String?,
                @a
                @c("area")
                val area: String,
                @a
                @c("city")
                val city: String,
                @a
                @c("_id")
                val id: String,
                @a
                @c("landmark")
                val landmark: String,
                @a
                @c("pincode")
                val pincode: Int,
                @a
                @c("state")
                val state: String
            )

            /**
             * size is an Int and is read together with unit and weightType. It has no meaning on
             * its own.
             */
            @Keep
            data class Packaging(
                @a
                @c("packagingType")
                val packagingType: String,
                @a
                @c("size")
                val size: Int,
                @a
                @c("unit")
                val unit: String,
                @a
                @c("weightType")
                val weightType: String
            )

            /**
             * qcertificate is spelled as the JSON key and must stay that way.
             */
            @Keep
            data class QcDetailsSeller(
                @a
                @c("qcParams")
                val qcParams: List<QcParam>,
                @a
                @c("qcertificate")
                val qcertificate: String
            ) {
                /**
                 * Mirrors BuyerDetails.QcDetailsBuyer field for field.
                 */
                @Keep
                data class QcParam(
                    @a
                    @c("baseValue")
                    val baseValue: String,
                    @a
                    @c("masterId")
                    val masterId: String,
                    @a
                    @c("name")
                    val name: String,
                    @a
                    @c("qcParamType")
                    val qcParamType: String,
                    @a
                    @c("rejectionValue")
                    val rejectionValue: String
                )
            }
        }

        // eWayBill, expectedDelivery and invoice are nullable, so a shipment can exist before
        // these documents do. isVerified is a String, not a Boolean, and must be compared as text.
        @Keep
        data class Shipment(
            @a
            @c("eWayBill")
            val eWayBill: EWayBill?,
            @a
            @c("expectedDelivery")
            val expectedDelivery: ExpectedDelivery?,
            @a
            @c("invoice")
            val invoice: Invoice?,
            @a
            @c("quantity")
            val quantity: Int,
            @a
            @c("shipmentId")
            val shipmentId: String,
            @a
            @c("shipmentNumber")
            val shipmentNumber: Int,
            @a
            @c("shipmentStatus")
            val shipmentStatus: String,
            @a
            @c("unit")
            val unit: String,
            @a
            @c("unlockFlag")
            val unlockFlag: Boolean
        ) {
            /**
             * Both fields are nullable Strings. isVerified is textual, not Boolean.
             */
            @Keep
            data class EWayBill(
                @a
                @c("image")
                val image: String?,
                @a
                @c("isVerified")
                val isVerified: String?
            )

            /**
             * Both fields may be absent even when the delivery object itself is present.
             */
            @Keep
            data class ExpectedDelivery(
                @a
                @c("expectedDeliveryInfo")
                val expectedDeliveryInfo: String?,
                @a
                @c("status")
                val status: String?
            )

            /**
             * Same shape as EWayBill, but kept as its own type.
             */
            @Keep
            data class Invoice(
                @a
                @c("image")
                val image: String?,
                @a
                @c("isVerified")
                val isVerified: String?
            )
        }
    }
}
