/*
 * Typed binder proxy for IMapFragmentDelegate; it passes the binder, class name and format
 * straight to BaseBinderProxy.
 */
package maps.fragment;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class MapFragmentDelegateProxy extends BaseBinderProxy implements IMapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder binder, String className, int format) {
        super(binder, className, format);
    }
}
