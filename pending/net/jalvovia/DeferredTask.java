/*
 * Wraps a target, a payload, a timestamp and a mode into a Runnable whose run() chooses one of
 * three actions by mode. Each branch casts the two objects to the types it expects. Mode 0 adds
 * the target string and the timestamp to a Request's event log and then finishes that log. Mode 1
 * passes a Bundle to the target only when a string read from it is empty. Any other mode calls F
 * on the payload, clears its r field and schedules work on the service it returns.
 */
package net.jalvovia;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.m2_2;
import com.google.android.gms.measurement.internal.n2_2;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.u1_2;

public final class DeferredTask implements Runnable {
    public final long timestamp;
    public final Object target;
    public final Object payload;

    /* 0: request event log, 1: developer consent, other: measurement service update. */
    public final int mode;

    /**
     * The objects must match the mode, because run() casts them without checks and a mismatch
     * throws ClassCastException.
     */
    public DeferredTask(final Object payload, final Object target, final long timestamp, final int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.timestamp = timestamp;
    }

    public DeferredTask(final u1_2 target, final Bundle payload, final long timestamp) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                ((Request)this.payload).mEventLog.add((String)this.target, this.timestamp);
                ((Request)this.payload).mEventLog.finish(((Request)this.payload).toString());
                return;
            }
            case 1: {
                final u1_2 target = (u1_2)this.target;
                final Bundle bundle = (Bundle)this.payload;
                final long timestamp = this.timestamp;
                // TextUtils.isEmpty is true for null as well as for an empty string, so in both
                // cases the bundle is applied with 0 as the second argument; a non-empty value
                // only logs, and the bundle goes unused.
                if (TextUtils.isEmpty(target.r().B())) {
                    target.C(bundle, 0, timestamp);
                    return;
                }
                target.zzj().A.d("Using developer consent only; google app id found");
                return;
            }
            default: {
                ((n2_2)this.payload).F((m2_2)this.target, false, this.timestamp);
                ((n2_2)this.payload).r = null;
                final p2_2 service = ((n2_2)this.payload).v();
                service.q();
                service.x();
                service.C(new android.support.v4.media.j_2(20, service, null));
                return;
            }
        }
    }
}
