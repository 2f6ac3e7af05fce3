package com.sybelix.chatbot.ui.chat

import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortComparatorTest {
    @Test
    fun sizesCompareByAreaWithoutOverflow() {
        val sizes = SortComparator(2)
        // 3x4 (12) is smaller than 2x7 (14) although its width is larger
        assertTrue(sizes.compare(Size(3, 4), Size(2, 7)) < 0)
        // 50000x50000 overflows Int; the Long area still orders it above 1x1
        assertTrue(sizes.compare(Size(50000, 50000), Size(1, 1)) > 0)
    }

    @Test
    fun kind20IgnoresTheFirstFourCharacters() {
        val strings = SortComparator(20)
        assertEquals(0, strings.compare("abcdX", "zzzzX"))
        assertEquals(-1, strings.compare("zzzzA", "aaaaB"))
        assertEquals(-1, strings.compare("abcd", "abcdE"))
    }
}
