package database;

import androidx.room.RoomDatabase;

import app.datasource.cache.UserInsertionAdapter;

public final class UserDao {

	public final RoomDatabase database;

	public final UserInsertionAdapter insertionAdapter;

	public UserDao(RoomDatabase database) {
		// The adapter below receives this before construction ends, so database is assigned first.
		this.database = database;
		//noinspection ThisEscapedInObjectConstruction
		insertionAdapter = new UserInsertionAdapter(this, database, 1);
	}
}
