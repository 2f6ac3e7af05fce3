/*
 * Parcels an image record made of nine strings, written in declaration order, and any reader must
 * follow that same order.
 */
package com.sybelix.common.business.domain.model.appGallary

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MultiTypeParcelCreator

data class ImageDataItem(
    val _id: String,
    val imageUrl: String,
    val createdBy: String,
    val catalogId: String,
    val isActive: String,
    val isDeleted: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: String
):Parcelable{
    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<ImageDataItem> = MultiTypeParcelCreator(9) as Parcelable.Creator<ImageDataItem>
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor, so no special contents flags apply.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Every field is a non-null String, so no presence markers are written, and even the flag,
        // timestamp and version fields travel as text.
        out.writeString(_id)
        out.writeString(imageUrl)
        out.writeString(createdBy)
        out.writeString(catalogId)
        out.writeString(isActive)
        out.writeString(isDeleted)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(__v)
    }
}
