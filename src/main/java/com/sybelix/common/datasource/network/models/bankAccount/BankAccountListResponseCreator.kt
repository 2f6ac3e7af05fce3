/*
 * Rebuilds a BankAccountListResponse from a Parcel. It reads an element count, then that many Data
 * records through Data's own creator, in the order the writer put them in.
 */
package com.sybelix.common.datasource.network.models.bankAccount

import android.os.Parcel
import android.os.Parcelable

class BankAccountListResponseCreator : Parcelable.Creator<BankAccountListResponse> {
    override fun createFromParcel(parcel: Parcel): BankAccountListResponse {
        val size = parcel.readInt()
        val list = ArrayList<BankAccountListResponse.Data>(size)
        var i = 0
        // A zero count leaves the list empty. A negative count throws earlier, in the ArrayList
        // constructor.
        while (i != size) {
            list.add(BankAccountListResponse.Data.CREATOR.createFromParcel(parcel))
            i++
        }
        return BankAccountListResponse(list)
    }

    override fun newArray(size: Int): Array<BankAccountListResponse?> {
        return arrayOfNulls(size)
    }
}
