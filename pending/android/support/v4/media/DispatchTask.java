/*
 * Runs one of many unrelated background jobs: the integer taskId picks a branch in run(), and the
 * three Object slots are cast to whatever that branch needs, so one slot holds different types for
 * different ids. Branches deliver a network response to a queued request, acknowledge a cloud
 * message and attach a latch listener, replay a recorded lifecycle stage to a callback, and run
 * several measurement jobs: referrer lookup, saving default event parameters, logging events and
 * properties, fetching the app instance id and finishing an upload job. The default branch queues
 * a report and then sleeps for a backoff delay. Instances share no state; each run() reads only
 * its own slots and the objects they point to. Callers must put each object in the slot its branch
 * casts, and the constructors fill the slots in different orders.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import binder.BinderProxy;

import com.android.volley.VolleyError;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.w;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.d3_2;
import com.google.android.gms.measurement.internal.g1;
import com.google.android.gms.measurement.internal.h0_2;
import com.google.android.gms.measurement.internal.j1_2;
import com.google.android.gms.measurement.internal.o3_2;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.r1_2;
import com.google.android.gms.measurement.internal.r3_2;
import com.google.android.gms.measurement.internal.s0_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.t3_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.common.reflect.v_2;

import mapping.NameMapper;
import messaging.ExecutorHolder;
import messaging.LatchListener;
import messaging.MessengerClient;
import messaging.RequestMessage;
import network.DeliveredResponse;
import network.QueuedRequest;
import reporting.UploadQueue;
import tasks.CompletionSource;
import tasks.LocationTask;
import taskutil.TaskFactory;
import topic.LifecycleState;
import topic.LifecycleStateV2;
import validation.DoctorTypeConverters;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@link #taskId}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); ids 0 to 14 have their own cases, and any other id, such as the
     * 15 set by the three-argument constructor, runs the upload-queue branch.
     */
    public int taskId;
    /**
     * Meaning depends on taskId: for example the after-delivery Runnable in task 1, the
     * CountDownLatch in task 2, the lifecycle record in tasks 3 and 4, and the upload queue in the
     * default branch.
     */
    public final Object payload;
    /**
     * Like payload, target and extra are untyped slots cast per branch, so an object of the wrong
     * type only shows up as a ClassCastException once run() reaches that branch.
     */
    public final Object target;
    public final Object extra;

    /**
     * Slot order here is payload, id, target, extra; the other four-argument constructor takes
     * target, extra, payload, id, so a caller must match the order of the overload it uses.
     */
    public DispatchTask(Object self, int i2, Object obj, Object obj2) {
        {
            this.taskId = i2;
            this.payload = self;
            this.target = obj;
            this.extra = obj2;
        }
    }

    /**
     * Body of task 0: target is read as the ComponentName, extra as the IBinder and payload as the
     * ServiceConnectionHandler; DEBUG only chooses which of the two paths runs.
     */
    private void reportFailure() {
        boolean debug = MediaBrowserHolder.DEBUG;
        Object binder = this.extra;
        Object handler = this.payload;
        if (debug) {
            Objects.toString((ComponentName) this.target);
            Objects.toString((IBinder) binder);
            e_2.B(((ServiceConnectionHandler) handler).owner);
            throw null;
        }
        ((ServiceConnectionHandler) handler).checkState();
        throw null;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Locals are shared by the whole switch: absentState stays null and is what lifecycle
        // callbacks receive when no saved bundle exists, and appInstanceId stays null unless task
        // 11 gets an id from the service.
        Integer productId = null;
        w evaluator = null;
        String appInstanceId = null;
        Bundle absentState = null;
        switch (taskId) {
            case 0:
                reportFailure();
                throw null;
            case 1:
                {
                    // Task 1: target is the request, extra the response and payload an optional
                    // Runnable. A request canceled before delivery is finished with a marker and
                    // gets neither result, error nor the Runnable.
                    QueuedRequest request = (QueuedRequest) this.target;
                    if (request.isCanceled()) {
                        request.finish("canceled-at-delivery");
                    } else {
                        DeliveredResponse response = (DeliveredResponse) extra;
                        VolleyError error = response.error;
                        // A response carries either an error or a result; a null error counts as
                        // success and the result is delivered.
                        if (error == null) {
                            request.deliverResponse(response.result);
                        } else {
                            request.deliverError(error);
                        }
                        // An intermediate response leaves the request open for a later final
                        // response, so only a non-intermediate one finishes it with done.
                        if (response.intermediate) {
                            request.addMarker("intermediate-response");
                        } else {
                            request.finish("done");
                        }
                        // Runs only after delivery and the marker or finish step, so it sees the
                        // request as this response left it; a null Runnable is skipped.
                        Runnable afterDelivery = (Runnable) payload;
                        if (afterDelivery != null) {
                            afterDelivery.run();
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Task 2: extra is the message, target the Context and payload the latch. The
                    // id is read from google.message_id, falling back to message_id when that
                    // extra is missing.
                    CloudMessage message = (CloudMessage) extra;
                    Intent intent = message.c;
                    String messageId = intent.getStringExtra("google.message_id");
                    LocationTask task;
                    // With no usable id nothing is sent; a task built from null is used instead,
                    // so the listener below is attached on both paths.
                    if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                        task = TaskFactory.forValue(null);
                    } else {
                        Bundle data = new Bundle();
                        Intent idIntent = message.c;
                        String id = idIntent.getStringExtra("google.message_id");
                        data.putString("google.message_id",
                                id == null ? idIntent.getStringExtra("message_id") : id);
                        Intent productIntent = message.c;
                        // The product id is copied only when the extra exists, so a missing key
                        // never sends the 0 default given to getIntExtra.
                        if (productIntent.hasExtra("google.product_id")) {
                            productId = productIntent.getIntExtra("google.product_id", 0);
                        }
                        if (productId != null) {
                            data.putInt("google.product_id", productId);
                        }
                        Context context = (Context) this.target;
                        data.putBoolean("supports_message_handled", true);
                        MessengerClient client = MessengerClient.getInstance(context);
                        int requestId;
                        // The counter is read and bumped under the client's monitor, so two
                        // concurrent sends never share a request id.
                        synchronized (client) {
                            requestId = client.nextId++;
                        }
                        task = client.send(new RequestMessage(requestId, 2, data, 0));
                    }
                    CountDownLatch latch = (CountDownLatch) payload;
                    // The listener receives the latch and is registered with
                    // ExecutorHolder.direct, on both the sending path and the no-id path.
                    task.addListener(ExecutorHolder.direct, new LatchListener(latch, 0));
                    return;
                }
            case 3:
                {
                    // Tasks 3 and 4 replay a recorded lifecycle stage to a callback: payload holds
                    // the state, target the callback and extra the key of its bundle in the saved
                    // state. Each threshold adds one call in fixed order, so state 3 calls c, then
                    // f, then d, and stops before g.
                    LifecycleState lifecycle = (LifecycleState) payload;
                    int state = lifecycle.state;
                    Object callbackObject = this.target;
                    if (state > 0) {
                        LifecycleCallback callback = (LifecycleCallback) callbackObject;
                        Bundle saved = lifecycle.savedState;
                        // With no saved-state bundle the callback receives absentState, which is
                        // null.
                        callback.c(saved != null ? saved.getBundle((String) extra) : absentState);
                    }
                    if (lifecycle.state >= 2) {
                        ((LifecycleCallback) callbackObject).f();
                    }
                    if (lifecycle.state >= 3) {
                        ((LifecycleCallback) callbackObject).d();
                    }
                    if (lifecycle.state >= 4) {
                        ((LifecycleCallback) callbackObject).g();
                    }
                    // Level 5 only triggers getClass(), so it adds no callback method beyond level
                    // 4.
                    if (lifecycle.state >= 5) {
                        ((LifecycleCallback) callbackObject).getClass();
                    }
                    return;
                }
            case 4:
                {
                    // Same replay as task 3, reading the state and saved bundle from the second
                    // record type.
                    LifecycleStateV2 lifecycle = (LifecycleStateV2) payload;
                    int state = lifecycle.state;
                    Object callbackObject = this.target;
                    if (state > 0) {
                        LifecycleCallback callback = (LifecycleCallback) callbackObject;
                        Bundle saved = lifecycle.savedState;
                        callback.c(saved != null ? saved.getBundle((String) extra) : absentState);
                    }
                    if (lifecycle.state >= 2) {
                        ((LifecycleCallback) callbackObject).f();
                    }
                    if (lifecycle.state >= 3) {
                        ((LifecycleCallback) callbackObject).d();
                    }
                    if (lifecycle.state >= 4) {
                        ((LifecycleCallback) callbackObject).g();
                    }
                    if (lifecycle.state >= 5) {
                        ((LifecycleCallback) callbackObject).getClass();
                    }
                    return;
                }
            case 5:
                {
                    // Task 5: payload carries the referrer client and package name, target the
                    // bound referrer service, which is null while it is not initialized.
                    s0_2 referrerTask = (s0_2) payload;
                    t0_2 referrerClient = referrerTask.d;
                    String packageName = referrerTask.c;
                    i0_2 referrerService = (i0_2) this.target;
                    g1 measurement = referrerClient.a;
                    b1_2 scheduler = measurement.y;
                    g1.d(scheduler);
                    scheduler.q();
                    h0_2 logger = measurement.x;
                    // The request bundle holds only package_name; it is written into a parcel,
                    // sent as transaction code 1, and the reply is read back as a Bundle.
                    if (referrerService != null) {
                        Bundle request = new Bundle();
                        request.putString("package_name", packageName);
                        try {
                            BinderProxy proxy = (j0_2) referrerService;
                            Parcel data = proxy.obtainData();
                            f0_2.c(data, request);
                            Parcel reply = proxy.transact(data, 1);
                            Bundle response = (Bundle) f0_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                            if (response == null) {
                                g1.d(logger);
                                logger.v.d("Install Referrer Service returned a null response");
                            }
                        } catch (Exception e) {
                            g1.d(logger);
                            String message = e.getMessage();
                            logger.v.b(message, "Exception occurred while retrieving the Install Referrer");
                        }
                    } else {
                        g1.d(logger);
                        logger.y.d("Attempting to use Install Referrer Service while it is not initialized");
                    }
                    b1_2 clientScheduler = referrerClient.a.y;
                    g1.d(clientScheduler);
                    clientScheduler.q();
                    throw new IllegalStateException("Unexpected call on client side");
                }
            case 6:
                {
                    // Task 6: target is the service, extra the app id and payload the bundle to
                    // save as that app's default event parameters. checkNotEmpty rejects an empty
                    // app id before any work is done.
                    j1_2 service = (j1_2) this.target;
                    String appId = (String) extra;
                    Bundle params = (Bundle) payload;
                    com.google.android.gms.measurement.internal.h store = service.c.f;
                    o3_2.o(store);
                    store.q();
                    store.u();
                    g1 measurement = (g1) store.d;
                    DoctorTypeConverters.checkNotEmpty(appId);
                    DoctorTypeConverters.checkNotEmpty("dep");
                    TextUtils.isEmpty("");
                    zzbc eventParams;
                    // A null or empty bundle saves an empty parameter set, which still writes a
                    // row.
                    if (params != null && !params.isEmpty()) {
                        // Filtering runs on a copy, so the removals below leave the caller's
                        // bundle unchanged.
                        Bundle copy = new Bundle(params);
                        Iterator<String> iterator = copy.keySet().iterator();
                        while (iterator.hasNext()) {
                            String name = iterator.next();
                            // A null key is logged and removed. A value that converts to null is
                            // logged by display name and removed too; a non-null converted value
                            // replaces the original, and continue skips the removal.
                            if (name == null) {
                                h0_2 paramLogger = measurement.x;
                                g1.d(paramLogger);
                                paramLogger.v.d("Param name can't be null");
                            } else {
                                t3_2 utils = measurement.A;
                                g1.c(utils);
                                Object value = utils.j0(copy.get(name), name);
                                if (value != null) {
                                    t3_2 putUtils = measurement.A;
                                    g1.c(putUtils);
                                    putUtils.J(copy, name, value);
                                    continue;
                                }
                                h0_2 paramLogger = measurement.x;
                                g1.d(paramLogger);
                                String displayName = measurement.B.f(name);
                                paramLogger.y.b(displayName, "Param value can't be null");
                            }
                            // Removal goes through the iterator so the key set can shrink while it
                            // is being walked.
                            iterator.remove();
                        }
                        eventParams = new zzbc(copy);
                    } else {
                        Bundle empty = new Bundle();
                        eventParams = new zzbc(empty);
                    }
                    // Builds a message with its long field set to 0 and one nested entry per kept
                    // key, each value written by the serializer; checkNotNull holds because null
                    // values were filtered out above.
                    r3_2 serializer = store.r();
                    f3_2 builder = g3_2.E();
                    builder.e();
                    g3_2.B(0L, (g3_2) builder.d);
                    BaseBundle values = eventParams.c;
                    for (String key : values.keySet()) {
                        j3_2 paramBuilder = k3_2.F();
                        paramBuilder.j(key);
                        Object value = values.get(key);
                        DoctorTypeConverters.checkNotNull(value);
                        serializer.P(paramBuilder, value);
                        builder.h(paramBuilder);
                    }
                    // The built message is serialized to bytes, and only its length is logged,
                    // next to the app id.
                    byte[] bytes = ((g3_2) builder.b()).c();
                    h0_2 logger = store.zzj();
                    String loggedAppId = store.n().c(appId);
                    Integer size = bytes.length;
                    logger.H.c(loggedAppId, "Saving default event parameters, appId, data size", size);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", appId);
                    contentValues.put("parameters", bytes);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                        // clashes on a unique constraint is replaced rather than rejected; a
                        // result of -1 means the insert failed and is only logged.
                        if (store.x().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                            store.zzj().v.b(h0_2.u(appId), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e) {
                        h0_2 errorLogger = store.zzj();
                        com.google.android.gms.measurement.internal.i0_2 loggedId = h0_2.u(appId);
                        errorLogger.v.c(loggedId, "Error storing default event parameters. appId", e);
                    }
                    return;
                }
            case 7:
                {
                    // Task 7: payload is the service, target a conditional property and extra the
                    // app info. service.c.U() runs first, as in tasks 8 and 10, then the handler
                    // is l() when the nested value is null and C() otherwise.
                    j1_2 service = (j1_2) payload;
                    service.c.U();
                    zzae conditional = (zzae) this.target;
                    Object value = conditional.f.zza();
                    Object appInfo = extra;
                    if (value == null) {
                        service.c.l(conditional, (zzo) appInfo);
                    } else {
                        service.c.C(conditional, (zzo) appInfo);
                    }
                    return;
                }
            case 8:
                {
                    // Task 8: after the same U() call, passes the event in target and the string
                    // in extra to n().
                    j1_2 service = (j1_2) payload;
                    service.c.U();
                    service.c.n((zzbd) this.target, (String) extra);
                    return;
                }
            case 9:
                {
                    j1_2 service = (j1_2) payload;
                    // Task 9: payload is the service, target the event and extra the app info.
                    zzbd event = (zzbd) this.target;
                    service.getClass();
                    // Campaign events coming from the referrer are renamed so they are not counted twice
                    if ("_cmp".equals(event.c)) {
                        zzbc params = event.d;
                        if (params != null) {
                            BaseBundle paramValues = params.c;
                            if (paramValues.size() != 0) {
                                String source = paramValues.getString("_cis");
                                // Only a _cmp event with non-empty parameters whose _cis value is
                                // one of these two strings is rebuilt as _cmpx, keeping the
                                // parameters, origin and timestamp.
                                if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                    h0_2 logger = service.c.zzj();
                                    String description = event.toString();
                                    logger.B.b(description, "Event has been filtered ");
                                    zzbc eventParams = event.d;
                                    String origin = event.f;
                                    long timestamp = event.g;
                                    event = new zzbd("_cmpx", eventParams, origin, timestamp);
                                }
                            }
                        }
                    }
                    // The name is read after any renaming, so a filtered event reaches the
                    // evaluator as _cmpx.
                    String eventName = event.c;
                    zzo appInfo = (zzo) extra;
                    o3_2 manager = service.c;
                    v0_2 configStore = manager.c;
                    r3_2 serializer = manager.v;
                    o3_2.o(configStore);
                    String appId = appInfo.c;
                    // The evaluator path is tried only with a non-empty app id and a cached config
                    // whose r() is non-zero; otherwise the event is logged unchanged at the end.
                    if (!TextUtils.isEmpty(appId)) {
                        n2_2 config = (n2_2) configStore.x.get(appId);
                        if (config != null && config.r() != 0) {
                            com.canhub.cropper.f_2 debugLog = manager.zzj().H;
                            String configAppId = appInfo.c;
                            debugLog.b(configAppId, "EES config found for");
                            v0_2 evaluatorStore = manager.c;
                            o3_2.o(evaluatorStore);
                            if (!TextUtils.isEmpty(configAppId)) {
                                evaluator = (w) evaluatorStore.z.get(configAppId);
                            }
                            if (evaluator != null) {
                                // Labelled block: break applied jumps past the not-applied logging
                                // to the applied path, while falling out of the try, or a zzc
                                // error, logs the original event and returns.
                                applied: {
                                    try {
                                        if (false) {
                                            throw (zzc) null;
                                        }
                                        o3_2.o(serializer);
                                        HashMap map = r3_2.J(event.d.f(), true);
                                        // The name is mapped through the two r1_2 tables first; a
                                        // name with no mapping is passed on as it is.
                                        String mappedName = NameMapper.map(eventName, r1_2.g, r1_2.e);
                                        String name = mappedName == null ? eventName : mappedName;
                                        // The evaluator gets the mapped name, the event timestamp
                                        // and the parameters as a map; a true result means the
                                        // event was applied.
                                        if (evaluator.b(new com.google.android.gms.internal.measurement.c(name, event.g, map))) {
                                            break applied;
                                        }
                                    } catch (zzc e) {
                                        manager.zzj().v.c(appInfo.d, "EES error. appId, eventName", eventName);
                                    }
                                    manager.zzj().H.b(eventName, "EES was not applied to event");
                                    service.G(event, appInfo);
                                    return;
                                }
                                v_2 evaluation = evaluator.c;
                                // The event counts as edited when the two event records held in
                                // the evaluator result differ; only then is the logged event
                                // rebuilt from the f record.
                                boolean edited = !((com.google.android.gms.internal.measurement.c) evaluation.f)
                                        .equals((com.google.android.gms.internal.measurement.c) evaluation.d);
                                v_2 result = evaluator.c;
                                if (edited) {
                                    manager.zzj().H.b(eventName, "EES edited event");
                                    o3_2.o(serializer);
                                    event = r3_2.E((com.google.android.gms.internal.measurement.c) result.f);
                                }
                                service.G(event, appInfo);
                                // Events the evaluator created are logged after the main event,
                                // each with the same app info.
                                if (!((List) evaluator.c.g).isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.c created : (List<com.google.android.gms.internal.measurement.c>) result.g) {
                                        h0_2 logger = manager.zzj();
                                        String createdName = created.a;
                                        logger.H.b(createdName, "EES logging created event");
                                        o3_2.o(serializer);
                                        service.G(r3_2.E(created), appInfo);
                                    }
                                }
                                return;
                            }
                            manager.zzj().H.b(configAppId, "EES not loaded for");
                        }
                    }
                    service.G(event, appInfo);
                    return;
                }
            case 10:
                {
                    // Task 10: a user property whose value is null goes to s() with only its d
                    // field; any other value goes to p() with the whole property.
                    j1_2 service = (j1_2) payload;
                    service.c.U();
                    zzno property = (zzno) this.target;
                    Object value = property.zza();
                    Object appInfo = extra;
                    if (value == null) {
                        service.c.s(property.d, (zzo) appInfo);
                    } else {
                        service.c.p(property, (zzo) appInfo);
                    }
                    return;
                }
            case 11:
                {
                    // Task 11: payload is the client, target the app info and extra the callback.
                    // Without analytics storage consent the stored id is cleared and nothing is
                    // asked of the service.
                    Object appInfo = this.target;
                    Object callback = extra;
                    Object client = payload;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        if (!((p2_2) client).o().C().i(zzin.zza.ANALYTICS_STORAGE)) {
                            ((p2_2) client).zzj().A.d("Analytics storage consent denied; will not get app instance id");
                            ((p2_2) client).t().X(null);
                            ((p2_2) client).o().x.l(null);
                        } else {
                            a0_2 remote = ((p2_2) client).p;
                            if (remote == null) {
                                ((p2_2) client).zzj().v.d("Failed to get app instance id");
                            } else {
                                // An id is stored only when the service returns one; L() runs
                                // after every call that does not throw, even one that returns
                                // null.
                                DoctorTypeConverters.checkNotNull((zzo) appInfo);
                                appInstanceId = remote.n((zzo) appInfo);
                                if (appInstanceId != null) {
                                    ((p2_2) client).t().X(appInstanceId);
                                    ((p2_2) client).o().x.l(appInstanceId);
                                }
                                ((p2_2) client).L();
                            }
                        }
                    } catch (RemoteException e) {
                        ((p2_2) client).zzj().v.b(e, "Failed to get app instance id");
                    } finally {
                        ((p2_2) client).p().T(appInstanceId, (u0_2) callback);
                    }
                    return;
                }
            case 12:
                // Task 12 does the same lookup as task 11 but hands the id back through the
                // AtomicReference in target; notify() needs the reference's monitor, which this
                // block holds.
                synchronized ((AtomicReference) this.target) {
                    // Waiters on the reference are always woken, whatever the outcome
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        if (((p2_2) payload).o().C().i(zzin.zza.ANALYTICS_STORAGE)) {
                            a0_2 remote = ((p2_2) payload).p;
                            // When the service is missing the reference keeps its earlier value;
                            // only the consent-denied path sets it to null.
                            if (remote == null) {
                                ((p2_2) payload).zzj().v.d("Failed to get app instance id");
                            } else {
                                DoctorTypeConverters.checkNotNull((zzo) extra);
                                ((AtomicReference) this.target).set(remote.n((zzo) extra));
                                String instanceId = (String) ((AtomicReference) this.target).get();
                                if (instanceId != null) {
                                    ((p2_2) payload).t().X(instanceId);
                                    ((p2_2) payload).o().x.l(instanceId);
                                }
                                ((p2_2) payload).L();
                            }
                        } else {
                            ((p2_2) payload).zzj().A
                                    .d("Analytics storage consent denied; will not get app instance id");
                            ((p2_2) payload).t().X(null);
                            ((p2_2) payload).o().x.l(null);
                            ((AtomicReference) this.target).set(null);
                        }
                    } catch (RemoteException e) {
                        ((p2_2) payload).zzj().v.b(e, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            case 13:
                {
                    // Task 13: sends the bundle in extra with the app info in target to the bound
                    // service; a missing service or a RemoteException is only logged.
                    Object appInfo = this.target;
                    p2_2 client = (p2_2) payload;
                    a0_2 remote = client.p;
                    if (remote == null) {
                        client.zzj().v.d("Failed to send default event parameters to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            DoctorTypeConverters.checkNotNull((zzo) appInfo);
                            remote.a_3((Bundle) extra, (zzo) appInfo);
                        } catch (RemoteException e) {
                            client.zzj().v.b(e, "Failed to send default event parameters to service");
                        }
                    }
                    return;
                }
            case 14:
                {
                    // Task 14: logs that the last upload request was processed, then passes the
                    // job parameters in payload to b() on the object held in the job runner's d
                    // field.
                    com.google.android.gms.measurement.internal.f_2 jobRunner = (com.google.android.gms.measurement.internal.f_2) this.target;
                    h0_2 logger = (h0_2) extra;
                    JobParameters parameters = (JobParameters) payload;
                    jobRunner.getClass();
                    logger.H.d("AppMeasurementJobService processed last upload request.");
                    ((d3_2) (Context) jobRunner.d).b(parameters);
                    return;
                }
            default:
                {
                    // Default branch, reached by id 15 and any unmatched id: payload is the queue,
                    // target the report and extra its completion source. The report is queued and
                    // the pending counter reset before the pause.
                    Object[] formatArgs = new Object[1];
                    UploadQueue queue = (UploadQueue) payload;
                    queue.enqueueReport((com.google.firebase.crashlytics.internal.common.a) this.target, (CompletionSource) extra);
                    ((AtomicInteger) queue.counters.pending).set(0);
                    // Exponential backoff, capped at one hour
                    double interval = 60000.0 / queue.uploadsPerMinute;
                    double exponent = queue.retryExponent();
                    // Example: 1 upload per minute gives an interval of 60000 ms; with base 2 and
                    // exponent 3 the delay is 8 * 60000 = 480000 ms, while exponent 6 gives
                    // 3840000 ms, which is cut to the 3600000 ms cap.
                    double delay = Math.min(3.6E06, Math.pow(queue.backoffBase, exponent) * interval);
                    Locale locale = Locale.US;
                    formatArgs[0] = delay / 1000.0;
                    String.format(locale, "%.2f", formatArgs);
                    // The delay is truncated to whole milliseconds and the running thread sleeps
                    // for it; an interrupt ends the sleep early and the task returns.
                    long delayMillis = (long) delay;
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {}
                    return;
                }
        }
    }

    /**
     * Fills the slots in target, extra, payload, id order.
     */
    public DispatchTask(Object target, Object extra, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Upload-queue form: passes the queue as payload, id 15, the report as target and the source
     * as extra, so run() reaches the default branch.
     */
    public DispatchTask(UploadQueue queue, com.google.firebase.crashlytics.internal.common.a report, CompletionSource source) {
        this(queue, 15, report, source);
    }
}
