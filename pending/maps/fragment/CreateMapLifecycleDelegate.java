/*
 * Runs the first deferred map-fragment step. It reads GoogleMapOptions from the arguments bundle
 * and wraps the activity. It sends the activity, the options and a copy of the saved state to the
 * remote map delegate as call 2, then copies that bundle back into savedInstanceState. Binder
 * failures become RuntimeRemoteException.
 */
package maps.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import bundles.BundleUtils;
import com.google.android.gms.internal.maps.k_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import mapsupport.MapFragmentDelegate;
import mapsupport.MapFragmentHelper;

public final class CreateMapLifecycleDelegate implements LifecycleDelegate {
    public final MapFragmentHelper fragmentWrapper;
    public final Activity activity;
    public final Bundle arguments;
    public final Bundle savedInstanceState;

    public CreateMapLifecycleDelegate(MapFragmentHelper fragmentWrapper, Activity activity, Bundle arguments, Bundle savedInstanceState) {
        this.fragmentWrapper = fragmentWrapper;
        this.activity = activity;
        this.arguments = arguments;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final void performStep() {
        MapFragmentDelegate fragmentDelegate = this.fragmentWrapper.delegate;
        Activity activity = this.activity;
        Bundle bundle = this.savedInstanceState;
        // Throws NullPointerException when the helper has no delegate.
        fragmentDelegate.getClass();
        // Runs outside the try, so a null arguments bundle fails here with NullPointerException
        // rather than RuntimeRemoteException; a missing key yields null options.
        GoogleMapOptions options = this.arguments.getParcelable("MapOptions");
        try {
            Bundle bundle2 = new Bundle();
            // The remote side gets a separate bundle and never the caller's own savedInstanceState
            // object.
            BundleUtils.copy(bundle, bundle2);
            Parcel parcel = fragmentDelegate.remoteDelegate.obtainRequest();
            k_2.c(parcel, new ObjectWrapper(activity));
            k_2.b(parcel, options);
            k_2.b(parcel, bundle2);
            fragmentDelegate.remoteDelegate.call(parcel, 2);
            // The reverse copy runs only after call 2 returns normally; a RemoteException skips it
            // and leaves savedInstanceState as it was.
            BundleUtils.copy(bundle2, bundle);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int getStepId() {
        // Step 0, the lowest id among the steps in this package.
        return 0;
    }
}
