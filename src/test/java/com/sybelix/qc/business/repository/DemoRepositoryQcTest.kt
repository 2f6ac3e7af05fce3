/*
 * Checks how DemoRepositoryQc handles what its two sources give it. The execute test puts the real
 * cache source over an in-memory Room database. It scripts a network flow of loading, success and
 * error, and then reads the cache back. The getUsers test swaps in a cache whose flow throws and
 * expects one Error state. Each test builds its own sources, so the only thing they share is the
 * asha record.
 */
package com.sybelix.qc.business.repository

import androidx.room.Room
import app.config.QcCacheDatabase
import app.mapper.EntityMapper
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.user.model.Users
import com.sybelix.qc.business.data.cache.CacheDataSource
import com.sybelix.qc.business.data.cache.QcCacheDataSourceImpl
import com.sybelix.qc.business.data.network.NetworkDataSource
import com.sybelix.qc.datasource.cache.database.QcDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DemoRepositoryQcTest {

    /**
     * The one user the network returns. The cache check compares the stored row against it, so the
     * row must map back to an equal Users value.
     */
    private val asha = Users(1, "Asha", "a@x.in", "F", "active")

    @Test
    fun execute_storesFetchedUsersInTheCache_andForwardsOnlyLoadingAndErrors() = runBlocking {
        // allowMainThreadQueries lets Room be queried on the runBlocking test thread. The database
        // is closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QcDatabase::class.java)
            .allowMainThreadQueries().build()
        val cache = QcCacheDataSourceImpl(QcCacheDatabase(db.getDao()), EntityMapper(24))
        val failure = IllegalStateException("offline")
        val network = object : NetworkDataSource {
            override fun getAllUsers() = flowOf(LoadingState(true), Success(listOf(asha)), Error(failure))
        }
        val repository = DemoRepositoryQc(cache, network)

        // Success is missing from the expected list because execute is expected to write that list
        // into the cache instead of passing it on. Loading and the same Error instance still pass
        // through, in order.
        assertEquals(listOf(LoadingState(true), Error(failure)), repository.execute().toList())
        // The cache's query flow never completes, so only its first list is read.
        assertEquals(listOf(asha), cache.getAllSavedUsers().first())
        db.close()
    }

    @Test
    fun getUsers_turnsACacheFailureIntoOneErrorState() = runBlocking {
        val failure = IllegalStateException("no table")
        val cache = object : CacheDataSource {
            // The throw happens when the flow is collected, not when getAllSavedUsers is called,
            // so the failure arises inside getUsers' own collection.
            override fun getAllSavedUsers() = flow<List<Users>> { throw failure }
        }
        val network = object : NetworkDataSource {
            override fun getAllUsers() = flowOf<app.result22.UiState>()
        }

        assertEquals(listOf(Error(failure)), DemoRepositoryQc(cache, network).getUsers().toList())
    }
}
