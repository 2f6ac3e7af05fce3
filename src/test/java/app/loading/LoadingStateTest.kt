/*
 * Pins LoadingState's value semantics: equal flags compare equal, the hash is fixed at 1 and 0,
 * and duplicates collapse in a set.
 */
package app.loading

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** app.loading.LoadingState compares and hashes by its loading flag alone. */
class LoadingStateTest {

    @Test
    fun equalityAndHashFollowTheFlag() {
        assertEquals(LoadingState(true), LoadingState(true))
        assertNotEquals(LoadingState(true), LoadingState(false))
        assertEquals(1, LoadingState(true).hashCode())
        assertEquals(0, LoadingState(false).hashCode())
        // Two equal states in a set count once.
        assertEquals(setOf(LoadingState(false)), setOf(LoadingState(false), LoadingState(false)))
    }
}
