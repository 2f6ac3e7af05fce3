/*
 * Carries the optional sell offer for BuyRequestChooseBidFragment and rebuilds it from a
 * navigation Bundle. fromBundle reads the single key "SellOfferData" and produces args holding
 * null when that key is absent. Equality, hash code and string form are all derived from that one
 * field.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

import java.io.Serializable

class BuyRequestChooseBidFragmentArgs(@JvmField val sellOfferData: SellOfferListData?) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BuyRequestChooseBidFragmentArgs) {
            return false
        }
        // Two args are equal when their offers are equal, and two null offers also count as equal.
        return sellOfferData == other.sellOfferData
    }

    override fun hashCode(): Int {
        val sellOfferListData = this.sellOfferData
        // A null offer hashes to 0, which keeps the hash code consistent with equals for null
        // offers.
        return sellOfferListData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BuyRequestChooseBidFragmentArgs(SellOfferData=$sellOfferData)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyRequestChooseBidFragmentArgs {
            val sellOfferListData: SellOfferListData?
            bundle.setClassLoader(BuyRequestChooseBidFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("SellOfferData")) {
                // This check runs only when the key is present. It throws
                // UnsupportedOperationException if SellOfferListData is neither Parcelable nor
                // Serializable, and because the type is fixed, every call gets the same result.
                if (!Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java)
                    && !Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SellOfferListData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null also yields null, while a value of another
                // type throws ClassCastException.
                sellOfferListData = bundle.get("SellOfferData") as SellOfferListData?
            } else {
                sellOfferListData = null
            }
            return BuyRequestChooseBidFragmentArgs(sellOfferListData)
        }
    }
}
