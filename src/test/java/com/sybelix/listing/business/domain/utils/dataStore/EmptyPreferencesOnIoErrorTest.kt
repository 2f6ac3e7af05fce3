/*
 * Checks the extension that a preferences read falls back on: an IOException makes it emit exactly
 * one emptyPreferences(), while any other exception is rethrown as the same instance with nothing
 * emitted. The collector is a lambda that records emissions, and runBlocking is needed because
 * emitting suspends.
 */
package com.sybelix.listing.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class EmptyPreferencesOnIoErrorTest {

    @Test
    fun aFailedReadYieldsEmptyPreferences() = runBlocking {
        val seen = mutableListOf<Preferences>()
        FlowCollector<Preferences> { seen.add(it) }.emitEmptyPreferencesOnIoError(IOException("disk"))
        assertEquals(listOf(emptyPreferences()), seen)
    }

    @Test
    fun otherErrorsAreRethrownAndEmitNothing() = runBlocking {
        val seen = mutableListOf<Preferences>()
        val bug = IllegalStateException("bug")
        try {
            FlowCollector<Preferences> { seen.add(it) }.emitEmptyPreferencesOnIoError(bug)
            // fail throws an AssertionError, which is not an IllegalStateException, so it escapes
            // the catch below and fails the test.
            fail("expected the error to propagate")
        } catch (e: IllegalStateException) {
            assertSame(bug, e)
        }
        // Nothing may be emitted before the rethrow.
        assertEquals(emptyList<Preferences>(), seen)
    }
}
