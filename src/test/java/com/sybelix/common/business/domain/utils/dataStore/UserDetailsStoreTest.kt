/*
 * Checks values stored through DataStoreTag: user details, the default address, QC image tips and
 * business flags, plus the FCM token read from plain SharedPreferences. Each data store test
 * starts from clearSession, so the defaults seen are those of an empty session.
 */
package com.sybelix.common.business.domain.utils.dataStore

import android.content.Context
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.LanguagePreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDetailsStoreTest {

    private val tag: DataStoreTag = PreferencesDataStore(RuntimeEnvironment.getApplication())

    @Test
    fun userDetailsSavedAtLoginAreReadBack() = runBlocking {
        tag.clearSession()
        tag.saveUserDetails("u-7", "Asha", "Rao", "asha@x.in", null, null, isNewUser = true, isEmailVerified = true,
            defaultBusinessId = "b-3", isAadhaarVerified = false, isSlcmUser = true, isBusinessUser = false)
        // First and last name are joined with a space into one field, and the two null arguments
        // read back as empty strings.
        assertEquals(UserPreferences("u-7", "Asha Rao", "asha@x.in", "", ""), tag.getUserDetails().first())
        assertEquals("b-3", tag.defaultBusinessIdFlow().first())
        assertTrue(tag.isSlcmUser().first())
        tag.saveMobileNumber("9876543210")
        tag.saveUserId("u-8")
        // The later single-field saves for mobile number and user id show up in userDetailsFlow.
        val details = tag.userDetailsFlow().first()
        assertEquals("9876543210", details.userMobile)
        assertEquals("u-8", details.userId)
    }

    @Test
    fun defaultAddressIsKeptUntilClearedOrSetToNull() = runBlocking {
        tag.clearSession()
        tag.saveAddress(Address("Home", "Pune", "12 MG Road", "Camp", "Pune", "MH", 411001, "Temple", true, "a-1"))
        val saved = tag.getDefaultAddress().first()
        assertEquals(listOf("Home", "12 MG Road", "Pune", "a-1"), listOf(saved.label, saved.line1, saved.city, saved._id))
        assertEquals(411001, saved.pincode)
        tag.setDefaultAddress(address = null)
        val cleared = tag.getDefaultAddress().first()
        // Setting the address to null gives an address of defaults: pincode 0 and an empty first
        // line.
        assertEquals(0, cleared.pincode)
        assertEquals("", cleared.line1)
    }

    @Test
    fun qcImageTipsShowUntilEachIsTurnedOff() = runBlocking {
        tag.clearSession()
        // Each tip defaults to shown; turning one off leaves the other on.
        assertTrue(tag.getShowHighContrastBackgroundDialog().first())
        tag.setShowImageShuffleDialog(false)
        assertFalse(tag.getShowImageShuffleDialog().first())
        assertTrue(tag.getShowHighContrastBackgroundDialog().first())
    }

    @Test
    fun businessFlagsFollowWhatWasStored() = runBlocking {
        tag.clearSession()
        assertFalse(tag.hasBusinessesFlow().first())
        tag.setHasBusinesses(true)
        assertTrue(tag.hasBusinessesFlow().first())
        tag.saveBusinessProfile("b-1", "Farm Co", null, true)
        // After saving a profile with true as its last argument, the business reads as active.
        assertTrue(tag.isBusinessActive().first())
        tag.setBusinessLoggedIn(true)
        // Here the business-user flag is set directly through setBusinessLoggedIn rather than by
        // syncing the profile.
        assertTrue(tag.isBusinessUser().first())
    }

    @Test
    fun fcmTokenWrittenByMessagingServiceIsReadForOtp() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = LanguagePreferences(context)
        // Returns null when the key was never written, not an empty string.
        assertNull(prefs.fetchRefreshToken())
        context.getSharedPreferences("language_preference", Context.MODE_PRIVATE).edit()
            .putString("firebase_refresh_token", "fcm-1").apply()
        assertEquals("fcm-1", prefs.fetchRefreshToken())
    }
}
