/*
 * Opens QcDatabase in memory and inserts through the DAO's insertionAdapter. A row with a null id
 * should receive a generated key, and inserting again with that key should replace the row. The
 * table is then read with raw SQL, so the check does not depend on any DAO query.
 */
package com.sybelix.qc.datasource.cache

import androidx.room.Room
import app.user.cache.UsersCacheEntity
import com.sybelix.qc.datasource.cache.database.QcDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QcDatabaseTest {

    @Test
    fun usersTableTakesAKeylessRow_andTheSameIdReplacesTheRow() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QcDatabase::class.java)
            .allowMainThreadQueries().build()
        val store = db.getDao()
        // getDao is expected to return the same DAO instance on every call.
        assertSame(store, db.getDao())

        // A null id is bound as NULL, so SQLite assigns the key.
        assertEquals(1L, store.insertionAdapter.insertAndReturnId(UsersCacheEntity(null, "Asha", "a@x.in", "F", "active")))
        // This reuses key 1. Ending with a single Ravi row means a conflict replaces the old row,
        // rather than failing or being ignored.
        store.insertionAdapter.insert(UsersCacheEntity(1, "Ravi", "r@x.in", "M", "inactive"))

        db.query("SELECT id, name, email, gender, status FROM Users", null).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals(listOf("1", "Ravi", "r@x.in", "M", "inactive"), (0..4).map { c.getString(it) })
        }
        db.close()
    }
}
