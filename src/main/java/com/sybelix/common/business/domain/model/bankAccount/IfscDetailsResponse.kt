/*
 * Carries bank branch details for an IFSC code through a Parcel as eight strings and one flag,
 * written in declaration order that any reader must follow.
 */
package com.sybelix.common.business.domain.model.bankAccount

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MultiTypeParcelCreator

data class IfscDetailsResponse(
    val address: String,
    val bank: String,
    val branch: String,
    val city: String,
    val contact: String,
    val district: String?,
    val ifsc: String,
    val rtgs: Boolean,
    val state: String
) : Parcelable{
    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<IfscDetailsResponse> = MultiTypeParcelCreator(10) as Parcelable.Creator<IfscDetailsResponse>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(bank)
        out.writeString(branch)
        out.writeString(city)
        out.writeString(contact)
        // district is the only nullable field, and writeString records null itself, so no separate
        // marker is needed and a reader gets null back.
        out.writeString(district)
        out.writeString(ifsc)
        // rtgs goes out as 1 or 0 between ifsc and state, so its position fixes where reading the
        // strings resumes.
        out.writeInt(if (rtgs) 1 else 0)
        out.writeString(state)
    }
}
