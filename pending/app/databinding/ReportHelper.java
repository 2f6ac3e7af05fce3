/*
 * Holds one of several helper setups in six untyped slots whose meaning depends on kind: font
 * assets (13), crash-report sending (14, built by create) and messaging RPC attributes (15). The
 * static helpers enrich a crash event with its log, sorted custom and internal keys, and rollout
 * assignments, each taken from a snapshot copied under the owning lock. sendReports reads stored
 * reports, fills in a missing installation id and token, and queues each report through
 * ReportSender, joining the per-report tasks. setDefaultAttributes fills a Bundle with app,
 * services-version, app version, installation and heartbeat fields, and startRpc sends it by the
 * legacy message path or over IPC depending on the services version.
 */
package app.databinding;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import com.google.firebase.crashlytics.internal.common.v_2;
import com.google.firebase.crashlytics.internal.common.w;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import transport.CardCommodityBinding;
import transport.TransportService;
import fcm.util.MyListingUpdateFormCollector;
import fcm.util.CreateListingFormRepositoryImpl;
import fcm.util.ExecutionDetails;
import fcm.util.LogEntry;
import fcm.util.ProcessInfo;
import fcm.util.RolloutAssignmentBuilder;
import fcm.util.CountryCollector;
import fcm.util.RolloutVariantInfo;
import fcm.util.RolloutsInfo;
import fcm.util.SessionEvent;
import fcm.util.BusinessUnitsCollector;
import fcm.util.ManagersCollector;
import fcm.util.MemberDetailsCollector;
import metadata.KeyValueMap;
import metadata.Rollout;
import metadata.RolloutAssignmentStore;
import metadata.RolloutRecord;
import metadata.SessionLogs;
import persistence.ReportStore;
import persistence.SessionData;
import serialization.ReportJson;
import sending.ReportQueue;
import sending.ReportSender;
import tasks.AsyncResult;
import tasks.ResultSource;
import concurrency.TaskUtil;
import destination.ReportDestination;
import encoding.PayloadEncoding;
import logging.DebugLog;
import model.NamePair;
import stacktrace.TrimmingStrategy;
import messaging.BundleResults;
import messaging.DirectExecutor;
import messaging.IpcClient;
import messaging.IpcRequest;
import messaging.RpcClient;
import gms.GmsInfo;
import callbacks.RpcContinuation;
import ids.AuthToken;
import ids.InstallationIds;
import inject.ValueProvider;
import heartbeat.HeartbeatSource;
import heartbeat.HeartbeatStore;
import heartbeat.HeartbeatTracker;
import platform.UserAgentSource;

/**
 * Crash-report, messaging and font-asset helpers: the library part that stood merged in
 * ActivitySuccessScreenBinding as its kinds 13 and 15 (split off so the binding stands alone; nothing calls it).
 */
public final class ReportHelper {
    // Selects which of the merged layouts or helpers this instance represents.
    public int kind;
    /**
     * Slot contents by kind. For 14: data capture, report store, sender, logs, user data and id
     * manager. For 15: the app, app metadata, RPC client, user-agent provider, heartbeat provider
     * and installations. For 13: a NamePair, two HashMaps, the asset manager and the font
     * extension. Methods cast the slots without checking kind, so each method must only run on its
     * matching kind.
     */
    public final Object primary;
    public final Object secondary;
    public final Object data;
    public final Object footer;
    public Object glue;
    public final Object extra;

