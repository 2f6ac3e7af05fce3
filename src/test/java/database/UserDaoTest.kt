/*
 * Builds an in-memory TradingDatabase, inserts three users through the DAO's insertionAdapter and
 * reads getAllUsers once. Two inserts share id 3, so the later row replaces the first. The third
 * insert has a null id and is given 4, the next free id, so exactly two rows remain.
 */
package database

import androidx.room.Room
import com.sybelix.trading.datasource.cache.database.TradingDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import users.cache.UsersCacheEntity

/** The trading cache's users table: rows written through the DAO's adapter are read back by getAllUsers. */
@RunWith(RobolectricTestRunner::class)
class UserDaoTest {

    @Test
    fun allUsersReadsEveryRow_andTheSameIdReplacesTheRow() = runBlocking {
        // Room rejects queries on the main thread by default, and Robolectric runs the test on
        // that thread, hence allowMainThreadQueries.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TradingDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getTradeRequestDao()
        dao.insertionAdapter.insert(UsersCacheEntity(3, "Meena", "m@x.in", "F", "active"))
        // Same id 3 with a new name and status, expected to replace the first row instead of
        // failing or adding one.
        dao.insertionAdapter.insert(UsersCacheEntity(3, "Meena P", "m@x.in", "F", "inactive"))
        // A null id lets the database assign one, and with 3 as the highest so far it becomes 4.
        dao.insertionAdapter.insert(UsersCacheEntity(null, "Kiran", "k@x.in", "M", "active"))

        assertEquals(
            listOf(UsersCacheEntity(3, "Meena P", "m@x.in", "F", "inactive"), UsersCacheEntity(4, "Kiran", "k@x.in", "M", "active")),
            dao.getAllUsers().first()
        )
        // Closing the in-memory database discards its data.
        db.close()
    }
}
