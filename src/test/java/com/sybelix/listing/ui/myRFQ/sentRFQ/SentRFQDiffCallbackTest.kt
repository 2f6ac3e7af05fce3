/*
 * Checks the sent-RFQ list's diff callback: two rows are the same item when their RFQ id matches,
 * and their contents differ once a field such as the status changes.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SentRFQDiffCallbackTest {
    private val callback = SentRFQDiffCallback()
    /**
     * Builds rows that differ only in the id, the RFQ number made from it, and the status.
     */
    private fun rfq(id: String, status: String) =
        SentRFQData("2024-01-01", id, "RFQ-$id", "Wheat", "Acme", "Pune", "10", "2000", status)

    @Test
    fun rowsMatchByRfqIdAndRedrawWhenAFieldChanges() {
        val old = rfq("r1", "OPEN")
        val changed = rfq("r1", "CANCELLED")
        assertTrue(callback.areItemsTheSame(old, changed))
        assertFalse(callback.areContentsTheSame(old, changed))
        assertTrue(callback.areContentsTheSame(old, rfq("r1", "OPEN")))
        assertFalse(callback.areItemsTheSame(old, rfq("r2", "OPEN")))
    }
}