    /**
     * Font-asset setup. The asset manager comes from the callback's view context; when the
     * callback is not a View, a warning is logged and footer stays null.
     */
    public ReportHelper(Drawable.Callback callback) {
        this.kind = 13;
        this.primary = new NamePair();
        this.secondary = new HashMap<>();
        this.data = new HashMap<>();
        this.extra = ".ttf";
        this.glue = null;
        if (!(callback instanceof View)) {
            DebugLog.warning("LottieDrawable must be inside of a view for images to work.");
            this.footer = null;
        } else {
            this.footer = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * Returns a rebuilt event with the stored log text attached when it is non-null. Custom and
     * internal keys are copied under their map locks into unmodifiable snapshots, so the
     * conversion and sorting run outside the locks.
     */
    public static ManagersCollector addLogsAndCustomKeys(ManagersCollector event, SessionLogs logs,
            SessionData userData) {
        BusinessUnitsCollector builder = event.toBuilder();
        String log = logs.store.readAsString();
        if (log != null) {
            builder.log = new LogEntry(log);
        }
        KeyValueMap customKeys = (KeyValueMap) ((AtomicMarkableReference) ((coil.disk.c) userData.customKeys).f)
                .getReference();
        Map customMap;
        synchronized (customKeys) {
            customMap = Collections.unmodifiableMap(new HashMap<>(customKeys.entries));
        }
        List customAttributes = toCustomAttributes(customMap);
        KeyValueMap internalKeys = (KeyValueMap) ((AtomicMarkableReference) ((coil.disk.c) userData.internalKeys).f)
                .getReference();
        Map internalMap;
        synchronized (internalKeys) {
            internalMap = Collections.unmodifiableMap(new HashMap<>(internalKeys.entries));
        }
        List internalAttributes = toCustomAttributes(internalMap);
        // The application part is rebuilt only when at least one key exists. With both lists empty
        // the event keeps its original application, although the log may still have been added.
        if (!customAttributes.isEmpty() || !internalAttributes.isEmpty()) {
            MemberDetailsCollector application = (MemberDetailsCollector) event.application;
            ExecutionDetails execution = application.execution;
            Boolean background = application.background;
            ProcessInfo currentProcess = application.currentProcess;
            List appProcesses = application.appProcesses;
            int uiOrientation = application.uiOrientation;
            // execution is the one required property here; without it the rebuild fails with an
            // IllegalStateException that names it.
            if (execution == null) {
                StringBuilder missing = new StringBuilder();
                if (execution == null) {
                    missing.append(" execution");
                }
                throw new IllegalStateException(androidx.datastore.preferences.protobuf.a.m("Missing required properties:",
                        missing));
            }
            builder.application = new MemberDetailsCollector(execution, customAttributes, internalAttributes, background,
                    currentProcess, appProcesses, uiOrientation);
        }
        return builder.build();
    }

    /**
     * Converts each rollout record into an assignment. A null variantId, rolloutId, parameterKey
     * or parameterValue throws a NullPointerException naming that field, so one bad record fails
     * the whole call.
     */
    public static SessionEvent addRollouts(ManagersCollector event, SessionData userData) {
        RolloutAssignmentStore store = (RolloutAssignmentStore) userData.rollouts;
        List rollouts;
        synchronized (store) {
            rollouts = Collections.unmodifiableList(new ArrayList<>(store.assignments));
        }
        ArrayList assignments = new ArrayList<>();
        for (int i = 0; i < rollouts.size(); i++) {
            Rollout rollout = (Rollout) rollouts.get(i);
            RolloutAssignmentBuilder assignment = new RolloutAssignmentBuilder();
            RolloutRecord record = (RolloutRecord) rollout;
            String variantId = record.variantId;
            if (variantId == null) {
                throw new NullPointerException("Null variantId");
            }
            String rolloutId = record.rolloutId;
            if (rolloutId == null) {
                throw new NullPointerException("Null rolloutId");
            }
            assignment.rolloutVariant = new RolloutVariantInfo(rolloutId, variantId);
            String parameterKey = record.parameterKey;
            if (parameterKey == null) {
                throw new NullPointerException("Null parameterKey");
            }
            assignment.parameterKey = parameterKey;
            String parameterValue = record.parameterValue;
            if (parameterValue == null) {
                throw new NullPointerException("Null parameterValue");
            }
            assignment.parameterValue = parameterValue;
            assignment.templateVersion = record.templateVersion;
            assignment.setFlags |= 1;
            assignments.add(assignment.build());
        }
        // With no assignments, the same event object is returned unchanged rather than a copy.
        if (assignments.isEmpty()) {
            return event;
        }
        BusinessUnitsCollector builder = event.toBuilder();
        builder.rollouts = new RolloutsInfo(assignments);
        return builder.build();
    }

    /**
     * Wires the kind-14 setup: a data capture built from context, ids, app data, trimming and
     * settings; a report store over the file store; and a sender whose queue uses the transport
     * named FIREBASE_CRASHLYTICS_REPORT with JSON encoding, capacity from settings.b() and the
     * given counter.
     */
    public static ReportHelper create(Context context, w idManager, SessionData fileStore,
            android.support.v4.media.q_2 appData, SessionLogs logs, SessionData userData,
            TrimmingStrategy trimmingStrategy, com.google.firebase.crashlytics.internal.settings.c settings,
            com.google.android.gms.measurement.internal.b_2 counter,
            com.google.firebase.crashlytics.internal.common.i sessionsSubscriber) {
        com.google.firebase.crashlytics.internal.common.q_2 dataCapture = new com.google.firebase.crashlytics.internal.common.q_2(
                context, idManager, appData, trimmingStrategy, settings);
        ReportStore reportStore = new ReportStore(fileStore, settings, sessionsSubscriber);
        ReportJson serializer = ReportSender.serializer;
        // The transport service is initialized with this context before getInstance is called on
        // it.
        TransportService.initialize(context);
        CardCommodityBinding transport = TransportService.getInstance()
                .newFactory(new ReportDestination(ReportSender.endpoint, ReportSender.apiKey))
                .getTransport("FIREBASE_CRASHLYTICS_REPORT", new PayloadEncoding("json"), ReportSender.transformer);
        ReportQueue reportQueue = new ReportQueue(transport, settings.b(), counter);
        ReportSender sender = new ReportSender(reportQueue);
        return new ReportHelper(dataCapture, reportStore, sender, logs, userData, idManager, 14);
    }

    /**
     * Turns a string map into a list of key–value attributes, throwing a NullPointerException on a
     * null key or value. Sorting with the comparator makes the order independent of HashMap
     * iteration. The list is returned unmodifiable, and an empty map gives an empty list.
     */
    public static List toCustomAttributes(Map map) {
        ArrayList list = new ArrayList<>();
        list.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            String value = (String) entry.getValue();
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            list.add(new CountryCollector(key, value));
        }
        Collections.sort(list, new androidx.compose.ui.node.a(26));
        return Collections.unmodifiableList(list);
    }

    /**
     * Chains a continuation on task with the given executor and callback objects, and returns the
     * continuation's task.
     */
    public final AsyncResult extractResponse(AsyncResult task) {
        return task.continueWith(new androidx.arch.core.executor.a(24),
                new com.google.android.material.navigation.a(this, 6));
    }

    /**
     * Sends all stored reports when sessionId is null, or only those whose b equals sessionId. It
     * returns a task that completes when every per-report task does.
     */
    public final AsyncResult sendReports(String sessionId, Executor executor) {
        ArrayList files = ((ReportStore) secondary).listReportFiles();
        ArrayList reports = new ArrayList<>();
        for (File file : (ArrayList<File>) files) {
            try {
                CreateListingFormRepositoryImpl report = ReportJson.parseReport(ReportStore.readText(file));
                String name = file.getName();
                reports.add(new com.google.firebase.crashlytics.internal.common.a(report, name, file));
            } catch (IOException e) {
                Objects.toString(file);
                file.delete();
            }
        }
        ArrayList tasks = new ArrayList<>();
        for (com.google.firebase.crashlytics.internal.common.a report : (ArrayList<com.google.firebase.crashlytics.internal.common.a>) reports) {
            if (sessionId != null && !sessionId.equals(report.b)) {
                continue;
            }
            ReportSender sender = (ReportSender) data;
            CreateListingFormRepositoryImpl content = (CreateListingFormRepositoryImpl) report.a;
            String installationId = content.firebaseInstallationId;
            int onDemand = 1;
            if (installationId == null || content.firebaseAuthToken == null) {
                // Fill in the installation id and auth token before sending.
                v_2 trueId = ((w) extra).b(true);
                MyListingUpdateFormCollector idBuilder = report.a.toBuilder();
                idBuilder.firebaseInstallationId = trueId.a;
                MyListingUpdateFormCollector tokenBuilder = idBuilder.build().toBuilder();
                tokenBuilder.firebaseAuthToken = trueId.b;
                CreateListingFormRepositoryImpl updated = tokenBuilder.build();
                report = new com.google.firebase.crashlytics.internal.common.a(updated, report.b, report.c);
            }
            // onDemand stays 1 only for a session-specific call; the general case goes through
            // reportQueue.send.
            if (sessionId == null) {
                onDemand = 0;
            }
            ReportQueue reportQueue = sender.queue;
            ArrayBlockingQueue pending;
            pending = reportQueue.pending;
            ResultSource source;
            // Holding the pending queue's lock over the capacity check and the send keeps
            // concurrent callers from both passing a nearly full check.
            synchronized (pending) {
                source = new ResultSource();
                // On demand, one counter is always incremented. Below capacity the send runs on
                // the queue's executor; otherwise onQueueFull runs and a second counter is
                // incremented. Either way source is completed at once with the report, so the
                // caller does not wait for delivery.
                if (onDemand != 0) {
                    ((AtomicInteger) reportQueue.counter.d).getAndIncrement();
                    if (reportQueue.pending.size() < reportQueue.capacity) {
                        reportQueue.pending.size();
                        reportQueue.executor.execute(new android.support.v4.media.i(reportQueue, report, source));
                        source.trySet(report);
                    } else {
                        reportQueue.onQueueFull();
                        ((AtomicInteger) reportQueue.counter.f).getAndIncrement();
                        source.trySet(report);
                    }
                } else {
                    reportQueue.send(report, source);
                }
            }
            // Each result is continued on the caller's executor. All reports are queued in this
            // loop before any of their tasks is awaited.
            tasks.add(source.result.continueWith(executor, new com.google.android.material.navigation.a(this, 3)));
        }
        return TaskUtil.whenAll(tasks);
    }

    /**
     * Fills the RPC bundle, with subtype repeating sender. The appid await is outside any catch,
     * so its ExecutionException or InterruptedException propagates out of this method.
     */
    public final void setDefaultAttributes(String sender, String scope, Bundle bundle)
            throws ExecutionException, InterruptedException {
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        com.google.firebase.g_2 app = (com.google.firebase.g_2) this.primary;
        app.a();
        bundle.putString("gmp_app_id", app.c_2.b);
        com.android.volley.toolbox.f_2 appMetadata = (com.android.volley.toolbox.f_2) secondary;
        int gmsVersion;
        synchronized (appMetadata) {
            // A version of 0 means not yet read. The package lookup repeats on each call until the
            // package is found, after which the version code is cached in appMetadata.
            if (appMetadata.a_2 == 0) {
                PackageInfo packageInfo;
                try {
                    packageInfo = ((Context) appMetadata.c_2).getPackageManager().getPackageInfo("com.google.android.gms", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.toString();
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    appMetadata.a_2 = packageInfo.versionCode;
                }
            }
            gmsVersion = appMetadata.a_2;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((com.android.volley.toolbox.f_2) secondary).k());
        com.android.volley.toolbox.f_2 versionMetadata = (com.android.volley.toolbox.f_2) secondary;
        String versionName;
        synchronized (versionMetadata) {
            // The version name is loaded through p() only while it is still null, under the
            // metadata lock.
            if ((String) versionMetadata.e == null) {
                versionMetadata.p();
            }
            versionName = (String) versionMetadata.e;
        }
        bundle.putString("app_ver_name", versionName);
        com.google.firebase.g_2 namedApp = (com.google.firebase.g_2) this.primary;
        namedApp.a();
        String appName = namedApp.b;
        String nameHash = "[HASH-ERROR]";
        try {
            // Hashes the app name with SHA-1 and encodes it as Base64 with flags 11 (URL_SAFE,
            // NO_WRAP and NO_PADDING). If SHA-1 is unavailable, the placeholder value stays.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException e) {}
        bundle.putString("firebase-app-name-hash", nameHash);
        try {
            // Failures while fetching the token are ignored, and an empty token is left out of the
            // bundle.
            String token = ((AuthToken) TaskUtil.await(((com.google.firebase.installations.a) extra).d())).token;
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            }
        } catch (ExecutionException | InterruptedException e) {}
        bundle.putString("appid", (String) TaskUtil.await(((com.google.firebase.installations.a) extra).c()));
        bundle.putString("cliv", "fcm-24.0.0");
        HeartbeatSource heartbeatSource = (HeartbeatSource) ((ValueProvider) this.glue).get();
        UserAgentSource userAgent = (UserAgentSource) ((ValueProvider) footer).get();
        // Heartbeat fields need both providers to yield a value. The tracker lock wraps the store
        // lock, and the store decides from the current time whether a global heartbeat is due. If
        // it is, the date is committed to preferences and recorded before GLOBAL is chosen.
        if (heartbeatSource != null && userAgent != null) {
            HeartbeatTracker tracker = (HeartbeatTracker) heartbeatSource;
            HeartBeatInfo$HeartBeat beat;
            synchronized (tracker) {
                long currentTimeMillis = System.currentTimeMillis();
                HeartbeatStore store = (HeartbeatStore) tracker.storage.get();
                boolean shouldSend;
                synchronized (store) {
                    shouldSend = store.shouldSendGlobal(currentTimeMillis);
                }
                if (shouldSend) {
                    synchronized (store) {
                        String date = store.formatDate(System.currentTimeMillis());
                        store.preferences.edit().putString("last-used-date", date).commit();
                        store.recordDate(date);
                    }
                    beat = HeartBeatInfo$HeartBeat.GLOBAL;
                } else {
                    beat = HeartBeatInfo$HeartBeat.NONE;
                }
            }
            // With NONE, neither the log type nor the user agent is added.
            if (beat != HeartBeatInfo$HeartBeat.NONE) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(beat.getCode()));
                bundle.putString("Firebase-Client", userAgent.getUserAgent());
            }
        }
    }

