/*
 * One class serves many unrelated roles, and the constructor used sets which one through kind. The
 * roles are view bindings over inflated layouts, a forwarder of media load and DRM events that
 * remaps window and period ids for a composite source, a queue that chains callables on an
 * executor, nested variable scopes for an evaluator, a weighted picker with expiring exclusions, a
 * Bundle persisted as JSON in SharedPreferences, a reader of a metadata flatbuffer, and cached
 * permission checks. The four Object fields hold different types per role, and each method casts
 * them to what its own constructor stored, so a method only works on instances built for its role.
 * Media callbacks each call refreshState before forwarding. The persisted Bundle is loaded once
 * and then replaced by saveBundle.
 */
package shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.async.callback.LocationTask;
import chain.ChainResult;
import chain.ChainStep;
import chainutil.ChainSteps;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import dispatch.DispatchConfig;
import drm.DrmEventDispatcher;
import drm.DrmEventListener;
import events.DisposeCallback;
import com.project.sybelix.R;
import media.CompositeSource;
import media.LoadData;
import media.LoadInfo;
import media.PeriodId;
import media.SourceEventDispatcher;
import media.SourceEventListener;
import metadata.MetadataTable;
import observers.ObserverCallback;
import script.Evaluator;
import selection.Candidate;

import com.sybelix.qc.ui.upload.imageSelection.SelectionRunnable;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.measurement.internal.p0_2;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.b4_2;
import com.razorpay.g1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.Util;

public final class BuySellFragment implements ViewBinding, SourceEventListener, DrmEventListener, DisposeCallback, com.razorpay.j_2 {
    /**
     * Role-dependent slots. For view bindings, parent is the root view and the other three hold
     * child views. For the media forwarder, host is the composite source, handler and variables
     * are the two dispatchers, and parent is the child id. For kind 18 scopes, variables is the
     * name map, host the protected names, parent the enclosing scope and handler the evaluator.
     * For the picker, parent and handler are expiry maps, variables the choice cache and host the
     * Random.
     */
    public Object handler;
    public Object variables;
    public Object host;
    public Object parent;
    /**
     * Created lazily by getInstance with kind 0, which leaves an ArrayDeque in host and nulls
     * elsewhere.
     */
    public static BuySellFragment instance;
    // Selects the role of this instance; the four object fields are reused differently per role.
    public int kind;


    @Override
    public final void onDispose() {
    }

    /**
     * Every branch casts parent the same way, so this only works when parent is a FrameLayout, as
     * in the kind 24 image picker binding.
     */
    public final FrameLayout getFrame() {
        switch (this.kind) {

            case 10:
                return (FrameLayout) this.parent;
            default:
                return (FrameLayout) this.parent;
        }
    }

    @Override
    public final View getRoot() {
        // Picks the cast of parent by kind: 6 and 7 use the MaterialCardView getter, 9, 11 and 12
        // the ConstraintLayout getter, and 2 and 3 the LinearLayout getter. Any unlisted kind,
        // including 24 from inflateImagePicker, falls to the FrameLayout cast.
        switch (this.kind) {

            case 10:
                return getFrame();
            case 12:
                return getConstraintRoot();
            case 1:
                return (CoordinatorLayout) this.parent;
            case 2:
                return getLinearContent();
            case 3:
                return getLinearContent();
            case 4:
                return (CircularRevealCoordinatorLayout) this.parent;
            case 5:
                return (NestedScrollView) this.parent;
            case 7:
                return getCardRoot();
            case 6:
                return getCardRoot();
            case 9:
                return getConstraintRoot();
            case 8:
                return (CardView) this.parent;
            case 11:
                return getConstraintRoot();
            default:
                return getFrame();
        }
    }

    public final ConstraintLayout getConstraintRoot() {
        switch (this.kind) {
            case 9:
                return (ConstraintLayout) this.parent;
            case 11:
                return (ConstraintLayout) this.parent;
            default:
                return (ConstraintLayout) this.parent;
        }
    }

    public final LinearLayout getLinearContent() {
        switch (this.kind) {

            case 2:
                return (LinearLayout) this.parent;
            default:
                return (LinearLayout) this.parent;
        }
    }

