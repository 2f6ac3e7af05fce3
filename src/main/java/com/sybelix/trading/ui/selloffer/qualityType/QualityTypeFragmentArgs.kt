/*
 * Reads the arguments of QualityTypeFragment back out of a Bundle, using the same four keys that
 * ActionNextBank writes. fromBundle checks each key in turn. sellData and marketEMD must be
 * present and non-null, while modSellType and modSellData fall back to null when absent. Any
 * failure throws before the object is built, so a returned instance always has both required
 * values set.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import java.io.Serializable

data class QualityTypeFragmentArgs(
    val sellData: CreateSellOfferRequest,
    val marketEMD: MarketEMD,
    val modSellType: ModifySellOfferRequest? = null,
    val modSellData: SellOfferListData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QualityTypeFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes, which the default loader may not find.
            bundle.setClassLoader(QualityTypeFragmentArgs::class.java.classLoader)
            // For example, a bundle holding only marketEMD stops at the missing-key branch below
            // with IllegalArgumentException, even though marketEMD itself is valid.
            val __sellData : CreateSellOfferRequest?
            if (bundle.containsKey("sellData")) {
                // The interface check guards the cast. A class implementing neither interface
                // could not have been stored, so that case throws UnsupportedOperationException
                // instead.
                if (Parcelable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java) || Serializable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
                    // bundle.get returns the raw stored object; the nullable cast throws
                    // ClassCastException if a different type was put under this key.
                    __sellData = bundle.get("sellData") as CreateSellOfferRequest?
                } else {
                    throw UnsupportedOperationException(CreateSellOfferRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but maps to null is rejected separately from a missing key,
                // with a different message.
                if (__sellData == null) {
                    throw IllegalArgumentException("Argument \"sellData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sellData\" is missing and does not have an android:defaultValue")
            }
            val __marketEMD : MarketEMD?
            if (bundle.containsKey("marketEMD")) {
                if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java) || Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
                    __marketEMD = bundle.get("marketEMD") as MarketEMD?
                } else {
                    throw UnsupportedOperationException(MarketEMD::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__marketEMD == null) {
                    throw IllegalArgumentException("Argument \"marketEMD\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"marketEMD\" is missing and does not have an android:defaultValue")
            }
            // For the optional values, a missing key yields null and a key present with a null
            // value also yields null, so the two cases cannot be told apart afterwards.
            val __modSellType : ModifySellOfferRequest?
            if (bundle.containsKey("modSellType")) {
                if (Parcelable::class.java.isAssignableFrom(ModifySellOfferRequest::class.java) || Serializable::class.java.isAssignableFrom(ModifySellOfferRequest::class.java)) {
                    __modSellType = bundle.get("modSellType") as ModifySellOfferRequest?
                } else {
                    throw UnsupportedOperationException(ModifySellOfferRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __modSellType = null
            }
            val __modSellData : SellOfferListData?
            if (bundle.containsKey("modSellData")) {
                if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java) || Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
                    __modSellData = bundle.get("modSellData") as SellOfferListData?
                } else {
                    throw UnsupportedOperationException(SellOfferListData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __modSellData = null
            }
            // The required locals are smart-cast to non-null here because every path that left
            // them null has already thrown.
            return QualityTypeFragmentArgs(__sellData, __marketEMD, __modSellType, __modSellData)
        }
    }
}
