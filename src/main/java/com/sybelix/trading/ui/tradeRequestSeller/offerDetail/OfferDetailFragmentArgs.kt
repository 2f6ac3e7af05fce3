/*
 * Holds the two navigation arguments of the offer detail screen and rebuilds them from a Bundle.
 * fromBundle sets the bundle's class loader and reads each key on its own. A missing key gives
 * null. A present key is cast, but only after checking that the declared type is Parcelable or
 * Serializable. Both fields stay nullable here, so callers decide whether a missing value is an
 * error.
 */
package com.sybelix.trading.ui.tradeRequestSeller.offerDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import java.io.Serializable

data class OfferDetailFragmentArgs(
    val torneToData: TorneToListData?,
    val chooseOfferData: ChooseOfferDomain?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : OfferDetailFragmentArgs {
            // The app's class loader must be set before any get call, so that app-defined
            // Parcelable classes can be rebuilt from the bundle.
            bundle.setClassLoader(OfferDetailFragmentArgs::class.java.classLoader)
            val _torneToData : TorneToListData? 
            if (bundle.containsKey("torneToData")) {
                // The check looks at the declared class, not the stored value. A type that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java) || Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                    // The cast is to a nullable type, so a stored null comes back as null. A
                    // stored value of some other type throws ClassCastException.
                    _torneToData = bundle.get("torneToData") as TorneToListData?
                } else {
                    throw UnsupportedOperationException(TorneToListData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _torneToData = null
            }
            val _chooseOfferData : ChooseOfferDomain? 
            if (bundle.containsKey("chooseOfferData")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseOfferDomain::class.java) || Serializable::class.java.isAssignableFrom(ChooseOfferDomain::class.java)) {
                    _chooseOfferData = bundle.get("chooseOfferData") as ChooseOfferDomain?
                } else {
                    throw UnsupportedOperationException(ChooseOfferDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _chooseOfferData = null
            }
            // Arguments are passed in constructor order, torneToData first.
            return OfferDetailFragmentArgs(_torneToData, _chooseOfferData)
        }
    }
}
