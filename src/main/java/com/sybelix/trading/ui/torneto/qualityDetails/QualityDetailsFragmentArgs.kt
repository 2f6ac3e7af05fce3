/*
 * Rebuilds the four nullable arguments of the quality-details screen from a Bundle. It reads the
 * same keys that the NavDirections class in this package writes. fromBundle handles each key on
 * its own: a missing key gives null, and a key that is present is cast to its declared type. The
 * result is a data class that is compared by its values.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo

import java.io.Serializable

/**
 * Class for accessing the navigation arguments of [QualityDetailsFragment] fragment.
 */

data class QualityDetailsFragmentArgs(
  val torneToType: TorneTo?,
  val marketEMD: MarketEMD?,
  val mbuyBidType: ModifyTorneTo?,
  val mbuyBidData: TorneToListData?
):NavArgs
  {
    companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): QualityDetailsFragmentArgs {
        val torneToType: TorneTo?
        bundle.setClassLoader(QualityDetailsFragmentArgs::class.java.classLoader)
        // A key that is present but holds null also yields null, because the casts below are
        // nullable.
        if (bundle.containsKey("torneToType")) {
          // This test depends only on the declared class. Enums pass it because every Java enum
          // implements Serializable. A type that implements neither interface throws
          // UnsupportedOperationException, even when the stored value is null.
          if (!Parcelable::class.java.isAssignableFrom(TorneTo::class.java) &&
            !Serializable::class.java.isAssignableFrom(TorneTo::class.java)) {
            throw UnsupportedOperationException(
              TorneTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          // A value of a different type stored under this key makes the cast throw
          // ClassCastException.
          torneToType = bundle.get("torneToType") as TorneTo?
        } else {
          torneToType = null
        }
        val marketEMD: MarketEMD?
        if (bundle.containsKey("marketEMD")) {
          if (!Parcelable::class.java.isAssignableFrom(MarketEMD::class.java) &&
            !Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
            throw UnsupportedOperationException(
              MarketEMD::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          marketEMD = bundle.get("marketEMD") as MarketEMD?
        } else {
          marketEMD = null
        }
        val mbuyBidType: ModifyTorneTo?
        if (bundle.containsKey("mbuyBidType")) {
          if (!Parcelable::class.java.isAssignableFrom(ModifyTorneTo::class.java) &&
            !Serializable::class.java.isAssignableFrom(ModifyTorneTo::class.java)) {
            throw UnsupportedOperationException(
              ModifyTorneTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          mbuyBidType = bundle.get("mbuyBidType") as ModifyTorneTo?
        } else {
          mbuyBidType = null
        }
        val mbuyBidData: TorneToListData?
        if (bundle.containsKey("mbuyBidData")) {
          if (!Parcelable::class.java.isAssignableFrom(TorneToListData::class.java) &&
            !Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
            throw UnsupportedOperationException(
              TorneToListData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          mbuyBidData = bundle.get("mbuyBidData") as TorneToListData?
        } else {
          mbuyBidData = null
        }
        return QualityDetailsFragmentArgs(torneToType, marketEMD, mbuyBidType, mbuyBidData)
      }
    }
  }
