/*
 * Rebuilds the choose-offer screen's navigation argument from a Bundle, reading the single
 * optional torneToData value under the key "torneToData" and defaulting to null when the key is
 * absent.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import java.io.Serializable
import android.os.Parcelable

public data class ChooseOfferFragmentArgs(
  public val torneToData: TorneToListData? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseOfferFragmentArgs {
      // Set before reading so that a Parcelable value can be unmarshalled with this app's class
      // loader.
      bundle.setClassLoader(ChooseOfferFragmentArgs::class.java.classLoader)
      val __torneToData : TorneToListData?
      if (bundle.containsKey("torneToData")) {
        // The check depends only on the class, so if TorneToListData were neither Parcelable nor
        // Serializable, any bundle holding the key would throw instead of returning.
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
      return ChooseOfferFragmentArgs(__torneToData)
    }
  }
}
