/*
 * Describes a navigation to action_next_bank and packs the four constructor values into a Bundle.
 * It uses the same keys that QualityTypeFragmentArgs.fromBundle reads, so renaming a key on one
 * side alone breaks the other.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.R
import java.io.Serializable

/**
 * sellData and marketEMD are required. The two mod values default to null, and a null one is still
 * written to the bundle under its key.
 */
data class ActionNextBank(
    val sellData: CreateSellOfferRequest,
    val marketEMD: MarketEMD,
    val modSellType: ModifySellOfferRequest? = null,
    val modSellData: SellOfferListData? = null
) : NavDirections {
    override val actionId: Int = R.id.action_next_bank

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each value is stored according to which interface its declared class implements,
            // with Parcelable tried first; the cast is only reached on the branch whose check
            // passed.
            if (Parcelable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
                result.putParcelable("sellData", this.sellData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
                result.putSerializable("sellData", this.sellData as Serializable)
            } else {
                // A required value whose class is neither Parcelable nor Serializable fails when
                // arguments is read, not when the object is constructed.
                throw UnsupportedOperationException(CreateSellOfferRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                result.putParcelable("marketEMD", this.marketEMD as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                result.putSerializable("marketEMD", this.marketEMD as Serializable)
            } else {
                throw UnsupportedOperationException(MarketEMD::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Optional values have no throwing branch: if the class implements neither interface
            // the key is simply left out.
            if (Parcelable::class.java.isAssignableFrom(ModifySellOfferRequest::class.java)) {
                result.putParcelable("modSellType", this.modSellType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ModifySellOfferRequest::class.java)) {
                result.putSerializable("modSellType", this.modSellType as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
                result.putParcelable("modSellData", this.modSellData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
                result.putSerializable("modSellData", this.modSellData as Serializable?)
            }
            // A new Bundle is built on every read of arguments.
            return result
        }
}
