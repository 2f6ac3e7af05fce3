/*
 * Rebuilds navigation arguments for the EMD screen from a Bundle. fromBundle reads an optional
 * received-request domain object and a required paid amount, then passes both to the constructor.
 * A missing optional key gives null, while a missing amount throws.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import java.io.Serializable

data class ReceivedRequestBidEmdArgs(
    val amountPaid: Float,
    val receivedRequestData: ViewReceivedTradeRequestDataDomain?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceivedRequestBidEmdArgs {
            // The class loader must be set before any value is read, so that a Parcelable domain
            // object stored in the bundle can be unmarshalled.
            bundle.setClassLoader(ReceivedRequestBidEmdArgs::class.java.classLoader)
            val receivedRequestData: ViewReceivedTradeRequestDataDomain?
            if (bundle.containsKey("receivedRequestData")) {
                // This reflective check runs only when the key is present, so an unsupported type
                // fails here with UnsupportedOperationException rather than later.
                if (Parcelable::class.java.isAssignableFrom(ViewReceivedTradeRequestDataDomain::class.java) ||
                    Serializable::class.java.isAssignableFrom(ViewReceivedTradeRequestDataDomain::class.java)
                ) {
                    // A stored null passes the nullable cast as null, and a value of another type
                    // throws ClassCastException.
                    receivedRequestData =
                        bundle.get("receivedRequestData") as ViewReceivedTradeRequestDataDomain?
                } else {
                    throw UnsupportedOperationException(
                        ViewReceivedTradeRequestDataDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                receivedRequestData = null
            }
            val amountPaid: Float
            // amountPaid has no fallback, so a bundle without this key cannot produce arguments.
            if (bundle.containsKey("amountPaid")) {
                amountPaid = bundle.getFloat("amountPaid")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"amountPaid\" is missing and does not have an android:defaultValue"
                )
            }
            return ReceivedRequestBidEmdArgs(amountPaid, receivedRequestData)
        }
    }
}
