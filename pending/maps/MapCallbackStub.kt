/*
 * Routes binder calls for map events to the add-location activity of a LocationCallbackListener.
 * Codes 1 to 3 each read and wrap a binder argument and pass the parcel to k_2.a. Only code 3
 * acts: it fetches a position from that object and moves the activity's userMarker there.
 */
package maps

import android.os.Parcel
import android.os.RemoteException
import binder.BinderProxy
import binder.BinderStub
import com.sybelix.qc.ui.addLocation.AddLocationActivity
import com.google.android.gms.internal.maps.b_2
import com.google.android.gms.internal.maps.k_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import location.LocationCallbackListener

abstract class MapCallbackStub(descriptor: String?, code: Int) : BinderStub(descriptor, code) {
    /**
     * Unknown codes return false with nothing written, so the caller treats them as unhandled.
     */
    final override fun dispatchTransaction(which: Int, reader: Parcel, writer: Parcel): Boolean {
        when (which) {
            1 -> {
                val delegate = b_2.F(reader.readStrongBinder())
                k_2.a(reader)
                // The subclass must be a LocationCallbackListener, or this cast throws before any
                // reply is written.
                val callback = this as LocationCallbackListener
                if (delegate == null) {
                    throw NullPointerException("null reference")
                }
                // The activity does nothing for this event; only the cast is checked.
                callback.listener as AddLocationActivity
            }
            2 -> {
                val delegate = b_2.F(reader.readStrongBinder())
                k_2.a(reader)
                val callback = this as LocationCallbackListener
                if (delegate == null) {
                    throw NullPointerException("null reference")
                }
                // The activity does nothing for this event; only the cast is checked.
                callback.listener as AddLocationActivity
            }
            3 -> {
                val delegate = b_2.F(reader.readStrongBinder())
                k_2.a(reader)
                val callback = this as LocationCallbackListener
                if (delegate == null) {
                    throw NullPointerException("null reference")
                }
                val activity = callback.listener as AddLocationActivity
                // Asks the marker delegate for its position.
                val position: LatLng = try {
                    val proxy: BinderProxy = delegate as com.google.android.gms.internal.maps.a
                    val reply: Parcel = proxy.transact(proxy.obtainData(), 4)
                    // A leading int of 0 means no value; any other int means a LatLng parcel
                    // follows.
                    val result = if (reply.readInt() == 0) null else LatLng.CREATOR.createFromParcel(reply)
                    // Recycled only after decoding, because createFromParcel reads from this
                    // parcel.
                    reply.recycle()
                    result
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                } ?: throw NullPointerException("getPosition(...)")
                activity.userMarker.position(position)
            }
            else -> return false
        }
        // Reached only when handling finished, so a thrown exception skips this reply.
        writer.writeNoException()
        return true
    }
}
