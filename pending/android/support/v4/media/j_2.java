/*
 * Runs one deferred job per instance, chosen by taskId when run() is called on whatever thread or
 * executor receives it. Jobs cast owner and payload to the types their case needs without
 * checking, so a mismatched pair fails with a ClassCastException only when that case runs. The
 * jobs range from queueing a request, wrapping another Runnable with a thread priority or
 * StrictMode policy and snapshotting a view, through service connection, timeout and sign-in
 * handling, to measurement startup and consent steps and task-continuation and listener dispatch.
 * Cases 5 and 12 delegate to the two private helpers, and cases 7 and 9 meet through the accessor,
 * scopes and connected fields of a shared TopicOperationQueue.
 */
package android.support.v4.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import api.ClientBuilder;

import availability.DialogController;
import availability.PackageChecker;

import checks.Checks;

import clock.WallClock;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.a3_2;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.c3_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.f1_2;
import com.google.android.gms.measurement.internal.g1;
import com.google.android.gms.measurement.internal.h0_2;
import com.google.android.gms.measurement.internal.h1;
import com.google.android.gms.measurement.internal.j1_2;
import com.google.android.gms.measurement.internal.j3_2;
import com.google.android.gms.measurement.internal.k2_2;
import com.google.android.gms.measurement.internal.m2_2;
import com.google.android.gms.measurement.internal.o0_2;
import com.google.android.gms.measurement.internal.o3_2;
import com.google.android.gms.measurement.internal.p0_2;
import com.google.android.gms.measurement.internal.p1_2;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.q1_2;
import com.google.android.gms.measurement.internal.q2_2;
import com.google.android.gms.measurement.internal.r0_2;
import com.google.android.gms.measurement.internal.r_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.t3_2;
import com.google.android.gms.measurement.internal.u1_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.v_2;
import com.google.android.gms.measurement.internal.x2_2;
import com.google.android.gms.measurement.internal.x3_2;
import com.google.android.gms.measurement.internal.y1_2;
import com.google.android.gms.measurement.internal.z_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin$zza;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;

import compat.ReceiverCompat;

import executors.TaskExecutor;

import mapper.AccountAccessor;
import mapper.AccountAccessorProxy;
import mapper.AccountAccessorStub;
import mapper.ErrorStringProvider;

import messaging.PendingRequest;
import messaging.ServiceClient;
import messaging.ServiceReadyTask;

import overlay.Overlay;

import proxy.ProxyListener;

import receivers.TriggerReceiver;

import requests.Request;
import requests.RequestQueue;

import session.SessionTracker;

import tasks.BaseTask;
import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.ContinuationTask;
import tasks.ExecutorHolder;
import tasks.FailureListener;
import tasks.ListenerRecord;
import tasks.LocationTask;
import tasks.ResultContinuation;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import threading.ThreadChecks;

import threads.ThreadRunner;

import topic.ActivityConnectionHolder;
import topic.ActivityStarter;
import topic.ClientRegistry;
import topic.ClientState;
import topic.ConnectionKey;
import topic.ConnectionResultHolder;
import topic.LocationClientHolder;
import topic.LocationResultHolder;
import topic.PackageReceiver;
import topic.SignInCallbacks;
import topic.TopicOperationQueue;

import wrappers.PackageWrappers;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred jobs, selected by {@code taskId}.
 */
public final class j_2 implements Runnable {
    /**
     * Branch selector for run(): values 0 to 28 have their own cases, and any other value, such as
     * 29 or -1, falls to the default branch, which treats owner as a ContinuationTask and payload
     * as the finished BaseTask.
     */
    public final int taskId;
    /**
     * Its type depends on taskId: sometimes it is the object worked on (a RequestQueue for 1, an
     * Overlay for 4, an o3_2 for 23), and sometimes it is the value handed in (an IBinder for 5, a
     * String for 16, a Runnable for 22).
     */
    public final Object owner;
    /**
     * Its type also depends on taskId: for cases 2 and 3 it is the Runnable to execute, for 5 and
     * 6 the ServiceClient, and for the task cases 24 to 28 the BaseTask whose outcome is
     * delivered.
     */
    public final Object payload;

