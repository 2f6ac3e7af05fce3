/*
 * Runs one Room database job, chosen by kind, against a DAO held in arg, with the entity, query or
 * list it needs held in target. call() routes kinds 0, 2 and 12 to a single-row insert that
 * returns the new row id, and kinds 1 and 3 to a query that maps cursor rows into a list of user
 * entities. Any other kind inserts a whole list. Every write runs inside a transaction that is
 * ended in a finally block, so a failure rolls it back. For the query kinds, finalize releases the
 * RoomSQLiteQuery, so the task owns that query for its whole life.
 */
package app.datasource.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.project.sybelix.datasource.cache.database.AgriDao_Impl;
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity;

import database.UserDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The Room jobs of the users DAOs (UserStore, UserDao, AgriDao_Impl); kind chooses the job, and arg
 * and target must have the types that job casts them to. The library jobs that the shrinker merged
 * into the same class (kinds 4 to 11) stand in ServiceCallableTask.
 */
public final class CallableTask implements Callable {
    // Selects which task this callable runs.
    public final int kind;
    /**
     * The DAO the job runs against: UserStore for kinds 0 and 1, UserDao for kinds 2 and 3, and
     * AgriDao_Impl otherwise.
     */
    public final Object arg;
    /**
     * The job's input: an entity for single inserts, a RoomSQLiteQuery for queries, or a List for
     * the list insert.
     */
    public final Object target;

    /**
     * The second and third arguments are stored as arg and target, in that order.
     */
    public CallableTask(int kind, Object arg, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 0 uses UserStore, kind 2 uses UserDao, and any other kind (12 when reached from call)
     * uses AgriDao_Impl. Each branch begins a transaction, inserts target through the DAO's
     * insertion adapter, marks the transaction successful, and ends it in finally. The result is
     * the row id the adapter reports.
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
                    // The same database reference, read before the try, so the finally block ends
                    // the transaction on the instance that began it.
                    RoomDatabase database2 = store.database;
                    database.beginTransaction();
                    Long id;
                    try {
                        // setTransactionSuccessful runs only after the insert returns. If the
                        // insert throws, endTransaction then rolls back and the exception
                        // propagates without returning an id.
                        id = ((UserStore) arg).insertionAdapter.insertAndReturnId((app.user.cache.UsersCacheEntity) target);
                        ((UserStore) arg).database.setTransactionSuccessful();
                    } finally {
                        // Runs on both success and failure, so the transaction is never left open;
                        // it commits only if it was marked successful above.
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
            default:
                {
                    // Same begin, insert, mark and end sequence, but it reaches the database and
                    // adapter through AgriDao_Impl's static accessors.
                    AgriDao_Impl impl = (AgriDao_Impl) arg;
                    AgriDao_Impl.getDatabase(impl).beginTransaction();
                    Long id;
                    try {
                        id = AgriDao_Impl.getInsertionAdapter((AgriDao_Impl) arg).insertAndReturnId((UsersCacheEntity) target);
                        AgriDao_Impl.getDatabase((AgriDao_Impl) arg).setTransactionSuccessful();
                    } finally {
                        AgriDao_Impl.getDatabase(impl).endTransaction();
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
                    // false and null mean the cursor is not copied into memory first and no
                    // cancellation signal is used.
                    Cursor cursor = DBUtil.query(((UserStore) arg).database, (RoomSQLiteQuery) target, false, null);
                    ArrayList result;
                    try {
                        // Column lookups throw if the result set lacks any of the five columns, so
                        // a schema mismatch fails before any row is read.
                        int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        int cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                        int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        // Presized to the row count. A cursor with zero rows skips the loop and
                        // returns this empty list.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each column is checked for SQL NULL first, so a missing id becomes a
                            // null Integer instead of 0.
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
                        // Closing the cursor in finally frees it even if mapping a row throws. The
                        // query in target stays alive until finalize releases it.
                        cursor.close();
                    }
                    return result;
                }
            default:
                {
                    // Same column mapping as kind 1, but it reads through UserDao's database and
                    // builds users.cache.UsersCacheEntity.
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
     * Sends each kind to its handler.
     */
    @Override
    public final Object call() {
        // Kinds 0, 2 and 12 return a Long row id; kinds 1 and 3 return an ArrayList. Every other
        // kind falls to the list insert below, which casts arg to AgriDao_Impl and target to List.
        int kind = this.kind;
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
            case 12:
                return insertAndReturnId();
            default:
                {
                    // Inserts every element of target in one transaction and returns
                    // Unit.INSTANCE. The return sits inside try, so the finally still ends the
                    // transaction after it was marked successful.
                    AgriDao_Impl impl = (AgriDao_Impl) arg;
                    AgriDao_Impl.getDatabase(impl).beginTransaction();
                    try {
                        AgriDao_Impl.getInsertionAdapter((AgriDao_Impl) arg).insert((List) target);
                        AgriDao_Impl.getDatabase((AgriDao_Impl) arg).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AgriDao_Impl.getDatabase(impl).endTransaction();
                    }
                }
        }
    }

    /**
     * For query kinds 1 and 3, target is released when this task is collected. This returns the
     * RoomSQLiteQuery to Room's shared pool; other kinds only run Object's finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((RoomSQLiteQuery) target).release();
                return;
            case 3:
                ((RoomSQLiteQuery) target).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
