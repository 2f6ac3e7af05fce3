/*
 * Carries four optional models to the quality details screen as navigation arguments, packing them
 * into a Bundle under fixed string keys when the navigation library reads arguments.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import com.sybelix.trading.R.id as IdResources
import java.io.Serializable

/**
 * Class for holding the type safe arguments to be passed to [QualityDetailsFragment]
 */
data class CommodityDetailsToQualityDetailsAction(
    val torneTo: com.sybelix.trading.business.domain.model.torneto.TorneTo?,
    val marketEMD: MarketEMD?,
    val modifyTorneTo: ModifyTorneTo?,
    val torneToData: TorneToListData?
) : NavDirections {
    /**
     * The action id from the navigation graph that the navigation library resolves to the
     * destination.
     */
    override val actionId: Int = IdResources.action_commodityDetailsFragment_to_qualityDetailsFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // The Parcelable or Serializable choice is made on the declared class, not the value,
            // so a null argument is still stored under its key. A type that is neither is left out
            // of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(com.sybelix.trading.business.domain.model.torneto.TorneTo::class.java)) {
                result.putParcelable("torneToType", this.torneTo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(
                    com.sybelix.trading.business.domain.model.torneto.TorneTo::class.java
                )
            ) {
                result.putSerializable("torneToType", this.torneTo as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                result.putParcelable("marketEMD", this.marketEMD as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                result.putSerializable("marketEMD", this.marketEMD as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ModifyTorneTo::class.java)) {
                // Keys such as "mbuyBidType" and "mbuyBidData" differ from the property names; the
                // receiving screen must read these exact strings.
                result.putParcelable("mbuyBidType", this.modifyTorneTo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ModifyTorneTo::class.java)) {
                result.putSerializable("mbuyBidType", this.modifyTorneTo as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                result.putParcelable("mbuyBidData", this.torneToData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
                result.putSerializable("mbuyBidData", this.torneToData as Serializable?)
            }
            return result
        }

    /**
     * Labels values with the Bundle key names rather than the property names.
     */
    override fun toString(): String =
        "ActionCommodityDetailsFragmentToQualityDetailsFragment(torneToType=" + torneTo + ", marketEMD=" + marketEMD +
            ", mbuyBidType=" + modifyTorneTo + ", mbuyBidData=" + torneToData + ")"
}
