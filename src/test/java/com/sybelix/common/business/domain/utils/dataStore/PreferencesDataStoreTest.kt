/*
 * Writes values to PreferencesDataStore under the Robolectric application and reads them back. The
 * tests check that tokens, the business profile and filter settings come back through each of
 * their reader flows, and which defaults unset keys give.
 */
package com.sybelix.common.business.domain.utils.dataStore

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        // Each token has two reader flows, and both must return the same saved value.
        assertEquals("access-1", store.accessTokenFlow().first())
        assertEquals("refresh-1", store.getRefreshToken().first())
        assertEquals("refresh-1", store.refreshTokenFlow().first())
        store.clearSession()
        assertEquals("", store.getToken().first())
        assertEquals("", store.getRefreshToken().first())
        // After clearSession both tokens read as empty strings and the email-verified flag reads
        // as false.
        assertFalse(store.emailVerifiedFlow().first())
    }

    @Test
    fun businessProfileIsReadUnderEveryNameAndSyncMarksBusinessUser() = runBlocking {
        store.clearSession()
        store.setBusinessProfile("b-1", "Farm Co", null, true)
        // The null third argument comes back as an empty string.
        assertEquals(BusinessPreferences("b-1", "Farm Co", "", true), store.getBusinessPreferences().first())
        assertEquals("b-1", store.businessIdFlow.first())
        // Setting the profile does not yet mark a business user; syncBusinessProfile does.
        assertFalse(store.isBusinessUser().first())
        store.syncBusinessProfile()
        assertTrue(store.isBusinessUser().first())
        store.setBusinessPreferences("", "", "", false)
        // Syncing an empty id with the active flag false leaves no business selected.
        store.syncBusinessProfile()
        assertFalse(store.isBusinessSelected().first())
    }

    @Test
    fun mappersFillDefaultsForUnsetKeys() = runBlocking {
        store.clearSession()
        // With nothing stored, the QC minimum weight is 100, the commodity is active and the user
        // name is a single space, not empty.
        assertEquals(100f, store.getQcPreferences().first().minWeight)
        assertTrue(store.getCommodityPreferences().first().isActive)
        assertEquals(" ", store.userDetailsFlow().first().userName)
        store.saveFilterPreferences("price", "Punjab", "Basmati", "v-9", "m-2")
        val filter = store.getFilterPreferences().first()
        // The arguments map to sortBy, state, variant, variantId and market in that order, and
        // getSortBy reads the same stored sortBy.
        assertEquals(listOf("price", "Punjab", "Basmati", "v-9", "m-2"),
            listOf(filter.sortBy, filter.state, filter.variant, filter.variantId, filter.market))
        assertEquals("price", store.getSortBy().first())
    }
}
