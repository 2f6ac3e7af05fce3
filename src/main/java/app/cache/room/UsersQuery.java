/*
 * Runs a prepared Room statement against the database of an AgriDao_Impl and maps every row to a
 * UsersCacheEntity. call and queryUsers do the same cursor work for every kind; the kinds differ
 * only in when the statement is released. Kind 0 keeps the statement for repeated calls and frees
 * it in finalize. Any other kind frees it in a finally block after its first run.
 */
package app.cache.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.project.sybelix.datasource.cache.database.AgriDao_Impl;
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UsersQuery implements Callable {
    // 0: the statement is released in finalize(); otherwise it is released after the query runs
    public final int kind;
    public final AgriDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public UsersQuery(AgriDao_Impl agriDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = agriDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryUsers();
            default:
                return queryUsers();
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    public final ArrayList queryUsers() {
        switch (this.kind) {
            case 0:
                // The false argument asks DBUtil not to copy the cursor into memory, and null
                // means the query has no cancellation signal.
                Cursor query = DBUtil.query(AgriDao_Impl.getDatabase(this.dao), this.statement, false, null);
                try {
                    // Columns are looked up by name once per query; a missing column throws before
                    // any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "gender");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    // The list is pre-sized from the row count, so an empty result returns an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each field is checked for SQL NULL, giving a null Integer or String,
                        // even for columns the schema declares NOT NULL.
                        Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        arrayList.add(new UsersCacheEntity(valueOf, string, string2, string3, string4));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    query.close();
                }
            default:
                Cursor query2 = DBUtil.query(AgriDao_Impl.getDatabase(this.dao), this.statement, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "email");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "gender");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        Integer valueOf2 = query2.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow6));
                        String string5 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        String string6 = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                        String string7 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string8 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        arrayList2.add(new UsersCacheEntity(valueOf2, string5, string6, string7, string8));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    // The statement is released after the cursor closes, on both success and
                    // failure of this single run.
                    this.statement.release();
                }
        }
    }
}
