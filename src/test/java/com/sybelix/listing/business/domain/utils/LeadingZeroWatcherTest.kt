/*
 * Checks that a watcher attached to an edit text empties input that is only "0" or only ".", and
 * leaves values that merely begin with zero or contain one.
 */
package com.sybelix.listing.business.domain.utils

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadingZeroWatcherTest {

    /**
     * Each call builds a new field with its own watcher, so no case sees text left over from
     * another.
     */
    private fun field(): TextInputEditText {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        // The watcher is registered before any setText, so each setText in the tests passes
        // through it.
        return TextInputEditText(context).also { it.addTextChangedListener(LeadingZeroWatcher(it, 0)) }
    }

    @Test
    fun aLoneZeroOrPointIsCleared() {
        val zero = field().apply { setText("0") }
        val point = field().apply { setText(".") }
        assertEquals("", zero.text.toString())
        assertEquals("", point.text.toString())
    }

    @Test
    fun numbersThatOnlyStartWithZeroStay() {
        val a = field().apply { setText("05") }
        // "0.5" keeps its leading zero because the text is more than a lone zero.
        val b = field().apply { setText("0.5") }
        val c = field().apply { setText("10") }
        assertEquals("05", a.text.toString())
        assertEquals("0.5", b.text.toString())
        assertEquals("10", c.text.toString())
    }
}
