/*
 * Packs one deferred call into a Runnable. The constructor stores a selector and up to three
 * argument slots, and run() switches on the selector, casts each slot to the type that branch
 * expects, and makes the call. The branches cover camera surface and image processing, audio
 * source and stream callbacks, Room database helpers, media-player queue tracking and format
 * events, DRM and media-source listener callbacks, a result-store update, a byte write, task
 * chaining, intent handling, and retrofit callbacks. An instance holds only its four final fields,
 * so running it twice repeats the same call.
 */
package androidx.camera.core.processing;

import analytics.BuySellFragment;
import analytics.CardCommodityBinding;
import analytics.EventCollector;
import analytics.EventTime;
import analytics.FormatEvent;

import android.content.Intent;
import android.util.Pair;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;

import backend.TargetHolder;

import bridge.BaseAction;
import bridge.CallResult;
import bridge.CallSession;
import bridge.OtpCollector;
import bridge.OutputWriter;
import bridge.PendingCall;
import bridge.ResultData;

import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.p0_2;
import com.google.android.exoplayer2.u1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.r2_2;
import com.google.firebase.crashlytics.internal.common.a0_2;
import com.google.firebase.crashlytics.internal.common.z_2;
import com.google.firebase.messaging.EnhancedIntentService;

import decoder.DecoderEvaluation;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import playerutil.MediaUtil;

import retrofit2.Response;

import source.LoadData;
import source.MyListingUpdateFormCollector;
import source.PeriodId;
import source.SourceEventListener;

import tasks.Task;
import tasks.TaskSource;

import video.MobileNumberCheckCollector;
import video.VideoEventDispatcher;

/**
 * Runnable that dispatches on mHouse with up to three argument slots. There is no case 12, so 12
 * and any value above 18 fall through to the retrofit failure branch.
 */
public final class b_2 implements Runnable {
    /**
     * Negative values match no case either, so they also reach the default branch.
     */
    public final int mHouse;
    /**
     * The slot types depend on mHouse, and nothing is checked at construction. A mismatched object
     * throws ClassCastException only when run() reaches its cast.
     */
    public final Object mFirst;
    public final Object mSecond;
    public final Object mThird;

    /**
     * The selector is the second parameter, not the first. Case 14 reads only two slots, so its
     * third may be null.
     */
    public b_2(Object first, int house, Object second, Object third) {
        mHouse = house;
        mFirst = first;
        mSecond = second;
        mThird = third;
    }