    /**
     * Main constructor; values are stored as given and nothing is checked, so an owner or payload
     * of the wrong type for taskId is only discovered when run() casts it.
     */
    public j_2(int taskId, Object owner, Object payload) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Dispatches on the taskId fixed at construction; every case ends by returning or throwing, so
     * no case falls through into the next one.
     */
    @Override
    public final void run() {
        int id = taskId;
        switch (id) {
            case 0: {
                if (!n_2.b) {
                    ((k_2) owner).a();
                    throw null;
                }
                Objects.toString((ComponentName) payload);
                e_2.B(((k_2) owner).d);
                throw null;
            }
            case 1: {
                // The Request is added with the blocking put(), so this thread waits while a
                // bounded queue is full.
                RequestQueue requestQueue = (RequestQueue) owner;
                Request request = (Request) payload;
                // If the wait is interrupted, the request is dropped and the interrupt flag is set
                // again, so later code on this thread can still see the interruption.
                try {
                    requestQueue.queue.put(request);
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 2: {
                // Sets the priority of whichever thread runs this job to 10 before invoking
                // payload; the priority is not restored afterwards, so it stays on that thread for
                // later work.
                android.os.Process.setThreadPriority(10);
                ((Runnable) payload).run();
                return;
            }
            case 3: {
                // When the owner's strictNetwork flag is set, any network access on this thread
                // afterwards kills the process; the policy is installed on the running thread and
                // is not removed when the job ends.
                if (((ThreadRunner) owner).strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Every Throwable from payload, Errors included, is handed to the owner's
                // errorHandler instead of leaving run(), so the thread running this job does not
                // see it.
                try {
                    ((Runnable) payload).run();
                } catch (Throwable th) {
                    ((ThreadRunner) owner).errorHandler.handle(th);
                }
                return;
            }
            case 4: {
                // Recomputes the view's on-screen rectangle into bounds on every run, then
                // snapshots the view at most once, and finally runs payload.
                Overlay overlay = (Overlay) owner;
                int[] location = new int[2];
                overlay.view.getLocationOnScreen(location);
                Overlay overlay2 = (Overlay) owner;
                int left = location[0];
                int top = location[1];
                // Bounds are in screen coordinates: a view whose top-left is at (100, 200) and
                // whose size is 50 by 30 gives left 100, top 200, right 150, bottom 230.
                overlay2.bounds = new Rect(left, top, ((Overlay) owner).view.getWidth() + left, ((Overlay) owner).view.getHeight() + top);
                Overlay overlay3 = (Overlay) owner;
                // The snapshot is made only while snapshot is still null and only when width and
                // height are both above zero, since Bitmap.createBitmap rejects a zero dimension;
                // otherwise the job goes straight to running payload.
                if (((Overlay) overlay3).snapshot == null && ((Overlay) overlay3).view.getWidth() > 0 && ((Overlay) owner).view.getHeight() > 0) {
                    // Draws the view into a new ARGB_8888 bitmap of its current size and wraps
                    // that bitmap in a BitmapDrawable using the view's resources.
                    Bitmap bitmap = Bitmap.createBitmap(((Overlay) owner).view.getWidth(), ((Overlay) owner).view.getHeight(), Bitmap.Config.ARGB_8888);
                    ((Overlay) owner).view.draw(new Canvas(bitmap));
                    // The drawable's bounds are then set from the origin to its intrinsic size, so
                    // it is placed at (0, 0) and not at the screen position held in bounds.
                    Overlay overlay4 = (Overlay) owner;
                    ((Overlay) overlay4).snapshot = new BitmapDrawable(((Overlay) owner).view.getContext().getResources(), bitmap);
                    ((Overlay) owner).snapshot.setBounds(0, 0, ((Overlay) owner).snapshot.getIntrinsicWidth(), ((Overlay) owner).snapshot.getIntrinsicHeight());
                }
                ((Runnable) payload).run();
                return;
            }
            case 5: {
                // Delegates to onServiceConnected(); for this id owner is the IBinder and payload
                // the ServiceClient.
                onServiceConnected();
                return;
            }
            case 6: {
                // Timeout job for one pending request, identified by the requestId of the
                // PendingRequest held in owner.
                ServiceClient serviceClient = (ServiceClient) payload;
                int requestId = ((PendingRequest) owner).requestId;
                // Lookup and removal happen while holding the ServiceClient's lock; if the request
                // is already gone, for example answered earlier, the timeout does nothing.
                synchronized (serviceClient) {
                    PendingRequest pendingRequest = (PendingRequest) serviceClient.pendingRequests.get(requestId);
                    if (pendingRequest != null) {
                        serviceClient.pendingRequests.remove(requestId);
                        // The request is failed with code 3 and the timed-out message, and only
                        // after it has been removed is unbindIfIdle() asked to look at the smaller
                        // pendingRequests map.
                        pendingRequest.fail(new zzt(3, "Timed out waiting for response", null));
                        serviceClient.unbindIfIdle();
                    }
                }
                return;
            }
            case 7: {
                // Continues only while the registry still holds a ClientState for this queue's
                // key; if the client was removed meanwhile, the result is ignored.
                TopicOperationQueue topicOperationQueue = (TopicOperationQueue) owner;
                ClientState clientState = (ClientState) ((ClientRegistry) topicOperationQueue.registry).clients.get((ConnectionKey) topicOperationQueue.key);
                if (clientState != null) {
                    // A value of 0 in d takes the connect path; any other value is passed
                    // unchanged to onConnectionFailed().
                    if (((ConnectionResult) payload).d == 0) {
                        TopicOperationQueue topicOperationQueue2 = (TopicOperationQueue) owner;
                        // connected is set before the branches below, so a sign-in result handled
                        // later by case 9 sees it and calls e() at that point.
                        topicOperationQueue2.connected = true;
                        // When h() is true, e() is called here only if an accessor was already
                        // stored, which case 9 does on a successful sign-in; otherwise nothing
                        // more happens and case 9 makes the call once sign-in finishes.
                        if (((com.google.android.gms.common.api.c) topicOperationQueue2.client).h()) {
                            TopicOperationQueue topicOperationQueue3 = (TopicOperationQueue) owner;
                            if (topicOperationQueue3.connected) {
                                AccountAccessor accountAccessor = (AccountAccessor) topicOperationQueue3.accessor;
                                if (accountAccessor != null) {
                                    ((com.google.android.gms.common.api.c) topicOperationQueue3.client).e(accountAccessor, (Set) topicOperationQueue3.scopes);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // When h() is false, e() is called with no accessor and the client's own
                        // b() value; a SecurityException from it is logged through c() and
                        // reported as a failure with a new ConnectionResult of code 10.
                        try {
                            ((com.google.android.gms.common.api.c) ((TopicOperationQueue) owner).client).e(null, ((com.google.android.gms.common.api.c) ((TopicOperationQueue) owner).client).b());
                            return;
                        } catch (SecurityException unused2) {
                            ((com.google.android.gms.common.api.c) ((TopicOperationQueue) owner).client).c("Failed to get service from broker.");
                            clientState.onConnectionFailed(new ConnectionResult(10), null);
                            return;
                        }
                    }
                    clientState.onConnectionFailed((ConnectionResult) payload, null);
                    return;
                }
                return;
            }
            case 8: {
                // Delivers the holder's result through a() only when the result is non-null; a
                // null result leads to no call.
                LocationResultHolder locationResultHolder = (LocationResultHolder) payload;
                LocationClientHolder locationClientHolder = (LocationClientHolder) owner;
                Object locationResult = locationResultHolder.result;
                if (locationResult != null) {
                    // A RuntimeException thrown by a() is rethrown unchanged to the caller of
                    // run().
                    try {
                        ((com.google.android.gms.internal.location.g_2) locationClientHolder).a(locationResult);
                        return;
                    } catch (RuntimeException e) {
                        locationClientHolder.getClass();
                        throw e;
                    }
                }
                locationClientHolder.getClass();
                return;
            }
            case 9: {
                // Handles a sign-in response: the outer result and the result inside the resolve
                // response must both have d equal to 0 before an account accessor is taken from
                // the returned binder.
                SignInCallbacks signInCallbacks = (SignInCallbacks) owner;
                zak signInResponse = (zak) payload;
                ClientBuilder clientBuilder = SignInCallbacks.CLIENT_BUILDER;
                ConnectionResult connectionResult = signInResponse.d;
                if (connectionResult.d == 0) {
                    zav resolveResponse = signInResponse.f;
                    Checks.requireNonNull(resolveResponse);
                    ConnectionResult connectionResult2 = resolveResponse.f;
                    if (connectionResult2.d == 0) {
                        TopicOperationQueue topicOperationQueue4 = signInCallbacks.operationQueue;
                        IBinder binder = resolveResponse.d;
                        AccountAccessor accessor = null;
                        // A binder living in this process returns its local object from
                        // queryLocalInterface, which is used directly when it is an
                        // AccountAccessor; otherwise the binder is wrapped in an
                        // AccountAccessorProxy with the same descriptor. A null binder leaves
                        // accessor null.
                        if (binder != null) {
                            int stubVersion = AccountAccessorStub.STUB_VERSION;
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                    : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        topicOperationQueue4.getClass();
                        Set scopes;
                        // Both an accessor and the callbacks' scopes are required; missing either
                        // one fails sign-in with a new ConnectionResult of code 4 and leaves the
                        // queue's stored accessor and scopes untouched.
                        if (accessor == null || (scopes = signInCallbacks.scopes) == null) {
                            new Exception();
                            topicOperationQueue4.onSignInFailed(new ConnectionResult(4));
                        } else {
                            // Accessor and scopes are stored first so that case 7 can use them
                            // when the connection completes later; if the queue is already
                            // connected, e() is called right here instead.
                            topicOperationQueue4.accessor = accessor;
                            topicOperationQueue4.scopes = scopes;
                            if (topicOperationQueue4.connected) {
                                ((com.google.android.gms.common.api.c) topicOperationQueue4.client).e(accessor, scopes);
                            }
                        }
                    } else {
                        // A sign-in whose resolve result is not 0 passes that inner result, not
                        // the outer one, to onSignInFailed().
                        String valueOf = String.valueOf(connectionResult2);
                        new Exception();
                        "Sign-in succeeded with resolve account failure: ".concat(valueOf);
                        signInCallbacks.operationQueue.onSignInFailed(connectionResult2);
                    }
                } else {
                    // An outer result other than 0 is passed unchanged to onSignInFailed() without
                    // looking at the resolve response.
                    signInCallbacks.operationQueue.onSignInFailed(connectionResult);
                }
                // Reached after every branch above that does not throw, so the sign-in client is
                // disconnected whether sign-in worked or not.
                signInCallbacks.signInClient.disconnect();
                return;
            }
            case 10: {
                // Does nothing unless the holder is started; otherwise the result is shown in a
                // dialog, reported as a failure, or, when d is not 0 and f holds a PendingIntent,
                // launched through GoogleApiActivity.
                if (((ActivityConnectionHolder) owner).started) {
                    ConnectionResult connectionResult3 = ((ConnectionResultHolder) payload).result;
                    if (connectionResult3.d == 0 || connectionResult3.f == null) {
                        ActivityConnectionHolder activityConnectionHolder = (ActivityConnectionHolder) owner;
                        Activity activity = activityConnectionHolder.getActivity();
                        int errorCode = connectionResult3.d;
                        // Without a resolution intent from the dialog controller, code 18 gets the
                        // progress dialog below and every other code is reported as a failure;
                        // when an intent exists, the standard error dialog is shown instead.
                        if (activityConnectionHolder.dialogController.getResolutionIntent(activity, errorCode, null) == null) {
                            if (connectionResult3.d == 18) {
                                ActivityConnectionHolder activityConnectionHolder2 = (ActivityConnectionHolder) owner;
                                DialogController dialogController = activityConnectionHolder2.dialogController;
                                Activity dialogActivity = activityConnectionHolder2.getActivity();
                                dialogController.getClass();
                                // Builds an indeterminate, visible progress bar inside an
                                // AlertDialog whose message is the text for code 18 and whose
                                // positive button has an empty label and no click listener.
                                ProgressBar progressBar = new ProgressBar(dialogActivity, null, 16842874);
                                progressBar.setIndeterminate(true);
                                progressBar.setVisibility(0);
                                AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                                builder.setView(progressBar);
                                builder.setMessage(ErrorStringProvider.getMessage(18, dialogActivity));
                                builder.setPositiveButton("", null);
                                AlertDialog dialog = builder.create();
                                // The dialog is shown under the tag
                                // "GooglePlayServicesUpdatingDialog", with the holder passed
                                // along.
                                DialogController.showDialog(dialogActivity, dialog, "GooglePlayServicesUpdatingDialog", activityConnectionHolder2);
                                ActivityConnectionHolder activityConnectionHolder3 = (ActivityConnectionHolder) owner;
                                Context applicationContext = activityConnectionHolder3.getActivity().getApplicationContext();
                                // ProxyListener receives this job and the dialog; its
                                // onUpdateFinished() is called below when no update is found to be
                                // running.
                                ProxyListener updateListener = new ProxyListener(this, dialog);
                                DialogController dialogController2 = activityConnectionHolder3.dialogController;
                                dialogController2.getClass();
                                // Matches PACKAGE_ADDED broadcasts with the package data scheme,
                                // so installs of any package reach the receiver, not only one
                                // particular package.
                                IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                                intentFilter.addDataScheme("package");
                                PackageReceiver packageReceiver = new PackageReceiver(updateListener);
                                int receiverFlags = ReceiverCompat.FLAGS;
                                int sdkInt = Build.VERSION.SDK_INT;
                                // From API level 33 the three-argument registerReceiver with flags
                                // is used; older levels use the two-argument form. Registration
                                // uses the application context, which outlives the activity.
                                if (sdkInt >= 33) {
                                    int flags = 2;
                                    if (sdkInt < 33) {
                                        flags = 0;
                                    }
                                    applicationContext.registerReceiver(packageReceiver, intentFilter, flags);
                                } else {
                                    applicationContext.registerReceiver(packageReceiver, intentFilter);
                                }
                                // The context is kept on the receiver so it can be unregistered
                                // later; a null context field marks a receiver that has been
                                // unregistered here.
                                packageReceiver.context = applicationContext;
                                // If no update is in progress once the receiver is registered, the
                                // listener is told at once and the receiver is unregistered under
                                // its own lock, with context set to null so a second unregister
                                // through this field is skipped.
                                if (!PackageChecker.isUpdating(applicationContext)) {
                                    updateListener.onUpdateFinished();
                                    synchronized (packageReceiver) {
                                        Context context = packageReceiver.context;
                                        if (context != null) {
                                            context.unregisterReceiver(packageReceiver);
                                        }
                                        packageReceiver.context = null;
                                    }
                                    return;
                                }
                                return;
                            }
                            ActivityConnectionHolder activityConnectionHolder4 = (ActivityConnectionHolder) owner;
                            // Clears pendingFailure before telling the manager, and passes the
                            // client id that came with the result.
                            int failingClientId = ((ConnectionResultHolder) payload).clientId;
                            activityConnectionHolder4.pendingFailure.set(null);
                            activityConnectionHolder4.manager.onResolutionFailed(connectionResult3, failingClientId);
                            return;
                        }
                        ActivityConnectionHolder activityConnectionHolder5 = (ActivityConnectionHolder) owner;
                        // Shows the error dialog for code d in the holder's activity, using its
                        // lifecycle fragment and the holder itself.
                        activityConnectionHolder5.dialogController.showErrorDialog(activityConnectionHolder5.getActivity(), activityConnectionHolder5.mLifecycleFragment, connectionResult3.d, (ActivityConnectionHolder) owner);
                        return;
                    }
                    // Reached when d is not 0 and f holds a PendingIntent: GoogleApiActivity is
                    // started for result with request code 1, carrying the intent, the failing
                    // client id and notify_manager set to false.
                    LifecycleCallback lifecycleCallback = (ActivityConnectionHolder) owner;
                    ActivityStarter activityStarter = lifecycleCallback.mLifecycleFragment;
                    Activity startingActivity = lifecycleCallback.getActivity();
                    PendingIntent pendingIntent = connectionResult3.f;
                    Checks.requireNonNull(pendingIntent);
                    int clientId = ((ConnectionResultHolder) payload).clientId;
                    int apiActivityValue = GoogleApiActivity.d;
                    Intent intent = new Intent(startingActivity, GoogleApiActivity.class);
                    intent.putExtra("pending_intent", pendingIntent);
                    intent.putExtra("failing_client_id", clientId);
                    intent.putExtra("notify_manager", false);
                    activityStarter.startActivityForResult(intent, 1);
                    return;
                }
                return;
            }
            case 11: {
                // Calls zzd() on the payload first, then branches on the current thread.
                p1_2 scheduledTask = (p1_2) payload;
                scheduledTask.zzd();
                // On the main thread this same job object is handed to zzl().z(this); on any other
                // thread the owner's c is reset to 0 and c() is called only if c was non-zero
                // before the reset, so a run with c already 0 does nothing.
                if (ThreadChecks.isMainThread()) {
                    scheduledTask.zzl().z(this);
                } else {
                    boolean wasScheduled = ((com.google.android.gms.measurement.internal.k_2) owner).c != 0L;
                    ((com.google.android.gms.measurement.internal.k_2) owner).c = 0L;
                    if (wasScheduled) {
                        ((com.google.android.gms.measurement.internal.k_2) owner).c();
                    }
                }
                return;
            }
            case 12:
                // The long startup sequence lives in initializeMeasurement(); owner is the g1
                // instance and payload its s1_2 init data.
                initializeMeasurement();
                return;
            // U() is called on the owner's c first; the same object then handles the property.
            case 13: {
                ((j1_2) owner).c.U();
                zzae property = (zzae) payload;
                // A null property.f.zza() sends the property to l(), a non-null one to C(); both
                // paths first look up metadata with F() for the property's app id c and drop the
                // property when F() returns null.
                if (property.f.zza() == null) {
                    o3_2 uploadService = ((j1_2) owner).c;
                    zzae property2 = (zzae) payload;
                    uploadService.getClass();
                    String appId = property2.c;
                    Checks.requireNonNull(appId);
                    zzo metadata = uploadService.F(appId);
                    if (metadata != null) {
                        uploadService.l(property2, metadata);
                        return;
                    }
                    return;
                }
                o3_2 uploadService2 = ((j1_2) owner).c;
                zzae property3 = (zzae) payload;
                uploadService2.getClass();
                String appId2 = property3.c;
                Checks.requireNonNull(appId2);
                zzo metadata2 = uploadService2.F(appId2);
                if (metadata2 != null) {
                    uploadService2.C(property3, metadata2);
                    return;
                }
                return;
            }
            case 14: {
                // For this id owner is the list of entries and payload the u1_2 they are merged
                // into.
                u1_2 analytics = (u1_2) payload;
                List entries = (List) owner;
                analytics.q();
                // Below API level 30 the job stops after q() and the list is ignored.
                if (Build.VERSION.SDK_INT < 30) {
                    return;
                }
                SparseArray lastSeen = analytics.o().B();
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    zzmu entry = (zzmu) it.next();
                    // An entry is added when its key f is absent from lastSeen or lastSeen holds a
                    // smaller value than its d. With lastSeen {5: 100}, an entry with f 5 and d
                    // 150 is added, one with f 5 and d 80 is skipped, and one with f 7 is added.
                    if (!lastSeen.contains(entry.f) || ((Long) lastSeen.get(entry.f)).longValue() < entry.d) {
                        analytics.P().add(entry);
                    }
                }
                // U() runs once, after the whole list has been merged.
                analytics.U();
                return;
            }
            case 15: {
                // Takes the u1_2 held in the service's c field and updates its interceptor field
                // p.
                u1_2 analytics = ((AppMeasurementDynamiteService) owner).c.L;
                g1.b(analytics);
                com.google.android.gms.measurement.internal.b_2 interceptor = (com.google.android.gms.measurement.internal.b_2) payload;
                analytics.q();
                analytics.x();
                // Setting null skips the check and clears p; setting the current object again is
                // allowed; a different non-null interceptor is checked by requireState, whose
                // condition holds only when p is still null.
                if (interceptor != null) {
                    com.google.android.gms.measurement.internal.b_2 current = analytics.p;
                    if (interceptor != current) {
                        Checks.requireState("EventInterceptor already set.", current == null);
                    }
                }
                analytics.p = interceptor;
                return;
            }
            case 16: {
                // For this id owner holds the new String and payload the component whose r()
                // result stores it in M.
                v_2 component = (u1_2) payload;
                String value = (String) owner;
                d0_2 appInfo = component.r();
                // C() runs only when a previous non-null value is replaced by something different:
                // from null to "a" it is skipped, from "a" to "b" it runs, and from "a" to "a" it
                // is skipped.
                boolean changed = appInfo.M != null && !appInfo.M.equals(value);
                appInfo.M = value;
                if (changed) {
                    component.r().C();
                }
                return;
            }
            case 17: {
                // Answers a session id request: the callback in payload receives the id through
                // utils.L() or, when no id is available, null through c(null).
                u1_2 analytics = (u1_2) owner;
                SessionTracker tracker = analytics.w();
                Long sessionId;
                // No id is returned when ANALYTICS_STORAGE consent is not granted, when
                // settings.w() is true for the current time, or when the stored P value is 0.
                if (!tracker.o().C().i(zzin$zza.ANALYTICS_STORAGE)) {
                    tracker.zzj().A.d("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    p0_2 settings = tracker.o();
                    ((WallClock) tracker.zzb()).getClass();
                    if (!settings.w(System.currentTimeMillis()) && tracker.o().P.a() != 0L) {
                        sessionId = tracker.o().P.a();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    t3_2 utils = ((g1) analytics.d).A;
                    g1.c(utils);
                    utils.L((u0_2) payload, sessionId);
                } else {
                    // A RemoteException from sending null to the callback is logged and not
                    // rethrown.
                    try {
                        ((u0_2) payload).c(null);
                    } catch (RemoteException e2) {
                        h0_2 logger = ((g1) analytics.d).x;
                        g1.d(logger);
                        logger.v.b(e2, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 18: {
                // Applies a proposed DMA consent setting only when q1_2.h() accepts its source a
                // against the stored one; the stored value is parsed from the
                // "dma_consent_settings" preference, with a missing string passed to l.b() as
                // null.
                p0_2 settings = ((u1_2) owner).o();
                com.google.android.gms.measurement.internal.l proposed = (com.google.android.gms.measurement.internal.l) payload;
                settings.q();
                settings.q();
                com.google.android.gms.measurement.internal.l stored = com.google.android.gms.measurement.internal.l.b(settings.A().getString("dma_consent_settings", null));
                if (q1_2.h(proposed.a, stored.a)) {
                    SharedPreferences.Editor edit = settings.A().edit();
                    // Stores the proposed setting's string form b in place of the old one; apply()
                    // writes it to disk asynchronously.
                    edit.putString("dma_consent_settings", proposed.b);
                    edit.apply();
                    h0_2 logger = ((u1_2) owner).zzj();
                    com.google.android.gms.measurement.internal.l applied = (com.google.android.gms.measurement.internal.l) payload;
                    logger.H.b(applied, "Setting DMA consent(FE)");
                    p2_2 remoteService = ((u1_2) owner).v();
                    remoteService.q();
                    remoteService.x();
                    // If J() is false or u0() reports at least 241200, a q2_2 task is queued
                    // through C(); otherwise E(false) is called on the service instead.
                    if (!remoteService.J() || remoteService.p().u0() >= 241200) {
                        p2_2 remoteService2 = ((u1_2) owner).v();
                        remoteService2.q();
                        remoteService2.x();
                        remoteService2.C(new q2_2(remoteService2, 0));
                    } else {
                        ((u1_2) owner).v().E(false);
                    }
                } else {
                    // A rejected proposal is only logged with its source number; nothing is stored
                    // or sent.
                    h0_2 logger2 = ((u1_2) owner).zzj();
                    Integer proposedSource = Integer.valueOf(((com.google.android.gms.measurement.internal.l) payload).a);
                    logger2.B.b(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 19: {
                u1_2 analytics = (u1_2) owner;
                // Passes the payload Boolean to I() with true as the second argument.
                analytics.I((Boolean) payload, true);
                return;
            }
            case 20: {
                // Sends the current screen to the remote service held in p, if there is one.
                p2_2 remoteService = ((p2_2) owner);
                com.google.android.gms.measurement.internal.a0_2 measurementService = remoteService.p;
                // With no service in p the screen is not sent and only an error is logged.
                if (measurementService == null) {
                    remoteService.zzj().v.d("Failed to send current screen to service");
                } else {
                    try {
                        m2_2 screen = (m2_2) payload;
                        long screenId;
                        String screenName;
                        String screenClass;
                        String packageName;
                        // A null screen is sent as id 0 with null name and class; the package name
                        // comes from zza() in both cases. L() runs only after a successful send,
                        // and a RemoteException is logged instead of rethrown.
                        if (screen == null) {
                            screenId = 0L;
                            screenName = null;
                            screenClass = null;
                            packageName = ((p2_2) owner).zza().getPackageName();
                        } else {
                            screenId = screen.c;
                            screenName = screen.a;
                            screenClass = screen.b;
                            packageName = ((p2_2) owner).zza().getPackageName();
                        }
                        measurementService.i(screenName, screenClass, screenId, packageName);
                        ((p2_2) owner).L();
                        return;
                    } catch (RemoteException e) {
                        ((p2_2) owner).zzj().v.b(e, "Failed to send current screen to the service");
                        return;
                    }
                }
                return;
            }
            case 21: {
                // Handles a service disconnect for the p2_2 held in the owner's f; if p is already
                // null the job does nothing, so a repeated disconnect is ignored.
                p2_2 remoteService = ((x2_2) owner).f;
                ComponentName componentName = (ComponentName) payload;
                remoteService.q();
                // Clearing p first makes later sends such as case 20 log an error instead of
                // calling the old service; F() then runs after q().
                if (remoteService.p != null) {
                    remoteService.p = null;
                    remoteService.zzj().H.b(componentName, "Disconnected from device MeasurementService");
                    remoteService.q();
                    remoteService.F();
                    return;
                }
                return;
            }
            case 22: {
                // Built by the two-argument constructor: owner is the Runnable and payload the
                // o3_2 it is queued on.
                o3_2 uploadService = (o3_2) payload;
                Runnable runnable = (Runnable) owner;
                uploadService.U();
                o3_2 uploadService2 = (o3_2) payload;
                uploadService2.zzl().q();
                // The list L is created on first use, the runnable is appended, and W() is called
                // after every append.
                if (uploadService2.L == null) {
                    uploadService2.L = new ArrayList<>();
                }
                ((o3_2) payload).L.add(runnable);
                ((o3_2) payload).W();
                return;
            }
            case 23: {
                // Creates and wires the o3_2 components in a fixed order: each is constructed with
                // the service, set up with v() and only then stored in its field.
                o3_2 uploadService = (o3_2) owner;
                uploadService.zzl().q();
                uploadService.z = new t0_2(uploadService);
                com.google.android.gms.measurement.internal.h database = new com.google.android.gms.measurement.internal.h(uploadService);
                database.v();
                // The database is stored in f before the later steps, which read it back through
                // o3_2.o() below.
                uploadService.f = database;
                com.google.android.gms.measurement.internal.e_2 config = uploadService.L();
                v0_2 source = uploadService.c;
                Checks.requireNonNull(source);
                // config.p receives the service's source c after a requireNonNull check on it.
                config.p = source;
                a3_2 uploadScheduler = new a3_2(uploadService);
                uploadScheduler.v();
                uploadService.x = uploadScheduler;
                x3_2 uploadValidator = new x3_2(uploadService);
                uploadValidator.v();
                uploadService.r = uploadValidator;
                k2_2 sessionComponent = new k2_2(uploadService);
                sessionComponent.v();
                uploadService.w = sessionComponent;
                j3_2 serviceComponent = new j3_2(uploadService);
                serviceComponent.v();
                uploadService.p = serviceComponent;
                uploadService.g = new o0_2(uploadService);
                if (uploadService.O != uploadService.P) {
                    h0_2 logger = uploadService.zzj();
                    Integer expected = uploadService.O;
                    Integer initialized = uploadService.P;
                    logger.v.c(expected, "Not all upload components initialized", initialized);
                }
                // B is set to true once all components are stored, before the stored database's
                // u0() and the cleanup below run.
                uploadService.B = true;
                o3_2 startedService = (o3_2) owner;
                startedService.zzl().q();
                com.google.android.gms.measurement.internal.h storedDatabase = startedService.f;
                o3_2.o(storedDatabase);
                storedDatabase.u0();
                com.google.android.gms.measurement.internal.h triggerDatabase = startedService.f;
                o3_2.o(triggerDatabase);
                triggerDatabase.q();
                triggerDatabase.u();
                // Stale trigger rows are purged only when the database file already exists and the
                // f0 flag value is non-zero.
                if (triggerDatabase.zza().getDatabasePath("google_app_measurement.db").exists()) {
                    z_2 staleTriggerAge = r_2.f0;
                    if (((Long) staleTriggerAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = triggerDatabase.x();
                        ((WallClock) triggerDatabase.zzb()).getClass();
                        // A row is deleted when its timestamp lies more than the flag value away
                        // from now in either direction, since abs() is used: with a value of 1000
                        // and now at 5000, a row at 3500 (1500 apart) is deleted, while one at
                        // 6000 (1000 apart) is kept.
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleTriggerAge.a(null))});
                        if (delete > 0) {
                            h0_2 logger = triggerDatabase.zzj();
                            Integer rowsDeleted = delete;
                            logger.H.b(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The x.w timestamp is set to the current time only while it is still 0, so later
                // runs keep the first value.
                if (startedService.x.w.a() == 0L) {
                    r0_2 firstRun = startedService.x.w;
                    ((WallClock) startedService.zzb()).getClass();
                    firstRun.b(System.currentTimeMillis());
                }
                // z() runs last, after setup and cleanup.
                startedService.z();
                return;
            }
            case 24: {
                // Applies a TaskContinuation to the finished source task and completes the target
                // task held in record.second.
                ListenerRecord record = (ListenerRecord) owner;
                BaseTask sourceTask = (BaseTask) payload;
                // A canceled source cancels the target without calling the continuation.
                if (((LocationTask) sourceTask).canceled) {
                    ((LocationTask) ((ListenerRecord) owner).second).setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((TaskContinuation) record.first).then(sourceTask);
                    } catch (RuntimeExecutionException e3) {
                        // A RuntimeExecutionException is unwrapped: its cause goes to
                        // setException() when it is an Exception, otherwise the wrapper itself
                        // does. Any other Exception is passed as is, and the returns keep
                        // setResult() from running.
                        if (e3.getCause() instanceof Exception) {
                            ((LocationTask) ((ListenerRecord) owner).second).setException((Exception) e3.getCause());
                        } else {
                            ((LocationTask) ((ListenerRecord) owner).second).setException(e3);
                        }
                        return;
                    } catch (Exception e4) {
                        ((LocationTask) ((ListenerRecord) owner).second).setException(e4);
                        return;
                    }
                    ((LocationTask) ((ListenerRecord) owner).second).setResult(result);
                }
                return;
            }
            case 25: {
                // Continuation that returns another task: the owner's resultTask is completed
                // through the listeners attached to that task below.
                ContinuationTask continuationTask = (ContinuationTask) owner;
                BaseTask nextTask;
                try {
                    nextTask = (BaseTask) ((TaskContinuation) continuationTask.continuation).then((BaseTask) payload);
                } catch (RuntimeExecutionException e5) {
                    // Exceptions thrown by the continuation go straight to
                    // resultTask.setException(), with RuntimeExecutionException causes unwrapped
                    // as in case 24.
                    if (e5.getCause() instanceof Exception) {
                        ((ContinuationTask) owner).resultTask.setException((Exception) e5.getCause());
                    } else {
                        ((ContinuationTask) owner).resultTask.setException(e5);
                    }
                    return;
                } catch (Exception e6) {
                    ((ContinuationTask) owner).resultTask.setException(e6);
                    return;
                }
                // A continuation that returns null is treated as a failure, with a
                // NullPointerException passed to onFailure().
                if (nextTask == null) {
                    ((ContinuationTask) owner).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    continuationTask = (ContinuationTask) owner;
                    // The owner is registered as success, failure and cancel listener of the
                    // returned task, all on ExecutorHolder.DEFAULT; the cancel record is appended
                    // straight to the listeners list, and notifyListeners() is then called on the
                    // task.
                    TaskExecutor executor = ExecutorHolder.DEFAULT;
                    nextTask.addSuccessListener(executor, continuationTask);
                    nextTask.addFailureListener(executor, (ContinuationTask) owner);
                    LocationTask nextImpl = (LocationTask) nextTask;
                    ListenerRecord canceledRecord = new ListenerRecord(executor, (CanceledListener) owner);
                    nextImpl.listeners.add(canceledRecord);
                    nextImpl.notifyListeners();
                }
                return;
            }
            case 26: {
                ListenerRecord record = (ListenerRecord) owner;
                // The listener in record.second is read and null-checked while holding the lock on
                // record.first; a null listener means no call. Cases 27 and 28 follow the same
                // pattern.
                synchronized (record.first) {
                    Object listener = ((ListenerRecord) owner).second;
                    if ((CompleteListener) listener != null) {
                        ((CompleteListener) listener).onComplete((BaseTask) payload);
                    }
                }
                return;
            }
            case 27: {
                ListenerRecord record = (ListenerRecord) owner;
                synchronized (record.first) {
                    Object listener = ((ListenerRecord) owner).second;
                    if ((FailureListener) listener != null) {
                        FailureListener failureListener = (FailureListener) listener;
                        Exception exception = ((BaseTask) payload).getException();
                        // The task's exception goes through requireNonNull before onFailure()
                        // receives it.
                        Checks.requireNonNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            }
            case 28: {
                ListenerRecord record = (ListenerRecord) owner;
                synchronized (record.first) {
                    Object listener = ((ListenerRecord) owner).second;
                    if ((SuccessListener) listener != null) {
                        ((SuccessListener) listener).onSuccess(((BaseTask) payload).getResult());
                    }
                }
                return;
            }
            default: {
                // Default branch, for any taskId without a case: like case 25, except the
                // continuation receives the source task's result instead of the task.
                ContinuationTask continuationTask = (ContinuationTask) owner;
                BaseTask nextTask;
                try {
                    // getResult() and then() are both inside the try, so what they throw is
                    // routed: a CancellationException calls onCanceled(), a
                    // RuntimeExecutionException passes its cause (or itself) to onFailure(), and
                    // any other Exception goes to onFailure(). Unlike case 25, failures go through
                    // the owner's onFailure() rather than straight to resultTask.
                    nextTask = ((ResultContinuation) continuationTask.continuation).then(((BaseTask) payload).getResult());
                } catch (RuntimeExecutionException e8) {
                    if (e8.getCause() instanceof Exception) {
                        ((ContinuationTask) owner).onFailure((Exception) e8.getCause());
                    } else {
                        ((ContinuationTask) owner).onFailure(e8);
                    }
                    return;
                } catch (CancellationException unused3) {
                    ((ContinuationTask) owner).onCanceled();
                    return;
                } catch (Exception e9) {
                    ((ContinuationTask) owner).onFailure(e9);
                    return;
                }
                // A null task fails with a NullPointerException; a non-null one is wired to the
                // owner exactly as in case 25.
                if (nextTask == null) {
                    ((ContinuationTask) owner).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    continuationTask = (ContinuationTask) owner;
                    TaskExecutor executor = ExecutorHolder.DEFAULT;
                    nextTask.addSuccessListener(executor, continuationTask);
                    nextTask.addFailureListener(executor, (ContinuationTask) owner);
                    LocationTask nextImpl = (LocationTask) nextTask;
                    ListenerRecord canceledRecord = new ListenerRecord(executor, (CanceledListener) owner);
                    nextImpl.listeners.add(canceledRecord);
                    nextImpl.notifyListeners();
                }
                return;
            }
        }
    }
    /**
     * Finishes binding under the ServiceClient's lock: a null binder fails the client with code 0,
     * otherwise the binder is wrapped, state becomes 2 and a ServiceReadyTask is queued on the
     * connection manager's executor.
     */
    private final void onServiceConnected() {
        ServiceClient serviceClient = (ServiceClient) payload;
        IBinder iBinder = (IBinder) owner;
        synchronized (serviceClient) {
            if (iBinder == null) {
                serviceClient.fail(0, "Null service connection");
                return;
            }
            try {
                // The ProxyListener is built before state changes, so when its constructor throws
                // a RemoteException the client is failed with code 0 and the exception's message,
                // and neither service nor state is updated.
                serviceClient.service = new ProxyListener(iBinder);
                serviceClient.state = 2;
                ((ScheduledExecutorService) serviceClient.connectionManager.executor).execute(new ServiceReadyTask(serviceClient, 0));
            } catch (RemoteException e) {
                serviceClient.fail(0, e.getMessage());
            }
        }
    }
    /**
     * Brings the measurement instance up: builds and stores its components, initializes three of
     * them behind a twice-guard, sets consent and DMA defaults, handles a change of app ids, and
     * starts collection or trigger work as flags allow.
     */
    private final void initializeMeasurement() {
        g1 measurement = (g1) owner;
        s1_2 initData = (s1_2) payload;
        b1_2 worker = measurement.y;
        g1.d(worker);
        worker.q();
        // Each new component is constructed with the instance, set up with s() or y(), and only
        // then stored, so these fields are only assigned set-up components here.
        com.google.android.gms.measurement.internal.m_2 versionComponent = new com.google.android.gms.measurement.internal.m_2(measurement);
        versionComponent.s();
        measurement.S = versionComponent;
        long dynamiteVersion = initData.f;
        d0_2 appIdInfo = new d0_2(measurement);
        // The app id component starts with L at 0, M null and x set to the dynamite version from
        // the init data.
        appIdInfo.L = 0L;
        appIdInfo.M = null;
        appIdInfo.x = dynamiteVersion;
        appIdInfo.y();
        measurement.T = appIdInfo;
        c0_2 dataComponent = new c0_2(measurement);
        dataComponent.y();
        measurement.Q = dataComponent;
        p2_2 remoteService = new p2_2(measurement);
        remoteService.y();
        measurement.R = remoteService;
        t3_2 utils = measurement.A;
        // utils, settings and the app id component share one guard: a set f flag throws
        // IllegalStateException, otherwise its init method runs, the shared d0 counter is
        // incremented and f is set. Running this job a second time on the same instance therefore
        // throws at the first guard.
        if (utils.f) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.h0();
        ((g1) utils.d).d0.incrementAndGet();
        utils.f = true;
        p0_2 settings = measurement.w;
        if (settings.f) {
            throw new IllegalStateException("Can't initialize twice");
        }
        settings.x();
        ((g1) settings.d).d0.incrementAndGet();
        settings.f = true;
        d0_2 registeredIdInfo = measurement.T;
        if (registeredIdInfo.f) {
            throw new IllegalStateException("Can't initialize twice");
        }
        registeredIdInfo.D();
        ((g1) registeredIdInfo.d).d0.incrementAndGet();
        registeredIdInfo.f = true;
        h0_2 logger = measurement.x;
        g1.d(logger);
        // Logs the fixed version number, then a hint for enabling verbose logging.
        Long version = 97001L;
        com.canhub.cropper.f_2 infoLog = logger.B;
        infoLog.b(version, "App measurement initialized, version");
        g1.d(logger);
        infoLog.d("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = appIdInfo.A();
        // The faster-debug hint is logged only when measurement.d is empty; r0() with the app id
        // and config g chooses between the enabled message and the how-to-enable message, which
        // ends with the app id.
        if (TextUtils.isEmpty(measurement.d)) {
            String message;
            if (utils.r0(appId, measurement.v.g)) {
                g1.d(logger);
                message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
            } else {
                g1.d(logger);
                message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        + appId;
            }
            infoLog.d(message);
        }
        g1.d(logger);
        logger.C.d("Debug-level message logging enabled");
        int expectedCount = measurement.b0;
        AtomicInteger initializedCount = measurement.d0;
        // d0, incremented by each guarded init above, is compared with b0; a mismatch is logged
        // with both numbers but does not stop startup.
        if (expectedCount != initializedCount.get()) {
            g1.d(logger);
            Integer expected = measurement.b0;
            Integer initialized = initializedCount.get();
            logger.v.c(expected, "Not all components initialized", initialized);
        }
        // U is set to true after the count check, whatever its outcome.
        measurement.U = true;
        g1 instance = (g1) owner;
        zzdo initParams = ((s1_2) payload).g;
        b1_2 scheduler = instance.y;
        g1.d(scheduler);
        scheduler.q();
        s9_2.a();
        z_2 triggersFlag = r_2.z0;
        com.google.android.gms.measurement.internal.e_2 config = instance.v;
        // The trigger receiver is registered only when the z0 flag is on and w0() returns 1.
        boolean triggersEnabled = config.C(null, triggersFlag);
        t3_2 instanceUtils = instance.A;
        if (triggersEnabled) {
            g1.c(instanceUtils);
            instanceUtils.q();
            if (instanceUtils.w0() == 1L) {
                instanceUtils.q();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                g1 receiverOwner = (g1) instanceUtils.d;
                TriggerReceiver triggerReceiver = new TriggerReceiver(receiverOwner, 4, 0);
                ContextCompat.registerReceiver(instanceUtils.zza(), triggerReceiver, intentFilter, 2);
                instanceUtils.zzj().C.d("Registered app receiver");
            }
        }
        p0_2 preferences = instance.w;
        g1.c(preferences);
        q1_2 consent = preferences.C();
        q7_2.a();
        z_2 manifestConsentFlag = r_2.P0;
        boolean useManifestConsent = config.C(null, manifestConsentFlag);
        long firstOpenTime = instance.e0;
        u1_2 analytics = instance.L;
        // The stored consent's source b decides below whether defaults from the app id or the init
        // bundle may replace it.
        int consentSource = consent.b;
        q1_2 defaultConsent;
        // With the P0 flag on, ad and analytics storage defaults are read as zzim values and count
        // as set unless UNINITIALIZED; with it off they are nullable Booleans. In both forms at
        // least one of the two must be set and preferences.v(-10) must accept source -10.
        if (useManifestConsent) {
            zzim adStorage = config.y("google_analytics_default_allow_ad_storage", false);
            zzim analyticsStorage = config.y("google_analytics_default_allow_analytics_storage", false);
            zzim uninitialized = zzim.UNINITIALIZED;
            if ((adStorage != uninitialized || analyticsStorage != uninitialized) && preferences.v(-10)) {
                EnumMap consentMap = new EnumMap<>(zzin$zza.class);
                consentMap.put(zzin$zza.AD_STORAGE, adStorage);
                consentMap.put(zzin$zza.ANALYTICS_STORAGE, analyticsStorage);
                defaultConsent = new q1_2(consentMap, -10);
            } else if (!TextUtils.isEmpty(instance.j().B())
                    && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                // If that fails and j().B() gives a non-empty app id, a stored source of 0, 10, 30
                // or 40 gets an all-null consent at source -10 applied through F() at once, and no
                // default is left for the steps after.
                g1.b(analytics);
                analytics.F(new q1_2(null, null, -10), firstOpenTime, false);
                defaultConsent = null;
            } else {
                Bundle extras;
                // Otherwise a default comes from the init bundle only when j().B() is empty, init
                // params and their extras v exist, preferences.v(30) accepts source 30 and the
                // parsed q1_2 returns true from s(); the assignment inside the condition is kept
                // only in that case.
                if (!TextUtils.isEmpty(instance.j().B()) || initParams == null || (extras = initParams.v) == null || !preferences.v(30)
                        || !(defaultConsent = q1_2.d(30, extras)).s()) {
                    defaultConsent = null;
                }
            }
        } else {
            Boolean adStorageAllowed = config.A("google_analytics_default_allow_ad_storage");
            Boolean analyticsStorageAllowed = config.A("google_analytics_default_allow_analytics_storage");
            if ((adStorageAllowed != null || analyticsStorageAllowed != null) && preferences.v(-10)) {
                defaultConsent = new q1_2(adStorageAllowed, analyticsStorageAllowed, -10);
            } else if (!TextUtils.isEmpty(instance.j().B())
                    && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                g1.b(analytics);
                analytics.F(new q1_2(null, null, -10), firstOpenTime, false);
                defaultConsent = null;
            } else {
                Bundle extras;
                if (!TextUtils.isEmpty(instance.j().B()) || initParams == null || (extras = initParams.v) == null || !preferences.v(30)
                        || !(defaultConsent = q1_2.d(30, extras)).s()) {
                    defaultConsent = null;
                }
            }
        }
        // A default found above is applied through F() with the first open time and the S0 flag,
        // and replaces the stored consent that E() then receives.
        if (defaultConsent != null) {
            g1.b(analytics);
            analytics.F(defaultConsent, firstOpenTime, config.C(null, r_2.S0));
            consent = defaultConsent;
        }
        g1.b(analytics);
        analytics.E(consent);
        preferences.q();
        // Source a of the stored DMA setting, parsed from the same "dma_consent_settings"
        // preference as case 18, gates the defaults below through q1_2.h().
        int dmaSource = com.google.android.gms.measurement.internal.l.b(preferences.A().getString("dma_consent_settings", null)).a;
        q7_2.a();
        boolean useManifestDma = config.C(null, manifestConsentFlag);
        h0_2 instanceLogger = instance.x;
        dmaApplied: {
            if (useManifestDma) {
                // The manifest ad personalization default is only logged here; it is not applied.
                zzim personalization = config.y("google_analytics_default_allow_ad_personalization_signals", true);
                zzim uninitialized = zzim.UNINITIALIZED;
                if (personalization != uninitialized) {
                    g1.d(instanceLogger);
                    instanceLogger.H.b(personalization, "Default ad personalization consent from Manifest");
                }
                zzim adUserData = config.y("google_analytics_default_allow_ad_user_data", true);
                // An ad-user-data default accepted by h(-10, dmaSource) is applied with source -10
                // and ends the block, skipping the app id and bundle steps.
                if (adUserData != uninitialized && q1_2.h(-10, dmaSource)) {
                    g1.b(analytics);
                    EnumMap dmaMap = new EnumMap<>(zzin$zza.class);
                    dmaMap.put(zzin$zza.AD_USER_DATA, adUserData);
                    analytics.D(new com.google.android.gms.measurement.internal.l(dmaMap, -10, null, null), config.C(null, r_2.S0));
                    break dmaApplied;
                }
            } else {
                Boolean adUserDataAllowed = config.A("google_analytics_default_allow_ad_user_data");
                if (adUserDataAllowed != null && q1_2.h(-10, dmaSource)) {
                    g1.b(analytics);
                    analytics.D(new com.google.android.gms.measurement.internal.l(adUserDataAllowed, -10, null, null), config.C(null, r_2.S0));
                    break dmaApplied;
                }
            }
            // Otherwise, with a non-empty app id and a stored DMA source of 0 or 30, an all-null
            // setting at source -10 is applied.
            if (!TextUtils.isEmpty(instance.j().B()) && (dmaSource == 0 || dmaSource == 30)) {
                g1.b(analytics);
                analytics.D(new com.google.android.gms.measurement.internal.l((Boolean) null, -10, (Boolean) null,
                        (String) null), config.C(null, r_2.S0));
            } else {
                bundleDmaApplied: {
                    if (TextUtils.isEmpty(instance.j().B()) && initParams != null) {
                        Bundle extras = initParams.v;
                        // With an empty app id and init params present, the bundle's DMA values
                        // are used when h(30, dmaSource) accepts source 30.
                        if (extras != null && q1_2.h(30, dmaSource)) {
                            com.google.android.gms.measurement.internal.l bundleDma = com.google.android.gms.measurement.internal.l.a(30,
                                    extras);
                            Iterator iterator = bundleDma.e.values().iterator();
                            // Apply only when at least one value in the bundle is set.
                            do {
                                if (!iterator.hasNext()) {
                                    break bundleDmaApplied;
                                }
                            } while ((zzim) iterator.next() == zzim.UNINITIALIZED);
                            g1.b(analytics);
                            analytics.D(bundleDma, config.C(null, r_2.S0));
                        }
                    }
                }
                // allow_personalized_ads is set from the bundle only when the app id is empty,
                // preferences.H holds no value and the bundle yields a non-null Boolean; it is
                // stored as the string "true" or "false".
                if (TextUtils.isEmpty(instance.j().B()) && initParams != null) {
                    Bundle extras = initParams.v;
                    if (extras != null && preferences.H.k() == null) {
                        Boolean personalizedAds = com.google.android.gms.measurement.internal.l.c(extras);
                        if (personalizedAds != null) {
                            g1.b(analytics);
                            String personalizedValue = personalizedAds.toString();
                            analytics.O(initParams.p, "allow_personalized_ads", personalizedValue, false);
                        }
                    }
                }
            }
        }
        Boolean tcfEnabled = config.A("google_analytics_tcf_data_enabled");
        // A missing TCF flag counts as enabled; only an explicit false skips the listener setup.
        if (tcfEnabled == null || tcfEnabled) {
            g1.d(instanceLogger);
            instanceLogger.C.d("TCF client enabled.");
            g1.b(analytics);
            analytics.q();
            analytics.zzj().C.d("Register tcfPrefChangeListener.");
            // R and the change listener are created only while Q is null; Q is then registered on
            // the preferences from o().z(), and T() runs after registration.
            if (analytics.Q == null) {
                g1 listenerOwner = (g1) analytics.d;
                analytics.R = new a2_2(analytics, listenerOwner, 1);
                y1_2 prefListener = new y1_2();
                prefListener.a_2 = analytics;
                analytics.Q = prefListener;
            }
            analytics.o().z().registerOnSharedPreferenceChangeListener(analytics.Q);
            g1.b(analytics);
            analytics.T();
        }
        r0_2 firstOpen = preferences.w;
        // The first open time is persisted only while the stored value is 0, so the earliest value
        // is kept.
        if (firstOpen.a() == 0L) {
            g1.d(instanceLogger);
            Long firstOpenValue = firstOpenTime;
            instanceLogger.H.b(firstOpenValue, "Persisting first open");
            firstOpen.b(firstOpenTime);
        }
        g1.b(analytics);
        h1 sessionState = analytics.M;
        // The session value V is cleared only when both c() and d() return true.
        if (sessionState.c() && sessionState.d()) {
            p0_2 sessionPrefs = sessionState.a.w;
            g1.c(sessionPrefs);
            sessionPrefs.V.l(null);
        }
        collectionReady: {
            // When f() is false, ids are not stored and collection is not started; problems are
            // logged only if e() is true.
            if (!instance.f()) {
                if (instance.e()) {
                    g1.c(instanceUtils);
                    if (!instanceUtils.s0("android.permission.INTERNET")) {
                        g1.d(instanceLogger);
                        instanceLogger.v.d("App is missing INTERNET permission");
                    }
                    if (!instanceUtils.s0("android.permission.ACCESS_NETWORK_STATE")) {
                        g1.d(instanceLogger);
                        instanceLogger.v.d("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context context = instance.c;
                    // Receiver and service registration are checked only when the app is not an
                    // instant app and config.G() is false.
                    if (!PackageWrappers.of(context).isInstantApp() && !config.G()) {
                        if (!t3_2.X(context)) {
                            g1.d(instanceLogger);
                            instanceLogger.v.d("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!t3_2.p0(context)) {
                            g1.d(instanceLogger);
                            instanceLogger.v.d("AppMeasurementService not registered/enabled");
                        }
                    }
                    g1.d(instanceLogger);
                    instanceLogger.v.d("Uploading is not possible. App measurement disabled");
                }
            } else {
                boolean noGmpAppId = TextUtils.isEmpty(instance.j().B());
                coil.disk.c storedId = preferences.x;
                appIdsStored: {
                    // Ids are compared and stored unless both the app id and C are empty.
                    if (noGmpAppId) {
                        d0_2 idInfo = instance.j();
                        idInfo.x();
                        if (TextUtils.isEmpty(idInfo.C)) {
                            break appIdsStored;
                        }
                    }
                    instance.m();
                    String gmpAppId = instance.j().B();
                    preferences.q();
                    String storedGmpAppId = preferences.A().getString("gmp_app_id", null);
                    d0_2 idInfo = instance.j();
                    idInfo.x();
                    String admobAppId = idInfo.C;
                    preferences.q();
                    // When c0() reports a change between the current and stored app ids, every
                    // stored preference is cleared except measurement_enabled, which is written
                    // back only if it was present: a stored false comes back as false, an absent
                    // key stays absent. Components, first open time and the stored id are then
                    // reset.
                    if (t3_2.c0(gmpAppId, storedGmpAppId, admobAppId, preferences.A().getString("admob_app_id", null))) {
                        g1.d(instanceLogger);
                        instanceLogger.B.d("Rechecking which service to use due to a GMP App Id change");
                        preferences.q();
                        preferences.q();
                        Boolean measurementEnabled;
                        if (preferences.A().contains("measurement_enabled")) {
                            measurementEnabled = preferences.A().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor edit = preferences.A().edit();
                        edit.clear();
                        edit.apply();
                        if (measurementEnabled != null) {
                            preferences.q();
                            SharedPreferences.Editor edit2 = preferences.A().edit();
                            edit2.putBoolean("measurement_enabled", measurementEnabled);
                            edit2.apply();
                        }
                        g1.b(instance.Q);
                        instance.Q.C();
                        instance.R.G();
                        instance.R.F();
                        firstOpen.b(firstOpenTime);
                        storedId.l(null);
                    }
                    // The current ids are written after the check, so the next start compares
                    // against them.
                    String currentGmpAppId = instance.j().B();
                    preferences.q();
                    SharedPreferences.Editor edit3 = preferences.A().edit();
                    edit3.putString("gmp_app_id", currentGmpAppId);
                    edit3.apply();
                    d0_2 currentIdInfo = instance.j();
                    currentIdInfo.x();
                    String currentAdmobAppId = currentIdInfo.C;
                    preferences.q();
                    SharedPreferences.Editor edit4 = preferences.A().edit();
                    edit4.putString("admob_app_id", currentAdmobAppId);
                    edit4.apply();
                }
                // Without ANALYTICS_STORAGE consent the stored id is cleared before X() receives
                // its value.
                if (!preferences.C().i(zzin$zza.ANALYTICS_STORAGE)) {
                    storedId.l(null);
                }
                g1.b(analytics);
                analytics.X(storedId.k());
                g1.c(instanceUtils);
                try {
                    // When the class named in the string cannot be loaded and rollout values are
                    // stored in U, they are logged and cleared; when it loads, nothing happens
                    // here.
                    instanceUtils.zza().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    coil.disk.c rolloutPrefs = preferences.U;
                    if (!TextUtils.isEmpty(rolloutPrefs.k())) {
                        g1.d(instanceLogger);
                        instanceLogger.y.d("Remote config removed with active feature rollouts");
                        rolloutPrefs.l(null);
                    }
                }
                // With neither an app id nor C set, the remaining collection steps are skipped.
                if (TextUtils.isEmpty(instance.j().B())) {
                    d0_2 idInfo = instance.j();
                    idInfo.x();
                    if (TextUtils.isEmpty(idInfo.C)) {
                        break collectionReady;
                    }
                }
                boolean collectionEnabled = instance.e();
                SharedPreferences sharedPreferences = preferences.g;
                // y() receives the inverse of e() only when no deferred_analytics_collection key
                // is stored and the deactivated flag is absent or false.
                if (sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = config.A("firebase_analytics_collection_deactivated");
                    if (deactivated == null || !deactivated) {
                        preferences.y(!collectionEnabled);
                    }
                }
                // Q() runs only when e() is true.
                if (collectionEnabled) {
                    g1.b(analytics);
                    analytics.Q();
                }
                c3_2 uploadScheduler = instance.z;
                g1.b(uploadScheduler);
                uploadScheduler.r.h();
                // The service then receives a fresh AtomicReference through D(), and an i task
                // carrying metadata from M(false) and the X bundle is queued through C().
                instance.l().D(new AtomicReference<>());
                p2_2 service = instance.l();
                Bundle bundle = preferences.X.x();
                service.q();
                service.x();
                zzo metadata = service.M(false);
                service.C(new i(service, 13, metadata, bundle));
            }
        }
        s9_2.a();
        // With z0 on and w0() equal to 1, f1_2 work is started on a new thread rather than on the
        // current one.
        if (config.C(null, r_2.z0)) {
            g1.c(instanceUtils);
            instanceUtils.q();
            if (instanceUtils.w0() == 1L) {
                g1.b(analytics);
                f1_2 triggerTask = new f1_2(analytics, 0);
                new Thread(triggerTask).start();
            }
        }
        // M is set to true as the final step, reached only when nothing above has thrown.
        preferences.M.a(true);
    }

    /**
     * Fixes taskId at 22; the arguments come as payload then owner, so the o3_2 goes to payload
     * and the Runnable to owner.
     */
    public j_2(o3_2 payload, Runnable owner) {
        taskId = 22;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Sets the same fields as the main constructor but takes them in the order payload, owner,
     * taskId; swapping the first two arguments gives a job whose casts fail in run().
     */
    public j_2(Object payload, Object owner, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.owner = owner;
    }
}
