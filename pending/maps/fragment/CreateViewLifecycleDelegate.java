/*
 * Builds the map's view. It clears the host FrameLayout and asks the remote map delegate, as call
 * 4, for a view built from the inflater, parent and a copy of the saved state. It unwraps the
 * returned binder into a View and adds it as the container's only child. StrictMode thread checks
 * are relaxed just for the remote call and then restored.
 */
package maps.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bundles.BundleUtils;
import com.google.android.gms.internal.maps.k_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import mapsupport.MapFragmentDelegate;
import mapsupport.MapFragmentHelper;

public final class CreateViewLifecycleDelegate implements LifecycleDelegate {
    public final MapFragmentHelper fragmentWrapper;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parentContainer;
    public final Bundle savedState;

    public CreateViewLifecycleDelegate(MapFragmentHelper fragmentWrapper, FrameLayout container, LayoutInflater inflater, ViewGroup parentContainer, Bundle savedState) {
        this.fragmentWrapper = fragmentWrapper;
        this.container = container;
        this.inflater = inflater;
        this.parentContainer = parentContainer;
        this.savedState = savedState;
    }

    @Override
    public final void performStep() {
        FrameLayout container = this.container;
        // Clearing comes first, so if the remote call fails the container is left empty rather
        // than holding a stale map view.
        container.removeAllViews();
        MapFragmentDelegate fragmentDelegate = this.fragmentWrapper.delegate;
        LayoutInflater inflater = this.inflater;
        ViewGroup parentContainer = this.parentContainer;
        Bundle savedState = this.savedState;
        // Throws NullPointerException when the helper has no delegate, after the container has
        // already been cleared.
        fragmentDelegate.getClass();
        try {
            Bundle bundle = new Bundle();
            BundleUtils.copy(savedState, bundle);
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The new policy is built from the current one with permitAll, so any StrictMode
            // violation during the remote call is not reported.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            IMapFragmentDelegate delegate;
            try {
                Parcel parcel = fragmentDelegate.remoteDelegate.obtainRequest();
                k_2.c(parcel, new ObjectWrapper(inflater));
                k_2.c(parcel, new ObjectWrapper(parentContainer));
                k_2.b(parcel, bundle);
                // The request parcel variable is reused for the reply, and that reply is recycled
                // once the binder has been read.
                parcel = fragmentDelegate.remoteDelegate.callForReply(parcel, 4);
                delegate = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                parcel.recycle();
            } finally {
                // Restores the saved policy even when the call throws, so the relaxed policy never
                // outlives this call.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // Copies the bundle back only after a successful call and after the policy is
            // restored.
            BundleUtils.copy(bundle, savedState);
            // Throws ClassCastException if the unwrapped object is not a View; otherwise it
            // becomes the container's single child.
            container.addView((View) ObjectWrapper.unwrap(delegate));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int getStepId() {
        // Step 2, after the create-map step 0 and the arguments step 1.
        return 2;
    }
}
