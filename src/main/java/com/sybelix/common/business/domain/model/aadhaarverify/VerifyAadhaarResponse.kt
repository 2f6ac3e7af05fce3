/*
 * Carries a status, a message, a numeric code and a nested VerifyData through an Android Parcel.
 * It writes the nested object's fields inline after its own, so one flat stream holds both.
 */
package com.sybelix.common.business.domain.model.aadhaarverify

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MultiTypeParcelCreator

data class VerifyAadhaarResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: VerifyData
) : Parcelable {
    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyAadhaarResponse> = MultiTypeParcelCreator(6) as Parcelable.Creator<VerifyAadhaarResponse>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(message)
        out.writeInt(statusCode)
        // VerifyData's fields are written inline with no marker or class name, so any reader must
        // take them straight after statusCode, in VerifyData's own order.
        data.writeToParcel(out, flags)
    }
}
