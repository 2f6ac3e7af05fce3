/*
 * Navigation action that carries an Aadhaar verification response, the Aadhaar number and a trade
 * type to the mobile verification destination. It does this by packing the three values into a
 * Bundle under fixed string keys. How the response is stored is decided at runtime, each time
 * arguments is read.
 */
package com.sybelix.common.ui.activities.kyc.document

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarResponse
import com.sybelix.common.R.id as ActionIds
import java.io.Serializable

data class ActionToMobileVerificationFragment(
    val verifyAadhaarResponse: VerifyAadhaarResponse,
    val aadhaarNum: String,
    val tradeType: String
) : NavDirections {
    override val actionId: Int get() = ActionIds.action_documentVerificationFragment_to_mobileVerificationFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a response class that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VerifyAadhaarResponse::class.java)) {
            result.putParcelable("verifyAadhaarResponse", this.verifyAadhaarResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerifyAadhaarResponse::class.java)) {
            result.putSerializable("verifyAadhaarResponse", this.verifyAadhaarResponse as Serializable)
        } else {
            // If the class implements neither interface, this throws on every read of arguments,
            // not when the object is constructed.
            throw UnsupportedOperationException(
                VerifyAadhaarResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Any destination that reads these values must use these same key strings, and must use
        // "verifyAadhaarResponse" for the response stored above.
        result.putString("tradeType", this.tradeType)
        result.putString("aadhaarNum", this.aadhaarNum)
        return result
    }

    override fun toString(): String =
        "ActionDocumentVerificationFragmentToMobileVerificationFragment(verifyAadhaarResponse=$verifyAadhaarResponse, aadhaarNum=$aadhaarNum, tradeType=$tradeType)"
}
