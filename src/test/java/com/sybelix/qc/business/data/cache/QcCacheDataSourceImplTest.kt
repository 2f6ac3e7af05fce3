/*
 * Builds an in-memory Room QcDatabase, wraps its dao in QcCacheDatabase and hands that, with an
 * EntityMapper, to QcCacheDataSourceImpl. It then inserts two user lists and reads the saved users
 * once. allowMainThreadQueries lets the queries run on the test thread, and the database is closed
 * at the end.
 */
package com.sybelix.qc.business.data.cache

import androidx.room.Room
import app.config.QcCacheDatabase
import app.mapper.EntityMapper
import app.user.model.Users
import com.sybelix.qc.datasource.cache.database.QcDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The QC cache stores users through UserStore.insert and reads them back mapped (MappingFlowCollector mode 2). */
@RunWith(RobolectricTestRunner::class)
class QcCacheDataSourceImplTest {

    @Test
    fun savedUsersComeBackMapped_andTheSameIdReplacesTheRow() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QcDatabase::class.java)
            .allowMainThreadQueries().build()
        val source = QcCacheDataSourceImpl(QcCacheDatabase(db.getDao()), EntityMapper(24))

        source.insertList(listOf(Users(1, "Asha", "a@x.in", "F", "active"), Users(2, "Ravi", "r@x.in", "M", "active")))
        // This second insert reuses id 1, so Asha's row is replaced rather than added. The read
        // then gives two users: id 1 with the new name and status, then id 2 unchanged.
        source.insertList(listOf(Users(1, "Asha K", "a@x.in", "F", "inactive")))

        assertEquals(
            listOf(Users(1, "Asha K", "a@x.in", "F", "inactive"), Users(2, "Ravi", "r@x.in", "M", "active")),
            source.getAllSavedUsers().first()
        )
        db.close()
    }
}
