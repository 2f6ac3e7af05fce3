/*
 * Holds the four optional navigation arguments for MakePaymentFragment and rebuilds them from a
 * Bundle. fromBundle reads a key only if it is present, so an absent key leaves that field null.
 * Before each read it checks that the model type is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The new instance receives the TorneTo,
 * MarketEMD, ModifyTorneTo and TorneToListData values in that order.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class MakePaymentFragmentArgs(
    val torneToType: TorneTo?,
    val marketEMD: MarketEMD?,
    val mbuyBidType: ModifyTorneTo?,
    val mbuyBidData: TorneToListData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakePaymentFragmentArgs {
            // The class loader is set first so that this app's Parcelable or Serializable model
            // classes can be found when the bundle is unmarshalled; without it the read can fail
            // with a class-not-found error.
            bundle.setClassLoader(MakePaymentFragmentArgs::class.java.classLoader)
            var torneToType: TorneTo? = null
            if(bundle.containsKey("torneToType")) {
                // The check looks at the declared class, not the stored value, so it throws the
                // same way for every bundle that has the key, even when the value under that key
                // is null.
                if(!Parcelable::class.java.isAssignableFrom(TorneTo::class.java) && !Serializable::class.java.isAssignableFrom(TorneTo::class.java)) {
                    throw UnsupportedOperationException(TorneTo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key present with a null value yields null, while a value of another type makes
                // the cast throw ClassCastException.
                torneToType = bundle.get("torneToType") as TorneTo?
            }

            var marketEMD: MarketEMD? = null
            if(bundle.containsKey("marketEMD")) {
                if(!Parcelable::class.java.isAssignableFrom(MarketEMD::class.java) && !Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                    throw UnsupportedOperationException(MarketEMD::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                marketEMD = bundle.get("marketEMD") as MarketEMD?
            }

            var mbuyBidType: ModifyTorneTo? = null
            if(bundle.containsKey("mbuyBidType")) {
                if(!Parcelable::class.java.isAssignableFrom(ModifyTorneTo::class.java) && !Serializable::class.java.isAssignableFrom(ModifyTorneTo::class.java)) {
                    throw UnsupportedOperationException(ModifyTorneTo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                mbuyBidType = bundle.get("mbuyBidType") as ModifyTorneTo?
            }

            var mbuyBidData: TorneToListData? = null
            if(bundle.containsKey("mbuyBidData")) {
                if(!Parcelable::class.java.isAssignableFrom(TorneToListData::class.java) && !Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                    throw UnsupportedOperationException(TorneToListData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                mbuyBidData = bundle.get("mbuyBidData") as TorneToListData?
            }

            return MakePaymentFragmentArgs(torneToType, marketEMD, mbuyBidType, mbuyBidData)
        }
    }
}