    /**
     * Failures while building the bundle are returned as failed tasks instead of being thrown.
     */
    public final AsyncResult startRpc(String sender, String scope, Bundle bundle) {
        try {
            setDefaultAttributes(sender, scope, bundle);
        } catch (InterruptedException e) {
            return TaskUtil.failed(e);
        } catch (ExecutionException e) {
            return TaskUtil.failed(e);
        }
        RpcClient rpc = (RpcClient) this.data;
        GmsInfo info = rpc.metadata;
        int gmsVersion = info.getGmsVersionCode();
        DirectExecutor directExecutor = DirectExecutor.instance;
        AsyncResult result;
        // Services below version 12000000 use the message path, which needs an IID implementation
        // and otherwise fails with MISSING_INSTANCEID_SERVICE. For example, 11900000 goes this
        // way, while 12000000 takes the IPC path.
        if (gmsVersion < 12000000) {
            result = info.getIidImplementation() != 0
                    ? rpc.sendMessage(bundle).continueWithTask(directExecutor, new RpcContinuation(rpc, bundle, 19))
                    : TaskUtil.failed(new IOException("MISSING_INSTANCEID_SERVICE"));
        } else {
            IpcClient client = IpcClient.getInstance(rpc.context);
            int requestId;
            // Request ids come from the shared client's counter, which is incremented under its
            // lock so that concurrent calls get distinct ids.
            synchronized (client) {
                requestId = client.nextRequestId++;
            }
            result = client.send(new IpcRequest(requestId, 1, bundle, 1)).continueWith(directExecutor,
                    BundleResults.responseMapper);
        }
        return result;
    }

    /**
     * Messaging setup (kind 15), with the RPC client built from the app's context.
     */
    public ReportHelper(com.google.firebase.g_2 app, com.android.volley.toolbox.f_2 appMetadata,
            ValueProvider userAgentProvider, ValueProvider heartbeatProvider, InstallationIds installations) {
        this(app, appMetadata, new RpcClient(applicationContext(app)), userAgentProvider, heartbeatProvider,
                installations, 15);
    }

    // Verifies the app is still usable before handing out its context.
    private static Context applicationContext(com.google.firebase.g_2 app) {
        app.a();
        return app.a_2;
    }

    /**
     * Stores the six slots as given; what each slot holds depends on kind.
     */
    public ReportHelper(Object primary, Object secondary, Object data, Object footer, Object glue,
            Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.data = data;
        this.footer = footer;
        this.glue = glue;
        this.extra = extra;
    }
}
