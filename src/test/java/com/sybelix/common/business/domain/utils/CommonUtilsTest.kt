/*
 * Checks the CommonUtils helpers that turn exceptions, addresses, amounts, labels, language names
 * and UTC instants into display text, along with the click throttle. The default time zone and
 * locale are pinned around each test, so date and number output does not depend on the machine.
 */
package com.sybelix.common.business.domain.utils

import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.networkException.NoConnectivityException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class CommonUtilsTest {

    /**
     * Captured when JUnit builds the test instance, before setUp runs, so tearDown can restore the
     * JVM-wide defaults that other tests share.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        Locale.setDefault(Locale.US)
    }

    @After fun tearDown() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun errorMessagesDependOnTheCause() {
        assertEquals("No Internet Connection", CommonUtils.getErrorMessage(NoConnectivityException()))
        // A plain RuntimeException shows its own message trimmed. The IllegalStateException below
        // falls back to the generic text even though it is a subclass, and so does an Error.
        assertEquals("Access denied", CommonUtils.getErrorMessage(RuntimeException(" Access denied ")))
        assertEquals("Something went wrong", CommonUtils.getErrorMessage(IllegalStateException("boom")))
        assertEquals("Something went wrong", CommonUtils.getErrorMessage(OutOfMemoryError()))
        // The silent variant returns an empty string for the offline case instead of the
        // connectivity text.
        assertEquals("", CommonUtils.getSilentErrorMessage(NoConnectivityException()))
        assertEquals("Something went wrong", CommonUtils.getSilentErrorMessage(Exception()))
    }

    @Test
    fun exceptionMessageIsTheOwnMessageUnlessOfflineOrBlank() {
        assertEquals("Invoice too large", CommonUtils.getExceptionMessage(Exception("Invoice too large")))
        assertEquals("Something went wrong", CommonUtils.getExceptionMessage(Exception(" ")))
        assertEquals("No Internet Connection", CommonUtils.getExceptionMessage(NoConnectivityException()))
    }

    @Test
    fun addressesAreShortenedAndFormatted() {
        // Drops the first and last comma-separated parts and trims the rest: from A, B, newline C,
        // D only B and C remain; with two parts the text comes back unchanged.
        assertEquals("B, C", CommonUtils.shortenAddress("A, B,\n C, D"))
        assertEquals("A, B", CommonUtils.shortenAddress("A, B"))
        val address = Address("Home", "Pune", "12 Main Rd", "Baner", "Pune", "MH", 411045, "", true, "1")
        // An empty landmark is left out; a non-empty one gets its own line after the second line
        // and before the city line.
        assertEquals("12 Main Rd, \nBaner, \nPune , MH, \nPin: 411045", CommonUtils.formatAddress(address))
        assertEquals("12 Main Rd, \nBaner, \nNear park,\nPune , MH, \nPin: 411045",
            CommonUtils.formatAddress(address.copy(landmark = "Near park")))
    }

    @Test
    fun emptyOrZeroMeansOnlyZeros() {
        assertTrue(CommonUtils.isEmptyOrZero(""))
        assertTrue(CommonUtils.isEmptyOrZero("000"))
        // Only strings made entirely of zeros count; "0.0" contains a dot, so it is not
        // empty-or-zero.
        assertFalse(CommonUtils.isEmptyOrZero("0.0"))
        assertFalse(CommonUtils.isEmptyOrZero("105"))
    }

    @Test
    fun clicksWithinASecondAreDropped() {
        val runs = mutableListOf<Long>()
        val now = System.currentTimeMillis()
        CommonUtils.throttleClick(now) { runs.add(it) }
        assertTrue(runs.isEmpty())
        // A timestamp equal to now is dropped; one exactly 1000 ms older runs, and so does one a
        // minute ahead of now.
        CommonUtils.throttleClick(now - 1000) { runs.add(it) }
        CommonUtils.throttleClick(now + 60_000) { runs.add(it) }
        assertEquals(2, runs.size)
    }

    @Test
    fun languagesMapBetweenNameAndCode() {
        assertEquals("Hindi", CommonUtils.languageDisplayName("hi"))
        assertEquals("English", CommonUtils.languageNameFromCode(null))
        assertEquals("hi", CommonUtils.languageCodeFromDisplayName("Hindi"))
        // languageCode returns "en" for "Marathi", and languageNameFromCode treats null as
        // English.
        assertEquals("en", CommonUtils.languageCode("Marathi"))
    }

    @Test
    fun amountsAndLabelsAreFormatted() {
        // The pinned Locale.US supplies the comma grouping and dot decimal after the rupee sign.
        assertEquals("\u20B9 1,234.50", CommonUtils.formatRupees(1234.5))
        with(CommonUtils) { assertEquals("\u20B9 0.00", 0L.toRupeeFormat()) }
        assertEquals("Fruits and vegetables", CommonUtils.formatLabel("FRUITS_AND_VEGETABLES"))
        assertEquals("Wheat seeds", CommonUtils.formatText(" wheat seeds "))
        assertEquals("", CommonUtils.formatText(null))
    }

    @Test
    fun instantsAreShownInTheDeviceZone() {
        val instant = "2024-01-05T10:00:00.000Z"
        assertEquals("05 Jan 2024", CommonUtils.formatDate(instant))
        // 10:00 UTC plus the pinned Asia/Kolkata offset of 5:30 gives 15:30, shown as 03:30 PM.
        assertEquals("05 Jan 2024, 03:30 PM", CommonUtils.convertUtcDate(instant))
        assertEquals("03:30 PM", CommonUtils.formatTimeStamp(instant))
        assertEquals("05-01-2024 03:30 PM", CommonUtils.toLocalTimeText(instant))
        assertEquals("05-01-2024 03:30 PM", CommonUtils.toLocalDateTimeText(instant))
        assertEquals("Jan 05, 2024", CommonUtils.toLocalDateText(instant))
        // Text that does not parse as an instant comes back unchanged, and null gives an empty
        // string.
        assertEquals("tomorrow", CommonUtils.formatDate("tomorrow"))
        assertEquals("", CommonUtils.toLocalTimeText(null))
    }
}
