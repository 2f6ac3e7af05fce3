/*
 * Rebuilds the six navigation arguments of the EMD screen from a Bundle. fromBundle reads the keys
 * in declaration order and throws IllegalArgumentException at the first key that is absent. For
 * the four string keys it also throws when the stored value is null, so every field of a returned
 * instance is set. The two Float values are only checked for presence, not range.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Each property name is also its bundle key, so renaming a property means renaming the key that
 * senders put into the Bundle.
 */
data class ReceivedRequestOfferEmdArgs(
    val emdRequired: Float,
    val amountPaid: Float,
    val emdValue: String,
    val treadrequestId: String,
    val status: String,
    val totradeLeadId: String

) : NavArgs {

   companion object{

       @JvmStatic
       fun fromBundle(bundle: Bundle): ReceivedRequestOfferEmdArgs {
           // Set before any read so the bundle unparcels its contents with this class's loader.
           bundle.classLoader = ReceivedRequestOfferEmdArgs::class.java.classLoader
           val emoRequired: Float
           // containsKey comes first because getFloat returns 0f for a missing key, which could
           // not be told apart from a real zero.
           if (bundle.containsKey("emdRequired")) {
               emoRequired = bundle.getFloat("emdRequired")
           } else {
               throw IllegalArgumentException("Required argument \"emdRequired\" is missing and does not have an android:defaultValue")
           }

           val amountPaid: Float
           if (bundle.containsKey("amountPaid")) {
               amountPaid = bundle.getFloat("amountPaid")
           } else {
               throw IllegalArgumentException("Required argument \"amountPaid\" is missing and does not have an android:defaultValue")
           }

           val emdValue: String?
           if (bundle.containsKey("emdValue")) {
               // containsKey only proves that the key exists; a key stored with a null value still
               // passes it, hence the separate null check.
               emdValue = bundle.getString("emdValue")
               if (emdValue == null) {
                   throw IllegalArgumentException("Argument \"emdValue\" is marked as non-null but was passed a null value.")
               }
           } else {
               throw IllegalArgumentException("Required argument \"emdValue\" is missing and does not have an android:defaultValue")
           }

           val treadrequestId: String?
           if (bundle.containsKey("treadrequestId")) {
               treadrequestId = bundle.getString("treadrequestId")
               if (treadrequestId == null) {
                   throw IllegalArgumentException("Argument \"treadrequestId\" is marked as non-null but was passed a null value.")
               }
           } else {
               throw IllegalArgumentException("Required argument \"treadrequestId\" is missing and does not have an android:defaultValue")
           }

           val status: String?
           if (bundle.containsKey("status")){
               status = bundle.getString("status")
               if (status == null){
                   throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
               }
           }else{
               throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
           }

           val tradeLeadId: String?
           if (bundle.containsKey("totradeLeadId")){
               tradeLeadId = bundle.getString("totradeLeadId")
               if (tradeLeadId == null){
                   throw IllegalArgumentException("Argument \"totradeLeadId\" is marked as non-null but was passed a null value.")
               }
           }else{
               throw IllegalArgumentException("Required argument \"totradeLeadId\" is missing and does not have an android:defaultValue")
           }
           // Positional order must match the constructor: emdRequired, amountPaid, emdValue,
           // treadrequestId, status, totradeLeadId.
           return ReceivedRequestOfferEmdArgs(
               emoRequired, amountPaid, emdValue, treadrequestId, status, tradeLeadId
           )
       }


   }
}