    /**
     * Builds a kind 6 binding from list_item_location, whose root must itself be a
     * MaterialCardView. The card fills both parent and variables, the container LinearLayout goes
     * to handler and the name TextView to host.
     */
    public static BuySellFragment inflateListItem(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.list_item_location, container, false);
        // id always holds the id looked up last, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.container;
        LinearLayout view = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (view != null) {
            MaterialCardView card = (MaterialCardView) root;
            id = R.id.tvLocationName;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                return new BuySellFragment(card, view, card, textView, 6);
            }
        }
        // Reached only when a required child is missing; the message carries its full resource
        // name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MaterialCardView getCardRoot() {
        switch (this.kind) {

            case 6:
                return (MaterialCardView) this.parent;
            default:
                return (MaterialCardView) this.parent;
        }
    }

    /**
     * Argument order differs from field order: the second argument lands in handler, the third in
     * variables and the fourth in host.
     */
    public BuySellFragment(Object parent, Object container, Object card, Object textView, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.handler = container;
        this.variables = card;
        this.host = textView;
    }

    /**
     * Requires emptyText, progressIndicator and recyclerView, checked in that order. The root is
     * cast to FrameLayout and kept as parent with kind 24, while the text, progress indicator and
     * list go to handler, variables and host.
     */
    public static BuySellFragment inflateImagePicker(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.imagepicker_fragment, container, false);
        int id = R.id.emptyText;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
        if (textView != null) {
            id = R.id.progressIndicator;
            CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(root, id);
            if (progress != null) {
                id = R.id.recyclerView;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (recycler != null) {
                    return new BuySellFragment((FrameLayout) root, textView, progress, recycler, 24);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kind 27 callback: reads the a field of the stored host as a g1 and posts a z0_2 built from
     * the three stored strings through runOnUiThread on that object's a_2 field. The z0_2
     * arguments are paymentId, merchantKey, token, which is not the order the constructor takes
     * them in.
     */
    @Override 
    public final void b() {
        com.razorpay.l listener = ((com.razorpay.k_2) this.host).a;
        String paymentId = (String) this.parent;
        String token = (String) this.handler;
        String merchantKey = (String) this.variables;
        g1 checkout = (g1) listener;
        checkout.a_2.runOnUiThread(new z0_2(checkout, paymentId, merchantKey, token, 6));
    }

    /**
     * Kind 27: paymentId, token and merchantKey sit in parent, handler and variables and are read
     * back unchanged by b().
     */
    public BuySellFragment(com.razorpay.k_2 host, String paymentId, String token, String merchantKey) {
        this.kind = 27;
        this.host = host;
        this.parent = paymentId;
        this.handler = token;
        this.variables = merchantKey;
    }

    /**
     * Any kind other than 22 only stores two empty lists, DispatchConfig.DEFAULT and the executor,
     * with no further setup.
     */
    public BuySellFragment(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.handler = new ArrayList();
            this.variables = new ArrayList();
            this.host = DispatchConfig.DEFAULT;
            this.parent = executor;
            return;
        }
        // Kind 22 queue: handler is the tail of the chain and starts as an already completed step,
        // so the first enqueued callable has nothing to wait on. variables is the lock object that
        // guards that tail.
        this.handler = ChainSteps.completed(null);
        this.variables = new Object();
        this.host = new ThreadLocal();
        this.parent = executor;
        // The constructor immediately submits a SelectionRunnable bound to this instance on the
        // same executor the queue uses.
        executor.execute(new SelectionRunnable(this, 11));
    }

    /**
     * Kind 20: builds an ObserverCallback on this instance and passes it to y on the given object.
     * The callback argument goes to handler, the object to variables, and an empty HashSet to
     * parent.
     */
    public BuySellFragment(com.afollestad.assent.rationale.a fragment, com.google.android.gms.measurement.internal.b_2 callback) {
        this.kind = 20;
        this.handler = callback;
        this.variables = fragment;
        ObserverCallback observer = new ObserverCallback(this, 0);
        this.host = observer;
        fragment.y(observer);
        this.parent = new HashSet();
    }

    /**
     * Kind 19 persisted bundle: key names the preference entry and must pass checkNotEmpty.
     * handler holds an empty Bundle used as the fallback, and variables stays null until
     * loadBundle or saveBundle fills it.
     */
    public BuySellFragment(p0_2 deviceStorage, String key) {
        this.kind = 19;
        this.host = deviceStorage;
        LocationTask.checkNotEmpty(key);
        this.parent = key;
        this.handler = new Bundle();
    }

    /**
     * Kind 28: parses a metadata flatbuffer. The two checks passed to a.m each pair a condition
     * with the message shown: first the buffer identifier against "M001", then a non-empty vector
     * at c(10) of the root.
     */
    public BuySellFragment(ByteBuffer bufferWithIdentifier) {
        this.kind = 28;
        com.google.gson.internal.a.m(com.google.flatbuffers.a.a(bufferWithIdentifier, "M001"), "The identifier of the metadata is invalid. The buffer may not be a valid TFLite metadata flatbuffer.");
        MetadataTable root = new MetadataTable(5);
        // Flatbuffer data is little-endian. This also changes the caller's buffer order, and the
        // absolute getInt at position does not move the position.
        bufferWithIdentifier.order(ByteOrder.LITTLE_ENDIAN);
        // The root table starts at the current position plus the int offset stored there; with a
        // position of 0 and a stored value of 24, the table is read at 24.
        root.h(bufferWithIdentifier.getInt(bufferWithIdentifier.position()) + bufferWithIdentifier.position(), bufferWithIdentifier);
        this.handler = root;
        final int length = ((com.google.flatbuffers.a) this.handler).c(10);
        final int start = 0;
        com.google.gson.internal.a.m(length != 0 && ((com.google.flatbuffers.a) this.handler).g(length) > 0, "The metadata flatbuffer does not contain any subgraph metadata.");
        final com.google.flatbuffers.a bufferTable = ((MetadataTable) this.handler).firstSubgraph();
        final int length2 = bufferTable.c(8);
        int count;
        if (length2 != 0) {
            count = bufferTable.g(length2);
        }
        else {
            count = 0;
        }
        // One entry per element of the c(8) vector of the first subgraph, with the capacity sized
        // to its length; a missing vector gives a count of 0 and an empty list.
        final ArrayList<MetadataTable> list = new ArrayList<MetadataTable>(count);
        int next;
        for (int i = 0; i < count; i = next) {
            final MetadataTable subgraph = new MetadataTable(7);
            final int offset = bufferTable.c(8);
            MetadataTable entry = null;
            if (offset != 0) {
                // Element offsets are ints laid out with a 4-byte stride, so element i is read at
                // f(offset) + 4 * i, e.g. f(offset) + 8 for i = 2; the value b returns there is
                // what h receives.
                subgraph.h(bufferTable.b(i * 4 + bufferTable.f(offset)), bufferTable.b);
                entry = subgraph;
            }
            list.add(entry);
            next = i + 1;
        }
        // Both lists are exposed read-only: the c(8) elements go to variables and the c(10)
        // elements to host.
        this.variables = Collections.unmodifiableList((List<?>)list);
        final com.google.flatbuffers.a bufferTable2 = ((MetadataTable)this.handler).firstSubgraph();
        final int length3 = bufferTable2.c(10);
        int count2;
        if (length3 != 0) {
            count2 = bufferTable2.g(length3);
        }
        else {
            count2 = 0;
        }
        // Same walk as above, over the c(10) vector of the first subgraph, stepping one element
        // per pass.
        final ArrayList<MetadataTable> list2 = new ArrayList<MetadataTable>(count2);
        int index = start;
        while (true) {
            while (index < count2) {
                final MetadataTable tensor = new MetadataTable(7);
                final int offset = bufferTable2.c(10);
                MetadataTable entry;
                if (offset != 0) {
                    tensor.h(bufferTable2.b(index * 4 + bufferTable2.f(offset)), bufferTable2.b);
                    entry = tensor;
                }
                else {
                    entry = null;
                }
                list2.add(entry);
                ++index;
                continue;
            }
            break;
        }
        this.host = Collections.unmodifiableList((List<?>)list2);
        final com.google.flatbuffers.a metadataTable = (com.google.flatbuffers.a) this.handler;
        // A zero offset means the field is absent and parent stays null; otherwise e reads it at
        // the offset plus the table position a.
        final int offset = metadataTable.c(18);
        if (offset != 0) {
            this.parent = metadataTable.e(offset + metadataTable.a);
        }
        else {
            this.parent = null;
        }
    }

    /**
     * Kind 16 with a caller-supplied Random, so a seeded generator makes the weighted draws
     * repeatable.
     */
    public BuySellFragment(Random host) {
        this.kind = 16;
        this.variables = new HashMap();
        this.host = host;
        this.parent = new HashMap();
        this.handler = new HashMap();
    }

    /**
     * Kind 18 scope: variables maps names to values, and host lists names that assign and
     * setVariable refuse to change. parent is the enclosing scope, or null at the root, and
     * handler is the evaluator shared down the chain.
     */
    public BuySellFragment(BuySellFragment parent, Evaluator services) {
        this.kind = 18;
        this.variables = new HashMap();
        this.host = new HashMap();
        this.parent = parent;
        this.handler = services;
    }

    /**
     * Kind 15: both dispatchers come from the composite source with a null argument and are
     * rebuilt by refreshState whenever the resolved window or period differs. parent is the child
     * id passed to every resolve and adjust call.
     */
    public BuySellFragment(CompositeSource timeline, Object manifest) {
        this.kind = 15;
        this.host = timeline;
        this.handler = timeline.createEventDispatcher(null);
        this.variables = timeline.createDrmEventDispatcher(null);
        this.parent = manifest;
    }

    /**
     * Kind 26 keeps the two components in parent and handler.
     */
    public BuySellFragment(AppComponent appComponent, ApplicationComponent handoffComponent) {
        this.kind = 26;
        this.parent = appComponent;
        this.handler = handoffComponent;
    }

    public BuySellFragment(AppComponent appComponent, ApplicationComponent handoffComponent, int kind) {
        this(appComponent, handoffComponent);
    }

    /**
     * Kinds 14, 16 and 17 get their own setup. Every other kind, including 0 from getInstance,
     * gets only an empty ArrayDeque in host.
     */
    public BuySellFragment(int kind) {
        this.kind = kind;
        if (kind == 14) {
            this.handler = null;
            this.variables = new ArrayList();
            this.host = null;
            this.parent = "";
        } else if (kind == 16) {
            this.variables = new HashMap();
            this.host = new Random();
            this.parent = new HashMap();
            this.handler = new HashMap();
        } else if (kind == 17) {
            // Kind 17 builds an evaluator, a root scope over it in variables, and a child of that
            // scope in handler. "require" and "runtime.counter" (a g_2 of 0.0) go into the root
            // scope, and "internal.platform" goes into the map of the object held in host.
            Evaluator evaluator = new Evaluator(28);
            this.parent = evaluator;
            BuySellFragment scope = new BuySellFragment((BuySellFragment) null, evaluator);
            this.variables = scope;
            this.handler = scope.createChild();
            coil.request.m_2 host = new coil.request.m_2();
            host.a = new HashMap();
            this.host = host;
            ka_2 require = new ka_2(host);
            ((BuySellFragment) this.variables).assign("require", require);
            j1_2 platform = new j1_2();
            ((coil.request.m_2) this.host).a.put("internal.platform", platform);
            ((BuySellFragment) this.variables).assign("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
        } else {
            this.handler = null;
            this.variables = null;
            this.host = new ArrayDeque();
            this.parent = null;
        }
    }

    /**
     * Synchronized so that concurrent first calls still end up sharing one instance.
     */
    public static synchronized BuySellFragment getInstance() {
        if (BuySellFragment.instance == null) {
            BuySellFragment.instance = new BuySellFragment(0);
        }
        return BuySellFragment.instance;
    }

    /**
     * All media callbacks follow one pattern. refreshState remaps the ids and returns false when
     * the period cannot be resolved, in which case the event is dropped. Otherwise DRM-side events
     * go through the dispatcher in variables and load events through the one in handler.
     */
    @Override 
    public final void onLoadStarted(final int windowIndex, final PeriodId periodId) {
        if (this.refreshState(windowIndex, periodId)) {
            ((DrmEventDispatcher)this.variables).notifyLoadStarted();
        }
    }

    @Override 
    public final void onProgress(final int windowIndex, final PeriodId periodId, final int progress) {
        if (this.refreshState(windowIndex, periodId)) {
            ((DrmEventDispatcher)this.variables).notifyProgress(progress);
        }
    }

    @Override 
    public final void onLoadFinished(final int windowIndex, final PeriodId periodId) {
        if (this.refreshState(windowIndex, periodId)) {
            ((DrmEventDispatcher)this.variables).notifyLoadFinished();
        }
    }

    @Override 
    public final void onLoadAborted(final int windowIndex, final PeriodId periodId) {
        if (this.refreshState(windowIndex, periodId)) {
            ((DrmEventDispatcher)this.variables).notifyLoadAborted();
        }
    }

    /**
     * Load data passes through translateRange so its start and end times are adjusted by the
     * composite source for this child.
     */
    @Override
    public final void onUpstreamDiscarded(final int windowIndex, final PeriodId periodId, final LoadData loadData) {
        if (this.refreshState(windowIndex, periodId)) {
            ((SourceEventDispatcher)this.handler).notifyUpstreamDiscarded(this.translateRange(loadData));
        }
    }

    @Override
    public final void onRetried(final int windowIndex, final PeriodId periodId, final LoadInfo loadInfo, final LoadData loadData) {
        if (this.refreshState(windowIndex, periodId)) {
            ((SourceEventDispatcher)this.handler).notifyRetried(loadInfo, this.translateRange(loadData));
        }
    }

    @Override 
    public final void onMediaLoadStarted(final int windowIndex, final PeriodId periodId, final LoadInfo loadInfo, final LoadData loadData) {
        if (this.refreshState(windowIndex, periodId)) {
            ((SourceEventDispatcher)this.handler).notifyLoadStarted(loadInfo, this.translateRange(loadData));
        }
    }

    /**
     * error and wasCanceled pass through unchanged; only the ids and time range are remapped.
     */
    @Override
    public final void onMediaLoadFailed(final int windowIndex, final PeriodId periodId, final LoadInfo loadInfo, final LoadData loadData, final IOException error, final boolean wasCanceled) {
        if (this.refreshState(windowIndex, periodId)) {
            ((SourceEventDispatcher)this.handler).notifyLoadFailed(loadInfo, this.translateRange(loadData), error, wasCanceled);
        }
    }

    @Override 
    public final void onMediaLoadLoaded(final int windowIndex, final PeriodId periodId, final LoadInfo loadInfo, final LoadData loadData) {
        if (this.refreshState(windowIndex, periodId)) {
            ((SourceEventDispatcher)this.handler).notifyLoadCompleted(loadInfo, this.translateRange(loadData));
        }
    }

    @Override public final void onLoadError(final int windowIndex, final PeriodId periodId, final Exception error) {
        if (this.refreshState(windowIndex, periodId)) {
            ((DrmEventDispatcher)this.variables).notifyLoadError(error);
        }
    }

    /**
     * A null periodId skips resolution and stays null, while a non-null one the composite cannot
     * map returns false; the window index is always remapped. Each dispatcher is rebuilt only when
     * its window index or period differs, reusing the composite's listener lists, so repeated
     * events for the same period allocate nothing.
     */
    public final boolean refreshState(final int windowIndex, final PeriodId periodId) {
        PeriodId resolvedId;
        if (periodId != null) {
            resolvedId = ((CompositeSource)this.host).resolvePeriodId(this.parent, periodId);
            if (resolvedId == null) {
                return false;
            }
        }
        else {
            resolvedId = null;
        }
        final int resolvedIndex = ((CompositeSource)this.host).resolveWindowIndex(windowIndex, this.parent);
        final SourceEventDispatcher dispatcher = (SourceEventDispatcher)this.handler;
        if (dispatcher.windowIndex != resolvedIndex || !Util.areEqual(dispatcher.periodId, resolvedId)) {
            this.handler = new SourceEventDispatcher(((CompositeSource)this.host).eventDispatcher.listeners, resolvedIndex, resolvedId);
        }
        final DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.variables;
        if (drmDispatcher.windowIndex != resolvedIndex || !Util.areEqual(drmDispatcher.periodId, resolvedId)) {
            this.variables = new DrmEventDispatcher(((CompositeSource)this.host).drmEventDispatcher.listeners, resolvedIndex, resolvedId);
        }
        return true;
    }

    /**
     * Returns the same LoadData when neither time changes; otherwise it copies every other field
     * with the adjusted times, so callers cannot count on getting a new object.
     */
    public final LoadData translateRange(final LoadData loadData) {
        final long startTime = ((CompositeSource)this.host).adjustMediaTime(loadData.startTimeMs, this.parent);
        final long endTime = ((CompositeSource)this.host).adjustMediaTime(loadData.endTimeMs, this.parent);
        if (startTime == loadData.startTimeMs && endTime == loadData.endTimeMs) {
            return loadData;
        }
        return new LoadData(loadData.dataType, loadData.trackType, loadData.format, loadData.selectionReason, loadData.selectionData, startTime, endTime);
    }

    @Override 
    public final void onDownstreamFormatChanged(final int windowIndex, final PeriodId periodId, final LoadData loadData) {
        if (this.refreshState(windowIndex, periodId)) {
            ((SourceEventDispatcher)this.handler).notifyDownstreamFormatChanged(this.translateRange(loadData));
        }
    }

    /**
     * Holding the lock in variables lets concurrent callers append to the tail one at a time. The
     * callable is wrapped in a b_2 and chained after the current tail on the executor. The new
     * tail is that task followed by an a step built on this instance, while the caller receives
     * the task itself, not the tail.
     */
    public final ChainResult enqueueTask(final Callable callable) {
        synchronized (this.variables) {
            final ChainResult task = ((ChainStep)this.handler).then((Executor)this.parent, new com.google.android.gms.measurement.internal.b_2(9, this, callable));
            this.handler = task.then((Executor)this.parent, new com.afollestad.assent.rationale.a(this, 23));
            return task;
        }
    }

    /**
     * Same tail handling as enqueueTask, but the callable step is chained with thenCompose instead
     * of then.
     */
    public final ChainResult enqueueUnchecked(final Callable callable) {
        synchronized (this.variables) {
            final ChainResult task = ((ChainStep)this.handler).thenCompose((Executor)this.parent, new com.google.android.gms.measurement.internal.b_2(9, this, callable));
            this.handler = task.then((Executor)this.parent, new com.afollestad.assent.rationale.a(this, 23));
            return task;
        }
    }

    /**
     * Values are Long deadlines, and each entry whose deadline is at or before n is removed; with
     * n = 1000, an entry at 1000 goes and one at 1500 stays. Keys are collected first and removed
     * after the loop, so the entry set is not changed while it is being iterated.
     */
    public static void removeExpired(final long n, final Map map) {
        final ArrayList list = new ArrayList();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if ((Long) entry.getValue() <= n) {
                list.add(entry.getKey());
            }
        }
        for (int i = 0; i < list.size(); ++i) {
            map.remove(list.get(i));
        }
    }

    /**
     * Walks from this scope up through parent until a scope's map contains s. It returns true on
     * the first hit and false once the chain runs out.
     */
    public final boolean isDefined(final String s) {
        BuySellFragment buySellFragment = this;
        while (!((Map) buySellFragment.variables).containsKey(s)) {
            buySellFragment = (BuySellFragment)buySellFragment.parent;
            if (buySellFragment == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk as isDefined, returning the value from the nearest scope that holds s, so inner
     * scopes shadow outer ones; an unknown name throws IllegalArgumentException.
     */
    public final com.google.android.gms.internal.measurement.n_2 resolveName(final String s) {
        BuySellFragment buySellFragment = this;
        while (!((Map) buySellFragment.variables).containsKey(s)) {
            buySellFragment = (BuySellFragment)buySellFragment.parent;
            if (buySellFragment == null) {
                throw new IllegalArgumentException(String.format("%s is not defined", s));
            }
        }
        return (com.google.android.gms.internal.measurement.n_2)((Map) buySellFragment.variables).get(s);
    }

    /**
     * Evaluation always runs in this scope, through the evaluator stored in handler.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluate(final com.google.android.gms.internal.measurement.n_2 statement) {
        return ((Evaluator)this.handler).evaluate(this, statement);
    }

    /**
     * Writes only into this scope, never a parent. Names listed in host are left untouched, and a
     * null value deletes the name here instead of storing null.
     */
    public final void setVariable(final String s, final com.google.android.gms.internal.measurement.n_2 value) {
        if (((Map) this.host).containsKey(s)) {
            return;
        }
        if (value == null) {
            ((Map) this.variables).remove(s);
            return;
        }
        ((Map) this.variables).put(s, value);
    }

    /**
     * Writes to the nearest scope that already defines s, else to this one. The walk only climbs
     * while the next parent, or one of its ancestors, defines s, so it cannot run off the chain;
     * otherwise it falls back to this scope. The protected-name check and the null-means-remove
     * rule then apply to the scope chosen. E.g. assigning x when only the root defines x updates
     * the root's map.
     */
    public final void assign(final String s, final com.google.android.gms.internal.measurement.n_2 value) {
        BuySellFragment buySellFragment = this;
        while (!((Map) buySellFragment.variables).containsKey(s)) {
            buySellFragment = (BuySellFragment)buySellFragment.parent;
            if (buySellFragment == null || !buySellFragment.isDefined(s)) {
                buySellFragment = this;
                break;
            }
        }
        if (((Map) buySellFragment.host).containsKey(s)) {
            return;
        }
        if (value == null) {
            ((Map) buySellFragment.variables).remove(s);
            return;
        }
        ((Map) buySellFragment.variables).put(s, value);
    }

    /**
     * The child shares this scope's evaluator and reaches its names through parent, while its own
     * maps start empty.
     */
    public final BuySellFragment createChild() {
        return new BuySellFragment(this, (Evaluator)this.handler);
    }

    /**
     * Matches the kind 17 layout. Each statement goes through v5_2.o, then v5_2.x receives the
     * root scope in variables, and results that are q_2 or o_2 instances are evaluated in the
     * given scope by the evaluator in parent. Only the last statement's result is returned, and
     * with no statements the n_2.e constant comes back.
     */
    public final com.google.android.gms.internal.measurement.n_2 executeStatements(final BuySellFragment scope, final e4_2... statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.e;
        for (int length = statements.length, i = 0; i < length; ++i) {
            final e4_2 statement = statements[i];
            result = v5_2.o(statement);
            v5_2.x((BuySellFragment)this.variables);
            if (result instanceof com.google.android.gms.internal.measurement.q_2 || result instanceof com.google.android.gms.internal.measurement.o_2) {
                result = ((Evaluator)this.parent).evaluate(scope, result);
            }
        }
        return result;
    }

    /**
     * Evaluates the block's entries in the order of the indices from k(), each in this scope. It
     * stops at the first result that is an h instance and returns it; an empty block returns
     * n_2.e.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateBlock(final com.google.android.gms.internal.measurement.e_2 block) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.e;
        final Iterator iterator = block.k();
        while (iterator.hasNext()) {
            final int intValue = (Integer) iterator.next();
            result = ((Evaluator)this.handler).evaluate(this, block.d(intValue));
            if (result instanceof com.google.android.gms.internal.measurement.h) {
                break;
            }
        }
        return result;
    }

    /**
     * Chooses among candidates that survive filterCandidates. After sorting with the a(3)
     * comparator, only the leading run sharing the first candidate's priority is eligible, and a
     * run of one is returned directly. A weighted choice is cached per group, so the same group
     * keeps getting the first choice made for it.
     */
    public final Candidate selectWeighted(final ImmutableList list) {
        final ArrayList filterCandidates = this.filterCandidates(list);
        if (filterCandidates.size() < 2) {
            return (Candidate)b4_2.I((Iterator)filterCandidates.iterator(), null);
        }
        Collections.sort(filterCandidates, new androidx.compose.ui.node.a(3));
        final ArrayList<Pair> list2 = new ArrayList<>();
        final int priority = ((Candidate) filterCandidates.get(0)).priority;
        int n = 0;
        while (n < filterCandidates.size()) {
            final Candidate candidate = (Candidate) filterCandidates.get(n);
            if (priority != candidate.priority) {
                if (list2.size() == 1) {
                    return (Candidate) filterCandidates.get(0);
                }
                break;
            }
            else {
                Integer weight = candidate.weight;
                list2.add(new Pair(candidate.key, weight));
                ++n;
            }
        }
        // The cache key is the ordered list of (key, weight) pairs, so any change in a key, a
        // weight or their order misses the cache.
        final Candidate cached = (Candidate) ((Map) this.variables).get(list2);
        if (cached != null) {
            return cached;
        }
        final List subList = filterCandidates.subList(0, list2.size());
        int i = 0;
        int totalWeight = 0;
        while (i < subList.size()) {
            totalWeight += ((Candidate) subList.get(i)).weight;
            ++i;
        }
        // The draw falls in [0, totalWeight). With weights 1 and 3 the total is 4: a draw of 0
        // picks the first and 1 to 3 pick the second, giving odds of 1/4 and 3/4. A total of zero
        // makes nextInt throw IllegalArgumentException.
        final int nextInt = ((Random)this.host).nextInt(totalWeight);
        final Iterator iterator = subList.iterator();
        int cumulative = 0;
        Candidate chosen;
        while (true) {
            if (iterator.hasNext()) {
                chosen = (Candidate) iterator.next();
                cumulative += chosen.weight;
                if (nextInt < cumulative) {
                    break;
                }
            }
            else {
                chosen = (Candidate)b4_2.H(subList);
                break;
            }
        }
        ((Map) this.variables).put(list2, chosen);
        return chosen;
    }

    /**
     * Purges expired entries from both exclusion maps using elapsedRealtime, which keeps counting
     * through deep sleep and ignores wall-clock changes. It then keeps, in input order, candidates
     * whose key is not in parent and whose priority is not in handler.
     */
    public final ArrayList filterCandidates(final ImmutableList list) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        removeExpired(elapsedRealtime, (Map)this.parent);
        removeExpired(elapsedRealtime, (Map)this.handler);
        final ArrayList<Candidate> list2 = new ArrayList<Candidate>();
        for (int i = 0; i < list.size(); ++i) {
            final Candidate candidate = (Candidate)list.get(i);
            if (!((Map)this.parent).containsKey(candidate.key) && !((Map)this.handler).containsKey(candidate.priority)) {
                list2.add(candidate);
            }
        }
        return list2;
    }

    /**
     * Loads only while variables is null, reading the JSON string stored under the key; after that
     * it just returns the cache. Each array entry holds a name n, a type t and a string value v.
     * "s", "d" and "l" become String, double and long, while "ia" and "la" are read only when the
     * m().C(null, r_2.z0) check on host passes and are skipped otherwise. E.g.
     * {"n":"count","t":"l","v":"42"} yields a long 42 under count.
     */
    public final Bundle loadBundle() {
        if ((Bundle) this.variables == null) {
            final String stored = ((p0_2) this.host).A().getString((String) this.parent, null);
            if (stored != null) {
                try {
                    final Bundle bundle2 = new Bundle();
                    final JSONArray jsonArray = new JSONArray(stored);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // A bad entry is logged and dropped here, without losing the rest of the
                        // array.
                        try {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String key = jsonObject.getString("n");
                            final String type = jsonObject.getString("t");
                            switch (type) {
                                case "s": {
                                    bundle2.putString(key, jsonObject.getString("v"));
                                    break;
                                }
                                case "d": {
                                    bundle2.putDouble(key, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                }
                                case "l": {
                                    bundle2.putLong(key, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                }
                                case "ia": {
                                    s9_2.a();
                                    if (((p0_2) this.host).m().C(null, com.google.android.gms.measurement.internal.r_2.z0)) {
                                        // The value is the text that Arrays.toString wrote in
                                        // saveBundle, e.g. "[1, 2, 3]", which parses back as a
                                        // JSON array; optInt gives 0 for any element that is not a
                                        // number.
                                        final JSONArray jsonArray2 = new JSONArray(jsonObject.getString("v"));
                                        final int[] array = new int[jsonArray2.length()];
                                        for (int j = 0; j < array.length; ++j) {
                                            array[j] = jsonArray2.optInt(j);
                                        }
                                        bundle2.putIntArray(key, array);
                                    }
                                    break;
                                }
                                case "la": {
                                    s9_2.a();
                                    if (((p0_2) this.host).m().C(null, com.google.android.gms.measurement.internal.r_2.z0)) {
                                        final JSONArray jsonArray3 = new JSONArray(jsonObject.getString("v"));
                                        final long[] array2 = new long[jsonArray3.length()];
                                        for (int k = 0; k < array2.length; ++k) {
                                            array2[k] = jsonArray3.optLong(k);
                                        }
                                        bundle2.putLongArray(key, array2);
                                    }
                                    break;
                                }
                                default: {
                                    ((p0_2) this.host).zzj().v.b(type, "Unrecognized persisted bundle type. Type");
                                    break;
                                }
                            }
                        }
                        catch (JSONException | NumberFormatException ex) {
                            ((p0_2) this.host).zzj().v.d("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Reached only if the outer array parsed; a failure on the whole string is
                    // logged and leaves variables null.
                    this.variables = bundle2;
                }
                catch (JSONException ex2) {
                    ((p0_2) this.host).zzj().v.d("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // With nothing stored, or an unparseable string, the empty Bundle from the constructor
            // becomes the cache itself rather than a copy.
            if (this.variables == null) {
                this.variables = this.handler;
            }
        }
        return (Bundle) this.variables;
    }

    /**
     * A null bundle is treated as empty, and an empty bundle removes the key instead of writing an
     * empty array. Each non-null value becomes {n, v, t} with v as text. Without the m().C(null,
     * r_2.z0) check only String, Long and Double are written; with it, int[] and long[] are
     * written too. Any other type, including Integer, is logged and left out.
     */
    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        final SharedPreferences.Editor editor = ((p0_2) this.host).A().edit();
        if (bundle.size() == 0) {
            editor.remove((String) this.parent);
        }
        else {
            final String s = (String) this.parent;
            final JSONArray jsonArray = new JSONArray();
            for (final String str : bundle.keySet()) {
                final Object value = bundle.get(str);
                if (value == null) {
                    continue;
                }
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("n", (Object) str);
                    s9_2.a();
                    if (!((p0_2) this.host).m().C(null, com.google.android.gms.measurement.internal.r_2.z0)) {
                        // v is set before the type is known; for an unsupported type the object is
                        // simply never added to the array.
                        jsonObject.put("v", (Object) String.valueOf(value));
                        if (value instanceof String) {
                            jsonObject.put("t", (Object) "s");
                            jsonArray.put((Object) jsonObject);
                        }
                        else if (value instanceof Long) {
                            jsonObject.put("t", (Object) "l");
                            jsonArray.put((Object) jsonObject);
                        }
                        else if (value instanceof Double) {
                            jsonObject.put("t", (Object) "d");
                            jsonArray.put((Object) jsonObject);
                        }
                        else {
                            ((p0_2) this.host).zzj().v.b(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        }
                        continue;
                    }
                    if (value instanceof String) {
                        jsonObject.put("v", (Object) String.valueOf(value));
                        jsonObject.put("t", (Object) "s");
                        jsonArray.put((Object) jsonObject);
                    }
                    else if (value instanceof Long) {
                        jsonObject.put("v", (Object) String.valueOf(value));
                        jsonObject.put("t", (Object) "l");
                        jsonArray.put((Object) jsonObject);
                    }
                    else if (value instanceof int[]) {
                        jsonObject.put("v", (Object) Arrays.toString((int[])value));
                        jsonObject.put("t", (Object) "ia");
                        jsonArray.put((Object) jsonObject);
                    }
                    else if (value instanceof long[]) {
                        jsonObject.put("v", (Object) Arrays.toString((long[])value));
                        jsonObject.put("t", (Object) "la");
                        jsonArray.put((Object) jsonObject);
                    }
                    else if (value instanceof Double) {
                        jsonObject.put("v", (Object) String.valueOf(value));
                        jsonObject.put("t", (Object) "d");
                        jsonArray.put((Object) jsonObject);
                    }
                    else {
                        ((p0_2) this.host).zzj().v.b(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                    }
                    continue;
                }
                catch (JSONException ex) {
                    ((p0_2) this.host).zzj().v.b((Object)ex, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            editor.putString(s, jsonArray.toString());
        }
        // apply writes in the background. The cache then becomes the bundle just written, so
        // loadBundle returns it without reading storage again.
        editor.apply();
        variables = bundle;
    }

    @Override
    public final void onResumed(final int windowIndex, final PeriodId periodId) {
        if (this.refreshState(windowIndex, periodId)) {
            ((DrmEventDispatcher)this.variables).notifyResumed();
        }
    }

    /**
     * Checked once per instance and cached in variables; 0 is PackageManager.PERMISSION_GRANTED,
     * and a later change to the grant is not seen.
     */
    public final boolean hasNetworkPermission(final Context context) {
        if ((Boolean)this.variables == null) {
            this.variables = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        ((Boolean) this.variables).booleanValue();
        return (Boolean)this.variables;
    }

    /**
     * Same caching as hasNetworkPermission, but for WAKE_LOCK and kept in handler.
     */
    public final boolean hasWakeLockPermission(final Context context) {
        if ((Boolean)this.handler == null) {
            this.handler = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        ((Boolean) this.handler).booleanValue();
        return (Boolean)this.handler;
    }
}
