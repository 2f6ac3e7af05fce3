package app.datasource.cache;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.animation.Composition;
import app.animation.CompositionLoader;
import app.common.Checks;
import app.crash.store.FileStore;
import app.crash.store.ReportStore;
import app.tasks.LocationTask;
import app.tasks.Task;
import app.tasks.TaskResult;
import app.tasks.util.TaskUtils;
import app.user.dao.UserDao;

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
import com.project.sybelix.datasource.cache.database.AgriDao_Impl;
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * One class for many background jobs; kind chooses the job, and arg and target must have the types
 * that job casts them to.
 */
public final class CallableTask implements Callable {
    // Selects which task this callable runs.
    public final int kind;
    public final Object arg;
    public final Object target;

    /**
     * obj is stored as arg and obj2 as target, in that order.
     */
    public CallableTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj2;
        this.arg = obj;
    }

    /**
     * Handles kinds 9 and 11. Kind 9 either deletes pending reports or resumes sending them,
     * depending on the Boolean in target.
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
                    // When not sending, every stored report file is deleted: the files matched by
                    // the filter plus the regular, priority and native report folders.
                    if (!send) {
                        b_2 pending = (b_2) arg;
                        m_2 controller = (m_2) pending.f;
                        g_2 filter = m_2.r;
                        for (File file : (List<File>) FileStore.toList(((File) controller.g.g).listFiles(filter))) {
                            file.delete();
                        }
                        FileStore store = ((ReportStore) ((m_2) pending.f).m.r).fileStore;
                        ReportStore.deleteAll(FileStore.toList(((File) store.reportsDir).listFiles()));
                        ReportStore.deleteAll(FileStore.toList(((File) store.priorityReportsDir).listFiles()));
                        ReportStore.deleteAll(FileStore.toList(((File) store.nativeReportsDir).listFiles()));
                        ((m_2) pending.f).q.d(null);
                        // Gives back a task that has already completed with null.
                        result = TaskUtils.forResult(null);
                    } else {
                        boolean booleanValue = send;
                        b_2 pending = (b_2) arg;
                        s_2 dataCollection = ((m_2) pending.f).b;
                        // This check cannot fail here, since this branch runs only when send is
                        // true.
                        if (!booleanValue) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        ((Task) dataCollection.h).setResult(null);
                        Executor executor = (Executor) ((m_2) pending.f).e.d;
                        // Sending goes on only after the pending task succeeds, and runs on the
                        // executor taken from the controller.
                        result = ((LocationTask) pending.d).continueOnSuccess(executor, new b_2(10, this, executor));
                    }
                    return result;
                }
            default:
                return p_2.a((p_2) arg, (com.google.firebase.crashlytics.internal.settings.c) target);
        }
    }

    /**
     * Inserts one entity inside a transaction and returns the row id; any exception rolls back.
     */
    public final Long insertAndReturnId() {
        int kind = this.kind;
        Object target = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                {
                    UserStore store = (UserStore) arg;
                    RoomDatabase database = store.database;
                    RoomDatabase database2 = store.database;
                    // beginTransaction and endTransaction must stay paired, so the end call is in
                    // finally.
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((UserStore) arg).insertionAdapter.insertAndReturnId((app.user.cache.UsersCacheEntity) target);
                        ((UserStore) arg).database.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                    return id;
                }
            case 2:
                {
                    UserDao dao = (UserDao) arg;
                    RoomDatabase database = dao.database;
                    RoomDatabase database2 = dao.database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((UserDao) arg).insertionAdapter.insertAndReturnId((users.cache.UsersCacheEntity) target);
                        ((UserDao) arg).database.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                    return id;
                }
            // Kind 12 lands here; arg must be an AgriDao_Impl.
            default:
                {
                    AgriDao_Impl impl = (AgriDao_Impl) arg;
                    AgriDao_Impl.accessDb(impl).beginTransaction();
                    Long id;
                    try {
                        id = AgriDao_Impl.accessUsersAdapter((AgriDao_Impl) arg).insertAndReturnId((UsersCacheEntity) target);
                        AgriDao_Impl.accessDb((AgriDao_Impl) arg).setTransactionSuccessful();
                    } finally {
                        AgriDao_Impl.accessDb(impl).endTransaction();
                    }
                    return id;
                }
        }
    }

    /**
     * Kind 1 reads app.user.cache.UsersCacheEntity rows from a UserStore; any other kind (3) reads users.cache.UsersCacheEntity
     * rows from a UserDao. An empty cursor gives an empty list.
     */
    public final ArrayList queryAll() {
        int kind = this.kind;
        Object target = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 1:
                {
                    Cursor cursor = DBUtil.query(((UserStore) arg).database, (RoomSQLiteQuery) target, false, null);
                    ArrayList result;
                    try {
                        // Column indexes are looked up by name once, before the loop; a missing
                        // column throws.
                        int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        int cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                        int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A NULL id stays null and does not become 0.
                            Integer tmpId = cursor.isNull(cursorIndexOfId) ? null
                                    : Integer.valueOf(cursor.getInt(cursorIndexOfId));
                            String tmpName = cursor.isNull(cursorIndexOfName) ? null
                                    : cursor.getString(cursorIndexOfName);
                            String tmpEmail = cursor.isNull(cursorIndexOfEmail) ? null
                                    : cursor.getString(cursorIndexOfEmail);
                            String tmpGender = cursor.isNull(cursorIndexOfGender) ? null
                                    : cursor.getString(cursorIndexOfGender);
                            String tmpStatus = cursor.isNull(cursorIndexOfStatus) ? null
                                    : cursor.getString(cursorIndexOfStatus);
                            result.add(new app.user.cache.UsersCacheEntity(tmpId, tmpName, tmpEmail, tmpGender, tmpStatus));
                        }
                    } finally {
                        // The cursor is closed even when mapping a row throws. The query itself is
                        // released in finalize.
                        cursor.close();
                    }
                    return result;
                }
            default:
                {
                    Cursor cursor = DBUtil.query(((UserDao) arg).database, (RoomSQLiteQuery) target, false, null);
                    ArrayList result;
                    try {
                        int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        int cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                        int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Integer tmpId = cursor.isNull(cursorIndexOfId) ? null
                                    : Integer.valueOf(cursor.getInt(cursorIndexOfId));
                            String tmpName = cursor.isNull(cursorIndexOfName) ? null
                                    : cursor.getString(cursorIndexOfName);
                            String tmpEmail = cursor.isNull(cursorIndexOfEmail) ? null
                                    : cursor.getString(cursorIndexOfEmail);
                            String tmpGender = cursor.isNull(cursorIndexOfGender) ? null
                                    : cursor.getString(cursorIndexOfGender);
                            String tmpStatus = cursor.isNull(cursorIndexOfStatus) ? null
                                    : cursor.getString(cursorIndexOfStatus);
                            result.add(new users.cache.UsersCacheEntity(tmpId, tmpName, tmpEmail, tmpGender, tmpStatus));
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
        }
    }

    /**
     * Sends each kind to its handler. Kind 8 returns null when analytics storage consent is
     * denied.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        String appInstanceId = null;
        Object target = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return insertAndReturnId();
            case 1:
                return queryAll();
            case 2:
                return insertAndReturnId();
            case 3:
                return queryAll();
            case 4:
                return loadComposition();
            case 5:
                return loadComposition();
            case 6:
                {
                    j1_2 service = (j1_2) arg;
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
                    o3_2.o(store);
                    return store.p0((String) target);
                }
            case 8:
                {
                    o3_2 core = (o3_2) arg;
                    zzo appInfo = (zzo) target;
                    String appId = appInfo.c;
                    // An empty app id is rejected before consent is looked up.
                    Checks.checkNotEmpty(appId);
                    q1_2 consent = core.B(appId);
                    zzin.zza storage = zzin.zza.ANALYTICS_STORAGE;
                    // Both the stored consent and the consent taken from the app info must allow
                    // analytics storage.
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
                // Always returns null after the call.
                m_2.a((m_2) arg, (String) target, Boolean.FALSE);
                return null;
            case 11:
                return resolveTask();
            case 12:
                return insertAndReturnId();
            // Kinds 13 and above insert a whole list in one transaction and return Unit.
            default:
                {
                    AgriDao_Impl impl = (AgriDao_Impl) arg;
                    AgriDao_Impl.accessDb(impl).beginTransaction();
                    try {
                        AgriDao_Impl.accessUsersAdapter((AgriDao_Impl) arg).insert((List) target);
                        AgriDao_Impl.accessDb((AgriDao_Impl) arg).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AgriDao_Impl.accessDb(impl).endTransaction();
                    }
                }
        }
    }

    /**
     * Kind 4 loads an asset for a view; any other kind reads target as a stream with arg as its
     * cache key.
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
                    // When view.C is set, the asset is cached under "asset_" plus its name;
                    // otherwise the cache key is null.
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
                return CompositionLoader.fromInputStream((InputStream) target, (String) arg);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                ((RoomSQLiteQuery) obj).release();
                return;
            case 3:
                ((RoomSQLiteQuery) obj).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Builds a kind-5 task that parses the stream; because arg is null, no cache key is passed.
     */
    public CallableTask(ByteArrayInputStream target) {
        kind = 5;
        this.target = target;
        arg = null;
    }
}
