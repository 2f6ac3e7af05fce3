/*
 * Rebuilds the EMD payment screen's navigation arguments from a Bundle, reading each key only when
 * it is present. An absent trade request becomes null, and each absent Float amount becomes 0f.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller

data class SellerRequestEMDFragmentArgs(
    val sellerTradeRequest: CreateTradeRequestSeller?,
    val emdRequired: Float,
    val emdValue: Float,
    val amountPaid: Float
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellerRequestEMDFragmentArgs {
            // Sets the class loader before any read so that a parcelled or serialized trade
            // request can be rebuilt with this app's model classes.
            bundle.setClassLoader(SellerRequestEMDFragmentArgs::class.java.classLoader)
            val __sellerTradeRequest : CreateTradeRequestSeller?
            if (bundle.containsKey("sellerTradeRequest")) {
                // Throws only when the model type implements neither Parcelable nor Serializable;
                // a key stored with a null value still yields null.
                if (Parcelable::class.java.isAssignableFrom(CreateTradeRequestSeller::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(CreateTradeRequestSeller::class.java)) {
                    __sellerTradeRequest = bundle.get("sellerTradeRequest") as CreateTradeRequestSeller?
                } else {
                    throw UnsupportedOperationException(CreateTradeRequestSeller::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                __sellerTradeRequest = null
            }
            val __emdRequired : Float

            // Each amount falls back to 0f when its key is missing, so a bundle holding only
            // emdValue=500f yields (null, 0f, 500f, 0f).
            if (bundle.containsKey("emdRequired")) {
                 __emdRequired = bundle.getFloat("emdRequired")
            }
            else {
                __emdRequired = 0f
            }

            val __emdValue : Float

            if (bundle.containsKey("emdValue")) {
                __emdValue = bundle.getFloat("emdValue")
            }
            else {
                __emdValue = 0f
            }

            val __amountPaid : Float
            if (bundle.containsKey("amountPaid")) {
                __amountPaid = bundle.getFloat("amountPaid")
            }
            else {
                __amountPaid = 0f
            }
            return SellerRequestEMDFragmentArgs( __sellerTradeRequest, __emdRequired , __emdValue , __amountPaid  )
        }
    }
}
