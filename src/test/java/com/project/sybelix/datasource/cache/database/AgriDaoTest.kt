/*
 * Checks the users cache on an in-memory Room database: a list saved in one call reads back by
 * name, and inserting an entity whose id is already stored replaces that row rather than adding
 * one.
 */
package com.project.sybelix.datasource.cache.database

import androidx.room.Room
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shell's users cache: saveAll writes the list in one go, insert replaces a row with the same id. */
@RunWith(RobolectricTestRunner::class)
class AgriDaoTest {

    @Test
    fun savedUsersAreReadBack_andInsertReplacesTheSameId() = runBlocking {
        // The in-memory database lives only until close below, so nothing is shared with other
        // tests; allowMainThreadQueries lets the DAO run on the thread runBlocking uses.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AgriDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.agriDao()
        dao.saveAll(listOf(UsersCacheEntity(1, "Asha", "a@x.in", "F", "active"), UsersCacheEntity(2, "Ravi", "r@x.in", "M", "active")))
        // Id 2 already exists from saveAll, so the returned row id 2 and the two names read below
        // show the row was replaced, not added as a third.
        assertEquals(2L, dao.insert(UsersCacheEntity(2, "Ravi K", "r@x.in", "M", "inactive")))

        assertEquals(listOf("Asha", "Ravi K"), dao.getSavedUsers().map { it.name })
        // The Flow's first emission must equal the one-shot read, so both queries see the same
        // rows.
        assertEquals(dao.getSavedUsers(), dao.getLocalUsers().first())
        db.close()
    }
}
