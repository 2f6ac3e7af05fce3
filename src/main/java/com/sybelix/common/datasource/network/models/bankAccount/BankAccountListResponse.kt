/*
 * Lets a list of bank account records be written to and rebuilt from an Android Parcel. Each
 * nested Data entry writes its fields in a fixed order, turning booleans into 1 or 0 ints, and
 * reads them back in that same order. The outer response writes the list size, then writes each
 * entry inline through Data.writeToParcel. When reading, it rebuilds the entries by calling
 * Data.CREATOR once per counted item.
 */
package com.sybelix.common.datasource.network.models.bankAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BankAccountListResponse(val accountsList: List<Data>): Parcelable{

    /**
     * A field's position in the private Parcel constructor must match its position in
     * writeToParcel. Adding, removing or reordering a field in only one of them shifts every later
     * read.
     */
    @Keep
    data class Data(
        val _id: String,
        val accountHolderName: String,
        val bankName: String,
        val branch: String,
        val accountNumber: String,
        val ifsc: String,
        val location: String,
        val userId: String,
        val businessId: String,
        val isVerified: Boolean,
        val isSybeLixAccount: Boolean,
        val isDefault: Boolean,
        val createdAt: String,
        val updatedAt: String,
        val __v: Int,
        val contact_id: String,
        val fund_account_id: String,
        val isContactActive: Boolean,
        val isFoundAccountActive: Boolean,
        val status: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> =
                object : Parcelable.Creator<Data> {
                    override fun createFromParcel(`in`: Parcel): Data {
                        return Data(`in`)
                    }

                    override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Any string that reads back as null becomes an empty string. Booleans are true only when
         * the stored int is exactly 1, so a stored 2 reads as false.
         */
        private constructor(`in`: Parcel) : this(
            _id = `in`.readString() ?: "",
            accountHolderName = `in`.readString() ?: "",
            bankName = `in`.readString() ?: "",
            branch = `in`.readString() ?: "",
            accountNumber = `in`.readString() ?: "",
            ifsc = `in`.readString() ?: "",
            location = `in`.readString() ?: "",
            userId = `in`.readString() ?: "",
            businessId = `in`.readString() ?: "",
            isVerified = `in`.readInt() == 1,
            isSybeLixAccount = `in`.readInt() == 1,
            isDefault = `in`.readInt() == 1,
            createdAt = `in`.readString() ?: "",
            updatedAt = `in`.readString() ?: "",
            __v = `in`.readInt(),
            contact_id = `in`.readString() ?: "",
            fund_account_id = `in`.readString() ?: "",
            isContactActive = `in`.readInt() == 1,
            isFoundAccountActive = `in`.readInt() == 1,
            status = `in`.readString() ?: ""
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this._id)
            dest.writeString(this.accountHolderName)
            dest.writeString(this.bankName)
            dest.writeString(this.branch)
            dest.writeString(this.accountNumber)
            dest.writeString(this.ifsc)
            dest.writeString(this.location)
            dest.writeString(this.userId)
            dest.writeString(this.businessId)
            // true writes 1 and false writes 0, matching the == 1 check in the Parcel constructor.
            dest.writeInt(if(this.isVerified) 1 else 0)
            dest.writeInt(if(this.isSybeLixAccount) 1 else 0)
            dest.writeInt(if(this.isDefault) 1 else 0)
            dest.writeString(this.createdAt)
            dest.writeString(this.updatedAt)
            dest.writeInt(this.__v)
            dest.writeString(this.contact_id)
            dest.writeString(this.fund_account_id)
            dest.writeInt(if(this.isContactActive) 1 else 0)
            dest.writeInt(if(this.isFoundAccountActive) 1 else 0)
            dest.writeString(this.status)
        }

        /**
         * 0 marks that no special objects such as file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountListResponse> =
            object : Parcelable.Creator<BankAccountListResponse> {
                override fun createFromParcel(`in`: Parcel): BankAccountListResponse {
                    return BankAccountListResponse(`in`)
                }

                override fun newArray(size: Int): Array<BankAccountListResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // The list is stored as its size followed by each entry
    private constructor(`in`: Parcel) : this(
        accountsList = List(`in`.readInt()) { Data.CREATOR.createFromParcel(`in`) }
    )

    /**
     * Entries carry no per-item header or length. For two accounts the parcel holds 2 followed by
     * the two Data layouts back to back. Reading them therefore depends on Data writing and
     * reading exactly the same sequence of fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.accountsList.size)
        for (account in this.accountsList) {
            account.writeToParcel(dest, flags)
        }
    }

    /**
     * As with Data, 0 means the parcel holds no special objects.
     */
    override fun describeContents(): Int {
        return 0
    }
}
