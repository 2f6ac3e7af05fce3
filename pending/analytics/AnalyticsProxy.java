/*
 * Forwards lookup, readiness and enablement queries to a delegate kept in an atomic reference that
 * starts empty. While it stays empty, lookup answers EMPTY and both checks answer false. The
 * constructor stores the deferred component and, through whenAvailable, hands it an a built around
 * this proxy.
 */
package analytics;

import com.google.android.gms.measurement.internal.x_2;

import java.util.concurrent.atomic.AtomicReference;

import deferred.DeferredComponent;
import providers.OptionalProvider;

public final class AnalyticsProxy implements AnalyticsDelegate {
    public static final x_2 EMPTY = new x_2((Object) null);
    public final DeferredComponent host;
    /**
     * Each query reads this once and uses that snapshot, so a concurrent change cannot make one
     * call test one delegate and forward to another.
     */
    public final AtomicReference<AnalyticsDelegate> delegate = new AtomicReference<>(null);

    public AnalyticsProxy(DeferredComponent analyticsComponent) {
        this.host = analyticsComponent;
        com.google.android.material.navigation.a appMeasurement = new com.google.android.material.navigation.a(this, 1);
        OptionalProvider provider = (OptionalProvider) analyticsComponent;
        provider.whenAvailable(appMeasurement);
    }

    // Falls back to EMPTY while no delegate is set.
    public final x_2 lookup(String appName) {
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.delegate.get();
        return analyticsProxy == null ? EMPTY : analyticsProxy.lookup(appName);
    }

    public final boolean isReady() {
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.delegate.get();
        return analyticsProxy != null && analyticsProxy.isReady();
    }

    public final boolean isEnabled(String appName) {
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.delegate.get();
        return analyticsProxy != null && analyticsProxy.isEnabled(appName);
    }
}
