/*
 * Parcels an id and three flags in a fixed order: one string, then three ints.
 */
package com.sybelix.common.business.domain.model.aadhaarverify

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MultiTypeParcelCreator

data class VerifyData(
    val client_id: String,
    val otp_sent: Boolean,
    val if_number: Boolean,
    val valid_aadhaar: Boolean
) : Parcelable {
    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyData> = MultiTypeParcelCreator(7) as Parcelable.Creator<VerifyData>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(client_id)
        // Booleans go out as ints, 1 for true and 0 for false, so otp_sent=true and
        // if_number=false write 1 then 0. Any reader must test these values in this field order.
        out.writeInt(if (otp_sent) 1 else 0)
        out.writeInt(if (if_number) 1 else 0)
        out.writeInt(if (valid_aadhaar) 1 else 0)
    }
}
