/*
 * Carries one sent trade request between Android components by flattening it into a Parcel and
 * rebuilding it from the same field sequence. The secondary constructor reads exactly the order
 * that writeToParcel emits, so adding, removing or reordering a property means changing both in
 * step. The nested ShipmentPlan list and the ToDataTradeLeadIdData value are written inline with
 * their own writeToParcel and read back through their creators, with no type marker in between.
 */
package com.sybelix.trading.business.domain.model.viewTradeRequest

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan

data class ViewSentTradeRequestDataDomain(
    val _id: String,
    val uniqueId: String,
    val quantity: Int,
    val priceperunit: Double,
    val shipmentPlan: List<ShipmentPlan>?,
    val measurementunit: String,
    val totalPrice: Double,
    val toTradeLeadId: ToDataTradeLeadIdData,
    val fromTradeLeadId: String,
    val direction: String,
    val status: String,
    val shipmentPlanStatus: String,
    val fromCompanyName: String,
    val toCompanyName: String,
    val isActive: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val type: String,
):Parcelable{
    /**
     * Reads in write order, and each readString()!! throws if that slot held null, so every String
     * property must be non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) {
            val arrayList = arrayListOf<ShipmentPlan>()
            repeat(parcel.readInt()) {
                arrayList.add(parcelableCreator<ShipmentPlan>().createFromParcel(parcel))
            }
            arrayList
        } else null,
        parcel.readString()!!,
        parcel.readDouble(),
        parcelableCreator<ToDataTradeLeadIdData>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(uniqueId)
        parcel.writeInt(quantity)
        parcel.writeDouble(priceperunit)
        // presence flag, then the list size and its items
        if(shipmentPlan!=null){
            parcel.writeInt(1)
            parcel.writeInt(shipmentPlan.size)
            for(i in shipmentPlan){
                i.writeToParcel(parcel,flags)
            }
        }
        else parcel.writeInt(0)
        parcel.writeString(measurementunit)
        parcel.writeDouble(totalPrice)
        // Written without a class marker, so the reader must use the ToDataTradeLeadIdData creator
        // at this exact position.
        toTradeLeadId.writeToParcel(parcel,flags)
        parcel.writeString(fromTradeLeadId)
        parcel.writeString(direction)
        parcel.writeString(status)
        parcel.writeString(shipmentPlanStatus)
        parcel.writeString(fromCompanyName)
        parcel.writeString(toCompanyName)
        parcel.writeInt(if(isActive)1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(__v)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * The companion object is itself the creator, and the platform reaches it through the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ViewSentTradeRequestDataDomain> {
        override fun createFromParcel(source: Parcel): ViewSentTradeRequestDataDomain {
            return ViewSentTradeRequestDataDomain(source)
        }
        override fun newArray(size: Int): Array<ViewSentTradeRequestDataDomain?> {
            return arrayOfNulls(size)
        }
    }
}
