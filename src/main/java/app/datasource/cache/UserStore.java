package app.datasource.cache;

import androidx.room.RoomDatabase;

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
}
