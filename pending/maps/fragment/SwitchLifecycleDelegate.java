/*
 * One class covers two remote calls that take no arguments, chosen by stepType. Type 0 sends call
 * 15 and reports step id 4. Every other value sends call 5 and reports step id 5. Both paths send
 * an empty request and turn RemoteException into RuntimeRemoteException.
 */
package maps.fragment;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import mapsupport.MapFragmentDelegate;
import mapsupport.MapFragmentHelper;

public final class SwitchLifecycleDelegate implements LifecycleDelegate {
    public final MapFragmentHelper fragmentWrapper;
    public final int stepType;

    public SwitchLifecycleDelegate(MapFragmentHelper wrapper, int stepType) {
        this.stepType = stepType;
        this.fragmentWrapper = wrapper;
    }

    @Override
    public final void performStep() {
        int step = this.stepType;
        MapFragmentHelper wrapper = this.fragmentWrapper;
        // Only 0 is special-cased; for example stepType 1, 7 or -1 all fall to the default branch
        // and send call 5.
        switch (step) {
            case 0: {
                MapFragmentDelegate delegate = wrapper.delegate;
                // Throws NullPointerException when the helper has no delegate.
                delegate.getClass();
                try {
                    delegate.remoteDelegate.call(delegate.remoteDelegate.obtainRequest(), 15);
                    return;
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
            }
            default: {
                MapFragmentDelegate delegate = wrapper.delegate;
                delegate.getClass();
                try {
                    delegate.remoteDelegate.call(delegate.remoteDelegate.obtainRequest(), 5);
                    return;
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
            }
        }
    }

    @Override
    public final int getStepId() {
        int stepId;
        // Must stay in step with performStep: 0 maps to 4, and any other value maps to 5.
        switch (this.stepType) {
            case 0:
                stepId = 4;
                break;
            default:
                stepId = 5;
                break;
        }
        return stepId;
    }
}
