/*
 * Rebuilds the verification screen's navigation arguments from a Bundle, checking the keys one by
 * one and throwing IllegalArgumentException when a required key is missing or a present key holds
 * null. verifyAadhaarResponse and aadhaarNum are required, while tradeType falls back to "true".
 */
package com.sybelix.common.ui.activities.kyc.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarResponse
import java.io.Serializable

data class MobileVerificationFragmentArgs(val verifyAadhaarResponse: VerifyAadhaarResponse, val aadhaarNum: String, val tradeType: String = "true") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileVerificationFragmentArgs {
            // Needed so bundle.get can unparcel or deserialize the response with this module's
            // classes.
            bundle.setClassLoader(MobileVerificationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("verifyAadhaarResponse")) {
                throw IllegalArgumentException("Required argument \"verifyAadhaarResponse\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(VerifyAadhaarResponse::class.java) && !Serializable::class.java.isAssignableFrom(VerifyAadhaarResponse::class.java)) {
                throw UnsupportedOperationException(VerifyAadhaarResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Cast to a nullable type so a stored null reaches the explicit check below
                // instead of failing the cast.
                val response = bundle.get("verifyAadhaarResponse") as VerifyAadhaarResponse?
                if (response == null) {
                    throw IllegalArgumentException("Argument \"verifyAadhaarResponse\" is marked as non-null but was passed a null value.")
                } else {
                    val tradeType: String?
                    if (bundle.containsKey("tradeType")) {
                        // A tradeType key that is present but null is rejected rather than
                        // defaulted.
                        tradeType = bundle.getString("tradeType")
                        if (tradeType == null) {
                            throw IllegalArgumentException("Argument \"tradeType\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        // Same fallback as the constructor's default, so an absent key and a
                        // direct construction agree.
                        tradeType = "true"
                    }

                    // Checked after tradeType, so a bundle whose tradeType is null fails on that
                    // before aadhaarNum is looked at.
                    if (!bundle.containsKey("aadhaarNum")) {
                        throw IllegalArgumentException("Required argument \"aadhaarNum\" is missing and does not have an android:defaultValue")
                    } else {
                        val aadhaarNum = bundle.getString("aadhaarNum")
                        if (aadhaarNum == null) {
                            throw IllegalArgumentException("Argument \"aadhaarNum\" is marked as non-null but was passed a null value.")
                        } else {
                            return MobileVerificationFragmentArgs(response, aadhaarNum, tradeType)
                        }
                    }
                }
            }
        }
    }
}
