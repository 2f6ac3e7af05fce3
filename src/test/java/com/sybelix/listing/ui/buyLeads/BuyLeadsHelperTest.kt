/*
 * Checks BuyLeadsHelper.trimmedLength on a padded two-letter value and on an all-blank value.
 */
package com.sybelix.listing.ui.buyLeads

import org.junit.Assert.assertEquals
import org.junit.Test

class BuyLeadsHelperTest {

    @Test
    fun trimmedLengthIgnoresSurroundingBlanks_soABlankValueCountsAsEmpty() {
        assertEquals(2, BuyLeadsHelper.trimmedLength("  ab "))
        assertEquals(0, BuyLeadsHelper.trimmedLength("   "))
    }
}
