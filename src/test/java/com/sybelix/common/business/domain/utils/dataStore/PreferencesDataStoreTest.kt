package com.sybelix.common.business.domain.utils.dataStore

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesDataStoreTest {

    private val store = PreferencesDataStore(RuntimeEnvironment.getApplication())

    @Test
    fun tokensSavedAreReadBackAndClearedOnLogout() = runBlocking {
        store.saveAccessToken("access-1")
        store.saveRefreshToken("refresh-1")
        assertEquals("access-1", store.getToken().first())
        assertEquals("access-1", store.accessTokenFlow().first())
        assertEquals("refresh-1", store.getRefreshToken().first())
        assertEquals("refresh-1", store.refreshTokenFlow().first())
        store.clearSession()
        assertEquals("", store.getToken().first())
        assertEquals("", store.getRefreshToken().first())
        assertFalse(store.emailVerifiedFlow().first())
    }
}
