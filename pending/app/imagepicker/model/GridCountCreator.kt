/*
 * Rebuilds GridCount objects from a Parcel through its Parcel constructor and allocates
 * null-filled arrays of them.
 */
package app.imagepicker.model

import android.os.Parcel
import android.os.Parcelable
import com.nguyenhoanglam.imagepicker.model.GridCount

class GridCountCreator : Parcelable.Creator<GridCount> {
    override fun createFromParcel(parcel: Parcel) = GridCount(parcel)
    override fun newArray(size: Int): Array<GridCount?> = arrayOfNulls(size)
}
