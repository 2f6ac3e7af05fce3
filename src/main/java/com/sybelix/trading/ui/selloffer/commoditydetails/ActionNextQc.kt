/*
 * Carries the values for the action_next_qc navigation action and turns them into the Bundle that
 * the Navigation component hands to the destination. The two required values and the two nullable
 * modification values all take part in equals, hashCode and toString, so instances with equal
 * contents count as the same directions. The arguments getter builds a new Bundle on every read.
 * For each value it chooses at run time whether to store it as Parcelable or as Serializable.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import java.io.Serializable

class ActionNextQc(
  val sellData: CreateSellOfferRequest,
  val marketEMD: MarketEMD,
  val modSellType: ModifySellOfferRequest?,
  val modSellData: SellOfferListData?
) : NavDirections {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNextQc) return false

    if (sellData != other.sellData) return false
    if (marketEMD != other.marketEMD) return false
    if (modSellType != other.modSellType) return false
    if (modSellData != other.modSellData) return false

    return true
  }

  /**
   * Folds the four fields with the usual multiplier 31 and counts a null modification value as 0,
   * which keeps the hash consistent with equals above.
   */
  override fun hashCode(): Int {
    var result = sellData.hashCode()
    result = 31 * result + marketEMD.hashCode()
    result = 31 * result + (modSellType?.hashCode() ?: 0)
    result = 31 * result + (modSellData?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionNextQc(sellData=$sellData, marketEMD=$marketEMD, modSellType=$modSellType, modSellData=$modSellData)"
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type that implements both is stored with
      // putParcelable. The test is on the declared class, not on the runtime object.
      if (Parcelable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
        result.putParcelable("sellData", this.sellData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
        result.putSerializable("sellData", this.sellData as Serializable)
      } else {
        // A required value whose type is neither Parcelable nor Serializable makes reading
        // arguments throw, rather than return a Bundle missing that key.
        throw UnsupportedOperationException(CreateSellOfferRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java)) {
        result.putParcelable("marketEMD", this.marketEMD as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
        result.putSerializable("marketEMD", this.marketEMD as Serializable)
      } else {
        throw UnsupportedOperationException(MarketEMD::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The nullable values have no else branch, so their key is simply left out if the type fits
      // neither interface. A null value is stored under its key as null.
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
      return result
    }

  override val actionId: Int = IdResources.action_next_qc
}
