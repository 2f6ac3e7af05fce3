/*
 * Exercises PreferencesDataStore through its DataStoreTag interface under Robolectric, checking
 * the intro flag and the business profile.
 */
package com.sybelix.common.business.domain.utils.dataStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStoreTagTest {

    private val store = PreferencesDataStore(RuntimeEnvironment.getApplication())
    /**
     * This is the same object as store, typed as the interface, so the calls below go through
     * DataStoreTag's declarations.
     */
    private val tag: DataStoreTag = store

    @Test
    fun introIsUnseenUntilItsStatusIsUpdatedAndStaysSeenAfterLogout() = runBlocking {
        store.clearSession()
        assertFalse(store.isIntroViewed().first())
        store.updateIntroStatus()
        assertTrue(store.isIntroViewed().first())
        tag.clearUserData()
        assertTrue(store.isIntroViewed().first())
    }

    @Test
    fun savedBusinessProfileMakesTheUserABusinessUserThroughTheTag() = runBlocking {
        tag.clearSession()
        tag.saveBusinessProfile("b-2", "Agro Co", null, true)
        // Saving the profile alone does not make the user a business user; that flag changes only
        // after syncBusinessProfile.
        assertFalse(tag.getIsBusinessUser().first())
        tag.syncBusinessProfile()
        assertTrue(tag.getIsBusinessUser().first())
        assertEquals("b-2", tag.getBusinessProfile().first().businessId)
        assertEquals("b-2", tag.getBusinessId().first())
        tag.saveAccessToken("t-1")
        // dataFlow reads back the access token just saved.
        assertEquals("t-1", tag.dataFlow().first())
    }
}
