/*
 * Jetpack Navigation directions for the action from the initiate-buy screen to the choose-bid
 * screen, carrying an optional sell offer. equals and hashCode depend only on sellOffer, so two
 * directions with equal offers match. The arguments getter builds a new Bundle on every read.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

import java.io.Serializable

class InitiateBuyToChooseBidDirections(
    val sellOffer: SellOfferListData?
) : NavDirections {
    override fun hashCode(): Int {
        // A null offer hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return sellOffer?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionInitiateBuyRequestToChooseBidFragment(SellOfferData=" +
                "$sellOffer)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as InitiateBuyToChooseBidDirections

        if (sellOffer != other.sellOffer) return false

        return true
    }

    override val actionId: Int = R.id.action_initiateBuyRequest_to_chooseBidFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class, not on the value. If SellOfferListData is neither
            // Parcelable nor Serializable, the bundle stays empty. A null sellOffer is still
            // stored under the key.
            if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
                result.putParcelable("SellOfferData", this.sellOffer as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
                result.putSerializable("SellOfferData", this.sellOffer as Serializable?)
            }
            return result
        }
}
