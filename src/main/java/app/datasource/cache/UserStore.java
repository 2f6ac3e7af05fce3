package app.datasource.cache;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.user.cache.UsersCacheEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the database and a kind-0 adapter that binds UsersCacheEntity2.
 */
public final class UserStore {
    public final RoomDatabase database;

    public final UserInsertionAdapter insertionAdapter;
    public UserStore(RoomDatabase database){
        this.database = database;
        // Kind 0 must match the UsersCacheEntity2 cast in CallableTask kind 0.
        insertionAdapter = new UserInsertionAdapter(this, database, 0);
    }

    /**
     * All cached users, emitted again each time the Users table changes (CallableTask kind 1 reads
     * the rows; the query is released with that task).
     */
    public final Flow<List<UsersCacheEntity>> getUsersList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"users"}, new CallableTask(1, this, query));
    }

    /**
     * Inserts or replaces one user in a transaction on the calling thread and returns its row id
     * (CallableTask kind 0).
     */
    public final Long insert(UsersCacheEntity entity) {
        return (Long) new CallableTask(0, this, entity).call();
    }
}
