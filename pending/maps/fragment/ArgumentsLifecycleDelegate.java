/*
 * Runs one deferred map-fragment step: the saved-state bundle goes to the remote map delegate as
 * call 3, along with the fragment's MapOptions argument when one is set. Afterwards the bundle
 * contents are handed back to savedState. A failed binder call surfaces as the unchecked
 * RuntimeRemoteException, since performStep declares no checked exceptions.
 */
package maps.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import bundles.BundleUtils;
import com.google.android.gms.internal.maps.k_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import mapsupport.MapFragmentDelegate;
import mapsupport.MapFragmentHelper;

public final class ArgumentsLifecycleDelegate implements LifecycleDelegate {
    public final MapFragmentHelper fragmentWrapper;
    public final Bundle savedState;

    public ArgumentsLifecycleDelegate(MapFragmentHelper fragmentWrapper, Bundle savedState) {
        this.fragmentWrapper = fragmentWrapper;
        this.savedState = savedState;
    }

    @Override
    public final void performStep() {
        MapFragmentDelegate fragmentDelegate = this.fragmentWrapper.delegate;
        Bundle sourceBundle = this.savedState;
        // Throws NullPointerException here when the helper has no delegate, before any bundle is
        // built.
        fragmentDelegate.getClass();
        try {
            Bundle targetBundle = new Bundle();
            BundleUtils.copy(sourceBundle, targetBundle);
            Bundle arguments = fragmentDelegate.fragment.getArguments();
            // MapOptions goes only into the outgoing copy; a null arguments bundle or a missing
            // key just leaves it out.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleUtils.putParcelable(targetBundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            Parcel parcel = fragmentDelegate.remoteDelegate.obtainRequest();
            k_2.b(parcel, targetBundle);
            fragmentDelegate.remoteDelegate.call(parcel, 3);
            // Mirrors the earlier copy with the bundles swapped, so savedState receives what
            // targetBundle holds after the call.
            BundleUtils.copy(targetBundle, sourceBundle);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int getStepId() {
        // Step 1; the create-map and create-view steps in this package report 0 and 2.
        return 1;
    }
}
