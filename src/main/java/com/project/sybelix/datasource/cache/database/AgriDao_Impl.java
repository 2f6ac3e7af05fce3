/*
 * Implements the user cache DAO on a Room database. Reads run "SELECT * FROM users" in two ways:
 * as a Flow that runs the query again whenever the users table changes, or as a one-shot suspend
 * query. Writes run inside Room's coroutine executor through helper callables. The database and
 * the insertion adapter are set once in the constructor. Static accessors expose them, so the
 * query, insertion and callable helpers, which all receive this DAO instance, can reach them.
 */
package com.project.sybelix.datasource.cache.database;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.cache.room.UsersQuery;
import app.datasource.cache.CallableTask;
import app.datasource.cache.UserInsertionAdapter;

import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgriDao_Impl implements AgriDao {
  // Every query and write in this class goes through this database; it is fixed at construction.
  private final RoomDatabase __db;

  // Built in the constructor from this DAO and the same database; other classes reach it through
  // getInsertionAdapter.
  private final EntityInsertionAdapter<UsersCacheEntity> __insertionAdapterOfUsersCacheEntity;

  // Accessors used by the query, insertion and callable helpers.
  public static RoomDatabase getDatabase(AgriDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(AgriDao_Impl impl) {
    return impl.__insertionAdapterOfUsersCacheEntity;
  }

  public AgriDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created eagerly, so it already exists before any insert or saveAll call can
    // run.
    this.__insertionAdapterOfUsersCacheEntity = new UserInsertionAdapter(this, __db, 2);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, so AgriDatabase_Impl registers an empty list for this DAO.
    return Collections.emptyList();
  }

  @Override
  public Flow getLocalUsers() {
    final String _sql = "SELECT * FROM users";
    // Acquired with zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction, and the table array makes the Flow watch
    // "users", so each committed change to that table emits a fresh result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"users"}, new UsersQuery(this, _statement, 0));
  }

  @Override
  public Object getSavedUsers(Continuation<? super List<UsersCacheEntity>> $completion) throws Exception {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the query once, outside a transaction, and suspends the caller until the list is ready.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new UsersQuery(this, _statement, 1), $completion);
  }

  @Override
  public Object insert(final UsersCacheEntity upUser, Continuation<? super Long> $completion) {
    // true runs the callable inside a transaction; the callable receives this DAO and the single
    // entity.
    return CoroutinesRoom.execute(__db, true, new CallableTask(12, this, upUser), $completion);
  }

  @Override
  public Object saveAll(final List<UsersCacheEntity> users,
      Continuation<? super Unit> $completion) {
    // Same as insert, but the callable receives the whole list, and the caller resumes with Unit
    // instead of a row id.
    return CoroutinesRoom.execute(__db, true, new CallableTask(13, this, users), $completion);
  }
}
