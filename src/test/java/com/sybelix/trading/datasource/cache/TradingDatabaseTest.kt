/*
 * Checks, under Robolectric, that a row inserted through the insertion adapter of the trade
 * request DAO on an in-memory TradingDatabase lands in the Users table, then reads it back with
 * raw SQL instead of a DAO query.
 */
package com.sybelix.trading.datasource.cache

import androidx.room.Room
import com.sybelix.trading.datasource.cache.database.TradingDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import users.cache.UsersCacheEntity

@RunWith(RobolectricTestRunner::class)
class TradingDatabaseTest {

    @Test
    fun tradeRequestDaoWritesTradingUserRowsIntoTheUsersTable() {
        // allowMainThreadQueries lets the insert and the query run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TradingDatabase::class.java)
            .allowMainThreadQueries().build()
        db.getTradeRequestDao().insertionAdapter.insert(UsersCacheEntity(7, "Meena", "m@x.in", "F", "active"))

        db.query("SELECT id, name, email, gender, status FROM Users", null).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            // Each column is read as a string in SELECT order, so the id 7 compares as "7".
            assertEquals(listOf("7", "Meena", "m@x.in", "F", "active"), (0..4).map { c.getString(it) })
        }
        db.close()
    }
}
