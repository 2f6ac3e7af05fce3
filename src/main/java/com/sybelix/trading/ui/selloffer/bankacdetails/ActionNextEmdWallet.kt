/*
 * Describes the navigation action with the id action_next_emd_wallet and packs its six values into
 * a Bundle for the destination. The sell request and MarketEMD are required, the two bank values
 * may be null, and the two modify values default to null. Each access to arguments builds a new
 * Bundle, choosing putParcelable or putSerializable for each value by its declared class.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.BankAccountDetails
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import java.io.Serializable

public data class ActionNextEmdWallet(
    public val sellData: CreateSellOfferRequest,
    public val marketEMD: MarketEMD,
    public val bankAccountDetails: BankAccountDetails?,
    public val bankAccount: BankAccount?,
    public val modSellType: ModifySellOfferRequest?=null,
    public val modSellData: SellOfferListData?=null
) : NavDirections {
    /**
     * Navigation uses this id to find the destination that receives the Bundle built below.
     */
    override public val actionId: Int = R.id.action_next_emd_wallet

    override public val arguments: Bundle
        get() {
            // A fresh Bundle is built on every access, so changing one returned Bundle does not
            // alter later ones.
            val result = Bundle()
            // The test looks at the declared class, not the runtime object, so the same branch is
            // taken on every call; Parcelable wins when a class implements both.
            if (Parcelable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
                result.putParcelable("sellData", this.sellData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
                result.putSerializable("sellData", this.sellData as Serializable)
            } else {
                // A required value whose class is neither Parcelable nor Serializable cannot be
                // stored, so building the Bundle fails here instead of dropping the value.
                throw UnsupportedOperationException(CreateSellOfferRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                result.putParcelable("marketEMD", this.marketEMD as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                result.putSerializable("marketEMD", this.marketEMD as Serializable)
            } else {
                throw UnsupportedOperationException(MarketEMD::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(BankAccountDetails::class.java)) {
                // The nullable cast lets a null bankAccountDetails be stored as a null entry under
                // its key instead of failing the cast.
                result.putParcelable("bankAccountDetails", this.bankAccountDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BankAccountDetails::class.java)) {
                result.putSerializable("bankAccountDetails", this.bankAccountDetails as Serializable?)
            } else {
                throw UnsupportedOperationException(BankAccountDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike the first three values, these last three have no throwing branch: if a class
            // is neither Parcelable nor Serializable, its key is simply left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(BankAccount::class.java)) {
                result.putParcelable("bankAccount", this.bankAccount as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BankAccount::class.java)) {
                result.putSerializable("bankAccount", this.bankAccount as Serializable?)
            }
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
}
