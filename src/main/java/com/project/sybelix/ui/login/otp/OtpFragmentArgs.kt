/*
 * Holds the two required string arguments for the OTP screen, a mobile number and an OTP key, and
 * moves them in and out of a Bundle or a SavedStateHandle. The to-methods write each value under a
 * key matching its property name, and the from-methods read those same keys back, so renaming a
 * key on one side means renaming it on the other. Both readers throw IllegalArgumentException
 * instead of returning partial arguments.
 */
package com.project.sybelix.ui.login.otp

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OtpFragmentArgs(
    val mobileNumber: String,
    val otpKey: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mobileNumber", this.mobileNumber)
        result.putString("otpKey", this.otpKey)
        return result
    }

    /**
     * Writes under the same keys fromSavedStateHandle reads, so the result converts back to an
     * equal instance.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["mobileNumber"] = this.mobileNumber
        result["otpKey"] = this.otpKey
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(OtpFragmentArgs::class.java.classLoader)
            val __mobileNumber : String?
            if (bundle.containsKey("mobileNumber")) {
                __mobileNumber = bundle.getString("mobileNumber")
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            val __otpKey : String?
            if (bundle.containsKey("otpKey")) {
                __otpKey = bundle.getString("otpKey")
                if (__otpKey == null) {
                    throw IllegalArgumentException("Argument \"otpKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpKey\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values are present and non-null.
            return OtpFragmentArgs(__mobileNumber, __otpKey)
        }

        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpFragmentArgs {
            // Same checks and messages as fromBundle, but read from the handle with no class
            // loader step.
            val __mobileNumber : String?
            if (savedStateHandle.contains("mobileNumber")) {
                __mobileNumber = savedStateHandle["mobileNumber"]
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            val __otpKey : String?
            if (savedStateHandle.contains("otpKey")) {
                __otpKey = savedStateHandle["otpKey"]
                if (__otpKey == null) {
                    throw IllegalArgumentException("Argument \"otpKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpKey\" is missing and does not have an android:defaultValue")
            }
            return OtpFragmentArgs(__mobileNumber, __otpKey)
        }
    }
}
