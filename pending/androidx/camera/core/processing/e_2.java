/*
 * Runnable with only an int selector: 0 calls DefaultSurfaceProcessor.f, and any other value reads
 * a static field of AlarmManagerSchedulerBroadcastReceiver and discards it.
 */
package androidx.camera.core.processing;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class e_2 implements Runnable {

    public final int mHouse;

    public e_2(int housing) {
        mHouse = housing;
    }

    @Override
    public final void run() {
        switch (mHouse) {
            case 0:
                DefaultSurfaceProcessor.f();
                break;
            default: {
                // Read only for its class initialization.
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a_2;
                break;
            }
        }
    }
}
