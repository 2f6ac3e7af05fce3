/*
 * Holds the two optional arguments of the request-matching screen and rebuilds them from a
 * navigation Bundle. fromBundle reads each key on its own, so either value may be null while the
 * other is set.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import java.io.Serializable

data class RequestMatchingArgs(
    val torneToData: TorneToListData?,
    val chooseOfferData: ChooseOfferDomain?
) : NavArgs {

    override fun toString(): String =
        "SellerRequestMatchingFragmentArgs(torneToData=$torneToData, chooseOfferData=$chooseOfferData)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestMatchingArgs {
            // The class loader is set before any get call so that Parcelable or Serializable
            // values can be unmarshalled with this app's classes.
            bundle.classLoader = RequestMatchingArgs::class.java.classLoader
            val __torneToData : TorneToListData?
            if (bundle.containsKey("torneToData")) {
                // The check is made on the declared class, not on the stored value, so if the type
                // is neither Parcelable nor Serializable it throws for every present key; a stored
                // value of another type fails the cast with ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                    __torneToData = bundle.get("torneToData") as TorneToListData?
                } else {
                    throw UnsupportedOperationException(TorneToListData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __torneToData = null
            }
            val __chooseOfferData : ChooseOfferDomain?
            if (bundle.containsKey("chooseOfferData")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseOfferDomain::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChooseOfferDomain::class.java)) {
                    __chooseOfferData = bundle.get("chooseOfferData") as ChooseOfferDomain?
                } else {
                    throw UnsupportedOperationException(ChooseOfferDomain::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chooseOfferData = null
            }
            return RequestMatchingArgs(__torneToData, __chooseOfferData)
        }
    }
}
