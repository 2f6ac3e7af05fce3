/*
 * Turns a navigation Bundle into a typed, immutable set of six arguments. fromBundle reads each
 * key in declaration order, checks that the declared class is Parcelable or Serializable, casts
 * the stored value and applies that key's presence and null rules. The first broken rule throws,
 * so a partly filled object is never returned. The data class supplies equals, hashCode and copy.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.BankAccountDetails
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * sellData and marketEMD must be non-null. bankAccountDetails has no default, so its key is
 * required even though its value may be null. The last three default to null.
 */
data class SellEMDWalletFragmentArgs(
  val sellData: CreateSellOfferRequest,
  val marketEMD: MarketEMD,
  val bankAccountDetails: BankAccountDetails?,
  val bankAccount: BankAccount? = null,
  val modSellType: ModifySellOfferRequest? = null,
  val modSellData: SellOfferListData? =  null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SellEMDWalletFragmentArgs {
      // Reading custom Parcelable values needs a class loader that can see the model classes.
      // Without it, unparcelling a stored object can fail to find its class.
      bundle.setClassLoader(SellEMDWalletFragmentArgs::class.java.classLoader)
      val __sellData : CreateSellOfferRequest?
      if (bundle.containsKey("sellData")) {
        // The check looks only at the static class, so in a given build it either always passes or
        // always throws. The stored value itself is not inspected until the cast below.
        if (Parcelable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateSellOfferRequest::class.java)) {
          // A present value of an unrelated type makes this cast throw ClassCastException. A
          // stored null passes the cast and is rejected just below.
          __sellData = bundle.get("sellData") as CreateSellOfferRequest?
        } else {
          throw UnsupportedOperationException(CreateSellOfferRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sellData == null) {
          throw IllegalArgumentException("Argument \"sellData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value fail with different messages, so the caller can tell
        // which rule was broken.
        throw IllegalArgumentException("Required argument \"sellData\" is missing and does not have an android:defaultValue")
      }
      val __marketEMD : MarketEMD?
      if (bundle.containsKey("marketEMD")) {
        if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
          __marketEMD = bundle.get("marketEMD") as MarketEMD?
        } else {
          throw UnsupportedOperationException(MarketEMD::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__marketEMD == null) {
          throw IllegalArgumentException("Argument \"marketEMD\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"marketEMD\" is missing and does not have an android:defaultValue")
      }
      // Unlike the two keys above, a null value is accepted here. Only a missing key is an error.
      val __bankAccountDetails : BankAccountDetails?
      if (bundle.containsKey("bankAccountDetails")) {
        if (Parcelable::class.java.isAssignableFrom(BankAccountDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(BankAccountDetails::class.java)) {
          __bankAccountDetails = bundle.get("bankAccountDetails") as BankAccountDetails?
        } else {
          throw UnsupportedOperationException(BankAccountDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankAccountDetails\" is missing and does not have an android:defaultValue")
      }
      // Each optional key follows one pattern. An absent key gives null, while a present key goes
      // through the same type check and cast, and a stored null is kept.
      val __bankAccount : BankAccount?
      if (bundle.containsKey("bankAccount")) {
        if (Parcelable::class.java.isAssignableFrom(BankAccount::class.java) ||
            Serializable::class.java.isAssignableFrom(BankAccount::class.java)) {
          __bankAccount = bundle.get("bankAccount") as BankAccount?
        } else {
          throw UnsupportedOperationException(BankAccount::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bankAccount = null
      }
      val __modSellType : ModifySellOfferRequest?
      if (bundle.containsKey("modSellType")) {
        if (Parcelable::class.java.isAssignableFrom(ModifySellOfferRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ModifySellOfferRequest::class.java)) {
          __modSellType = bundle.get("modSellType") as ModifySellOfferRequest?
        } else {
          throw UnsupportedOperationException(ModifySellOfferRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __modSellType = null
      }
      val __modSellData : SellOfferListData?
      if (bundle.containsKey("modSellData")) {
        if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java) ||
            Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
          __modSellData = bundle.get("modSellData") as SellOfferListData?
        } else {
          throw UnsupportedOperationException(SellOfferListData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __modSellData = null
      }
      // Example: a bundle holding sellData, marketEMD and a null bankAccountDetails, with no other
      // keys, yields args whose last four properties are all null.
      return SellEMDWalletFragmentArgs(__sellData, __marketEMD, __bankAccountDetails, __bankAccount,
          __modSellType, __modSellData)
    }
  }
}
