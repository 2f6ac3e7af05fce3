/*
 * Runs one of several jobs picked by kind, with arg and target cast to the types that job needs;
 * all three fields are fixed at construction. call() is the entry point: kinds 4 and 5 go to
 * loadComposition, 6 to 8 read measurement data for an app id, 10 calls m_2.a with Boolean.FALSE,
 * and 9 plus every unmatched kind go to resolveTask, which branches on kind again. loadComposition
 * reads a named asset for kind 4 and an InputStream otherwise, and the one-argument constructor
 * builds exactly that stream case as kind 5. A wrong type in arg or target only shows up as a
 * ClassCastException when the job runs.
 */
package app.datasource.cache;

import android.content.Context;
import android.os.Bundle;


import app.animation.Composition;
import app.animation.CompositionLoader;
import app.common.Checks;
import app.crash.store.FileStore;
import app.crash.store.ReportStore;
import app.tasks.LocationTask;
import app.tasks.Task;
import app.tasks.TaskResult;
import app.tasks.util.TaskUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.h;
import com.google.android.gms.measurement.internal.j1_2;
import com.google.android.gms.measurement.internal.o3_2;
import com.google.android.gms.measurement.internal.q1_2;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzo;
import com.google.firebase.crashlytics.internal.common.g_2;
import com.google.firebase.crashlytics.internal.common.m_2;
import com.google.firebase.crashlytics.internal.common.p_2;
import com.google.firebase.crashlytics.internal.common.s_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;


/**
 * The library jobs that the shrinker merged into CallableTask (Lottie loading, measurement and
 * Crashlytics internals, kinds 4 to 11); kind chooses the job, and arg and target must have the
 * types that job casts them to. Nothing in the project builds one.
 */
public final class ServiceCallableTask implements Callable {
    // Selects which task this callable runs.
    public final int kind;
    /**
     * First constructor argument: a LottieAnimationView for kind 4, a cache key String for 5, j1_2
     * for 6 and 7, o3_2 for 8, b_2 for 9, m_2 for 10 and p_2 for any other kind.
     */
    public final Object arg;
    /**
     * Second constructor argument: an asset name for 4, an InputStream for 5, a zzo for 6 and 8, a
     * String for 7 and 10, a Boolean for 9 and the settings object for any other kind.
     */
    public final Object target;

    /**
     * The first object goes to arg and the second to target, so callers must pass them in that
     * order.
     */
    public ServiceCallableTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj2;
        this.arg = obj;
    }

    /**
     * Reached from call() for kind 9 and for every kind call() does not list; kind 9 branches on
     * the Boolean in target, and the rest hand arg and target to p_2.a.
     */
    public final TaskResult resolveTask() {
        int kind = this.kind;
        Object target = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 9:
                {
                    Boolean send = (Boolean) target;
                    TaskResult result;
                    // With false, the listings of controller.g.g filtered by m_2.r and of the
                    // three report directories are cleared, q.d(null) is called, and an already
                    // completed task is returned.
                    if (!send) {
                        b_2 pending = (b_2) arg;
                        m_2 controller = (m_2) pending.f;
                        g_2 filter = m_2.r;
                        for (File file : (List<File>) FileStore.toList(((File) controller.g.g).listFiles(filter))) {
                            // The boolean from delete() is ignored, so a file that cannot be
                            // removed stays without any error.
                            file.delete();
                        }
                        FileStore store = ((ReportStore) ((m_2) pending.f).m.r).fileStore;
                        ReportStore.deleteAll(FileStore.toList(((File) store.reportsDir).listFiles()));
                        ReportStore.deleteAll(FileStore.toList(((File) store.priorityReportsDir).listFiles()));
                        ReportStore.deleteAll(FileStore.toList(((File) store.nativeReportsDir).listFiles()));
                        ((m_2) pending.f).q.d(null);
                        result = TaskUtils.forResult(null);
                    } else {
                        boolean booleanValue = send;
                        b_2 pending = (b_2) arg;
                        s_2 dataCollection = ((m_2) pending.f).b;
                        if (!booleanValue) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        ((Task) dataCollection.h).setResult(null);
                        Executor executor = (Executor) ((m_2) pending.f).e.d;
                        // The returned task completes only after pending.d succeeds and the kind
                        // 10 b_2 wrapping this task and the executor has run on that executor.
                        result = ((LocationTask) pending.d).continueOnSuccess(executor, new b_2(10, this, executor));
                    }
                    return result;
                }
            default:
                // Any kind other than 9 lands here, for example 11 after call() falls through its
                // default.
                return p_2.a((p_2) arg, (com.google.firebase.crashlytics.internal.settings.c) target);
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        // Stays null unless kind 8 finds both consents granted.
        String appInstanceId = null;
        Object target = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 4:
                return loadComposition();
            case 5:
                return loadComposition();
            case 6:
                {
                    j1_2 service = (j1_2) arg;
                    // U() on service.c runs before the bundle for the app id in target is read,
                    // and that bundle is wrapped in a zzaj.
                    service.c.U();
                    String appId = ((zzo) target).c;
                    Bundle bundle = service.c.b(appId);
                    return new zzaj(bundle);
                }
            case 7:
                {
                    j1_2 service = (j1_2) arg;
                    service.c.U();
                    h store = service.c.f;
                    // o3_2.o runs on store before p0_2 is queried with the String from target.
                    o3_2.o(store);
                    return store.p0((String) target);
                }
            case 8:
                {
                    o3_2 core = (o3_2) arg;
                    zzo appInfo = (zzo) target;
                    String appId = appInfo.c;
                    // The app id is checked before any consent lookup.
                    Checks.checkNotEmpty(appId);
                    q1_2 consent = core.B(appId);
                    zzin.zza storage = zzin.zza.ANALYTICS_STORAGE;
                    // Both the consent from core.B(appId) and the one built from appInfo.S with
                    // q1_2.e(100, ...) must allow ANALYTICS_STORAGE; if either refuses, a message
                    // is logged and null is returned.
                    if (consent.i(storage) && q1_2.e(100, appInfo.S).i(storage)) {
                        appInstanceId = core.d(appInfo).g();
                    } else {
                        core.zzj().H.d("Analytics storage consent denied. Returning null app instance id");
                    }
                    return appInstanceId;
                }
            case 9:
                return resolveTask();
            case 10:
                m_2.a((m_2) arg, (String) target, Boolean.FALSE);
                return null;
            default:
                return resolveTask();
        }
    }

    /**
     * Builds a Composition from arg and target; only kinds 4 and 5 reach it from call().
     */
    public final Composition loadComposition() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 4:
                {
                    LottieAnimationView view = (LottieAnimationView) arg;
                    Composition result;
                    // When view.C is true the asset name doubles as a cache key with a prefix, so
                    // "anim.json" is passed with key "asset_anim.json"; otherwise the key is null.
                    if (view.C) {
                        Context context = view.getContext();
                        String assetName = (String) target;
                        HashMap cache = CompositionLoader.cache;
                        result = CompositionLoader.fromAsset(context, assetName, "asset_" + assetName);
                    } else {
                        result = CompositionLoader.fromAsset(view.getContext(), (String) target, null);
                    }
                    return result;
                }
            default:
                // Every kind other than 4 reads the stream in target, using arg as the key.
                return CompositionLoader.fromInputStream((InputStream) target, (String) arg);
        }
    }

    /**
     * Fixes kind 5 and a null arg, so call() ends in fromInputStream(stream, null).
     */
    public ServiceCallableTask(ByteArrayInputStream target) {
        kind = 5;
        this.target = target;
        arg = null;
    }
}
