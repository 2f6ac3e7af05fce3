/*
 * Packs four untyped arguments and an int selector into a Runnable that runs one of three actions:
 * a call to DefaultSurfaceProcessor.k, scheduling a transport event, or reporting discarded load
 * data to a source listener. All casts happen in run, so an argument that does not match its
 * selector fails with ClassCastException only when the task executes.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import backend.TransportBackend;

import backends.DecoratingBackend;

import delivery.ScheduleCallback;

import guard.SynchronizationGuard;

import java.util.Objects;
import java.util.logging.Logger;

import persistence.EventStore;

import scheduling.EventScheduler;

import source.LoadData;
import source.MyListingUpdateFormCollector;
import source.PeriodId;
import source.SourceEventListener;

import transport.BaseStateEvent;
import transport.NamedStateEvent;
import transport.TransportEvent;

public final class a implements Runnable {
    public final int mHouse;
    public final Object mFirst;
    public final Object mSecond;
    public final Object mThird;
    public final Object mFourth;

    public a(Object first, Object second, Object third, Object fourth, int house) {
        mHouse = house;
        mFirst = first;
        mSecond = second;
        mThird = third;
        mFourth = fourth;
    }

    @Override
    public final void run() {
        // Selectors 0 and 1 have their own branches; any other value, such as 2 or -1, takes the
        // default branch.
        switch (mHouse) {
            case 0:
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) mFirst, (DynamicRange) mSecond,
                        (ShaderProvider) mThird, (CallbackToFutureAdapter.Completer) mFourth);
                return;
            case 1: {
                EventScheduler scheduler = (EventScheduler) mFirst;
                BaseStateEvent context = (BaseStateEvent) mSecond;
                ScheduleCallback callback = (ScheduleCallback) mThird;
                TransportEvent event = (TransportEvent) mFourth;
                Logger logger = EventScheduler.LOGGER;
                // This check sits outside the try, so a null scheduler escapes run as a
                // NullPointerException and the callback is never told.
                Objects.requireNonNull(scheduler);
                try {
                    // The context must be a NamedStateEvent whose backendName is the registry key;
                    // a failed cast is caught below and passed to the callback.
                    TransportBackend backend = scheduler.backendRegistry.get(((NamedStateEvent) context).backendName);
                    // An unknown backend name stops here: nothing is decorated or stored, and the
                    // callback gets an IllegalArgumentException naming the backend.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered",
                                ((NamedStateEvent) context).backendName);
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                        SynchronizationGuard guard = scheduler.guard;
                        g_2 storeTask = new g_2(scheduler, 3, context, decorated);
                        ((EventStore) guard).runCritical(storeTask);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
            default: {
                MyListingUpdateFormCollector dispatcher = (MyListingUpdateFormCollector) mFirst;
                SourceEventListener listener = (SourceEventListener) mSecond;
                PeriodId periodId = (PeriodId) mThird;
                LoadData loadData = (LoadData) mFourth;
                listener.onDataDiscarded(dispatcher.windowIndex, periodId, loadData);
                return;
            }
        }
    }
}