    @Override
    public final void run() {
        // Every case returns right after its work, so no branch ever falls into the next.
        switch (mHouse) {
            case 0:
                // Cases 0 to 6 pass the slots unchanged to a static helper of the first slot's
                // class, in slot order.
                DefaultSurfaceProcessor.j((DefaultSurfaceProcessor) mFirst, (Runnable) mSecond, (Runnable) mThird);
                return;
            case 1:
                InternalImageProcessor.a((InternalImageProcessor) mFirst, (ImageProcessor.Request) mSecond,
                        (CallbackToFutureAdapter.Completer) mThird);
                return;
            case 2:
                SurfaceProcessorNode.b((SurfaceProcessorNode) mFirst, (SurfaceEdge) mSecond, (Map.Entry) mThird);
                return;
            case 3:
                AudioSource.j((AudioSource) mFirst, (Executor) mSecond, (AudioSource.AudioSourceCallback) mThird);
                return;
            case 4:
                BufferedAudioStream.c((BufferedAudioStream) mFirst, (AudioStream.AudioStreamCallback) mSecond,
                        (Executor) mThird);
                return;
            case 5:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) mFirst, (String) mSecond, (Object[]) mThird);
                return;
            case 6:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) mFirst, (String) mSecond, (List) mThird);
                return;
            case 7: {
                k1_2 owner = (k1_2) mFirst;
                r2_2 builder = (r2_2) mSecond;
                PeriodId playingPeriod = (PeriodId) mThird;
                // The queue snapshot is taken before the tracker is updated, and it is also what
                // the tracker keeps.
                List list = builder.I0();
                // owner.c must be a CardCommodityBinding with a player set. The null check on
                // player runs before any tracker field is written, so a missing player leaves the
                // tracker unchanged.
                CardCommodityBinding collector = (CardCommodityBinding) owner.c;
                d2_2 player = collector.player;
                Objects.requireNonNull(player);
                BuySellFragment tracker = collector.queueTracker;
                // Guava's copyOf yields an immutable list, so later changes to the builder do not
                // reach the tracker.
                tracker.queue = ImmutableList.copyOf(list);
                // With an empty queue, reading and playing keep their old values and playingPeriod
                // may be null.
                if (!list.isEmpty()) {
                    // For a queue [p1, p2], reading becomes p1 and playing becomes the third slot.
                    tracker.reading = (PeriodId) list.get(0);
                    // A non-empty queue needs a non-null playing period. Otherwise this throws
                    // after queue and reading have already been replaced.
                    Objects.requireNonNull(playingPeriod);
                    tracker.playing = playingPeriod;
                }
                // current is resolved only when it is unset; an existing value is kept.
                if (tracker.current == null) {
                    tracker.current = BuySellFragment.resolveCurrent(player, tracker.queue, tracker.reading,
                            tracker.period);
                }
                // update runs on every pass, including when the queue is empty.
                tracker.update(player.D());
                return;
            }
            case 8: {
                TargetHolder holder = (TargetHolder) mFirst;
                Pair pair = (Pair) mSecond;
                Exception error = (Exception) mThird;
                // holder.target must be a u1_2 whose h field is a CardCommodityBinding, or the
                // casts throw.
                EventCollector collector = ((u1_2) holder.target).h;
                // pair.first is unboxed here, so a null first element throws NullPointerException.
                int windowIndex = (Integer) pair.first;
                PeriodId periodId = (PeriodId) pair.second;
                ((CardCommodityBinding) collector).onSessionError(windowIndex, periodId, error);
                return;
            }
            case 9: {
                TargetHolder holder = (TargetHolder) mFirst;
                p0_2 format = (p0_2) mSecond;
                DecoderEvaluation evaluation = (DecoderEvaluation) mThird;
                c0_2 target = (c0_2) holder.target;
                // Read only for its class initialization.
                int sdkInt = MediaUtil.SDK_INT;
                // The collector is reached through target.c and then its r field. Both casts must
                // hold at run time.
                f0_2 internal = target.c;
                CardCommodityBinding collector = (CardCommodityBinding) internal.r;
                EventTime eventTime = collector.createEventTime();
                // 1009 and 1017 are the event ids sent here; the final FormatEvent argument is 0
                // for this path and 1 for case 15.
                collector.sendEvent(eventTime, 1009, new FormatEvent(eventTime, format, evaluation, 0));
                return;
            }
            case 10: {
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) mFirst;
                DrmEventListener listener = (DrmEventListener) mSecond;
                Exception error = (Exception) mThird;
                // The window index and period id come from the dispatcher, not from the slots;
                // only the error comes from the third slot.
                listener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, error);
                return;
            }
            case 11: {
                MyListingUpdateFormCollector dispatcher = (MyListingUpdateFormCollector) mFirst;
                SourceEventListener listener = (SourceEventListener) mSecond;
                LoadData loadData = (LoadData) mThird;
                // As in case 10, the dispatcher supplies the window and period, and only the load
                // data comes from a slot.
                listener.onFormatChanged(dispatcher.windowIndex, dispatcher.periodId, loadData);
                return;
            }
            case 13: {
                PendingCall call = (PendingCall) mFirst;
                String value = (String) mSecond;
                CallResult result = (CallResult) mThird;
                // lastValue is written before the data check, so it updates even for a result
                // without data.
                CallSession session = (CallSession) call.owner.session;
                session.lastValue = value;
                ResultData data = result.getData();
                OtpCollector collector = session.collector;
                // A result without data still refreshes the collector but does not store an entry
                // or mark it pending.
                if (data != null) {
                    BaseAction action = collector.action;
                    int id = result.getId();
                    // put replaces any earlier entry with the same id, so a repeated id keeps only
                    // the newest data.
                    action.store.entries.put(id, data);
                    collector.hasPending = true;
                }
                // refresh runs after the put, so it sees the stored entry.
                collector.refresh();
                return;
            }
            case 14: {
                OutputWriter writer = (OutputWriter) mFirst;
                byte[] bytes = (byte[]) mSecond;
                // This check sits outside the try, so a null writer escapes run() as
                // NullPointerException instead of being swallowed.
                Objects.requireNonNull(writer);
                try {
                    // Any write failure is caught and not rethrown. If the owner is not closed,
                    // the only further step is a null check on its logger, which throws when no
                    // logger is set.
                    writer.stream.write(bytes);
                } catch (Exception e) {
                    if (!writer.owner.closed) {
                        Objects.requireNonNull(writer.owner.logger);
                    }
                }
                return;
            }
            case 15: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) mFirst;
                p0_2 format = (p0_2) mSecond;
                DecoderEvaluation evaluation = (DecoderEvaluation) mThird;
                // dispatcher.listener must also be a c0_2, since the branch casts it again two
                // lines below.
                MobileNumberCheckCollector listener = (MobileNumberCheckCollector) dispatcher.listener;
                // Read only for its class initialization.
                int sdkInt = MediaUtil.SDK_INT;
                f0_2 internal = ((c0_2) listener).c;
                CardCommodityBinding collector = (CardCommodityBinding) internal.r;
                EventTime eventTime = collector.createEventTime();
                collector.sendEvent(eventTime, 1017, new FormatEvent(eventTime, format, evaluation, 1));
                return;
            }
            case 16: {
                Callable callable = (Callable) mFirst;
                Executor executor = (Executor) mSecond;
                TaskSource taskSource = (TaskSource) mThird;
                // Read only for its class initialization.
                ExecutorService executorService = a0_2.a;
                // Exceptions thrown by the callable fail the task source; the outcome of the
                // returned task is passed on through the listener.
                try {
                    ((Task) callable.call()).addListener(executor, new z_2(1, taskSource));
                } catch (Exception e) {
                    // Anything call() or addListener throws lands here, including the
                    // NullPointerException raised when call() returns null.
                    taskSource.setException(e);
                }
                return;
            }
            case 17: {
                EnhancedIntentService service = (EnhancedIntentService) mFirst;
                Intent intent = (Intent) mSecond;
                TaskSource taskSource = (TaskSource) mThird;
                // Read only for its class initialization.
                int serviceConstant = EnhancedIntentService.d;
                Objects.requireNonNull(service);
                try {
                    // The finally block sets a null result even when handleIntent throws. That
                    // exception still propagates out of run().
                    service.handleIntent(intent);
                } finally {
                    taskSource.setResult(null);
                }
                return;
            }
            case 18: {
                retrofit2.l target = (retrofit2.l) mFirst;
                retrofit2.k_2 callback = (retrofit2.k_2) mSecond;
                Response response = (Response) mThird;
                // target.c supplies the call object passed to both callbacks.
                retrofit2.q_2 call = (retrofit2.q_2) target.c;
                // A cancelled call reports IOException("Canceled") to the failure callback even
                // though a response arrived.
                if (call.d.f()) {
                    // Exactly one callback fires per run: the failure callback a or the success
                    // callback b.
                    callback.a(call, new IOException("Canceled"));
                } else {
                    callback.b(call, response);
                }
                return;
            }
            default: {
                retrofit2.l target = (retrofit2.l) mFirst;
                retrofit2.k_2 callback = (retrofit2.k_2) mSecond;
                Throwable failure = (Throwable) mThird;
                // This branch serves 12, negatives and values above 18. The third slot can be any
                // Throwable, not only an Exception.
                callback.a((retrofit2.q_2) target.c, failure);
                return;
            }
        }
    }
}
