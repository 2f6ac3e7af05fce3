/*
 * Describes a navigation from the offer detail screen to the seller request matching screen,
 * carrying optional trade and offer data. The action id picks the destination, and the arguments
 * getter builds a new Bundle on every read, choosing Parcelable or Serializable storage by
 * checking each argument's declared type at runtime.
 */
package com.sybelix.trading.ui.tradeRequestSeller.offerDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import java.io.Serializable

data class ActionOfferDetailFragmentToSellerRequestMatchingFragment(
    val torneToData: TorneToListData?,
    val chooseOfferData: ChooseOfferDomain?
) : NavDirections {
    override val actionId: Int = IdResources.action_offerDetailFragment_to_sellerRequestMatchingFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // If a type is neither Parcelable nor Serializable, its key is left out of the Bundle.
            // A null value is still stored under its key when the type matches.
            if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                result.putParcelable("torneToData", this.torneToData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                result.putSerializable("torneToData", this.torneToData as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ChooseOfferDomain::class.java)) {
                result.putParcelable("chooseOfferData", this.chooseOfferData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChooseOfferDomain::class.java)) {
                result.putSerializable("chooseOfferData", this.chooseOfferData as Serializable?)
            }
            return result
        }
}
