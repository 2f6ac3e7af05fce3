package database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.datasource.cache.CallableTask;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import users.cache.UsersCacheEntity;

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

	/**
	 * All cached users, emitted again each time the Users table changes (CallableTask kind 3).
	 */
	public final Flow<List<UsersCacheEntity>> getAllUsers() {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
		return CoroutinesRoom.createFlow(database, false, new String[] {"users"}, new CallableTask(3, this, query));
	}

	/**
	 * Inserts or replaces one user in a transaction on the calling thread and returns its row id
	 * (CallableTask kind 2).
	 */
	public final Long insertUser(UsersCacheEntity entity) {
		return (Long) new CallableTask(2, this, entity).call();
	}
}
