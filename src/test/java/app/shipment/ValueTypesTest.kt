package app.shipment

import app.rating2.AveRatingStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The value types hash and print every field, so equal items meet in hash sets and logs show them whole. */
class ValueTypesTest {

    @Test
    fun shipmentPlanItemHashesEveryFieldAndPrintsThem() {
        val a = ShipmentPlanItem(2, 10, 500)
        assertEquals(a.hashCode(), ShipmentPlanItem(2, 10, 500).hashCode())
        assertEquals((2 * 31 + 10) * 31 + 500, a.hashCode())
        assertNotEquals(a.hashCode(), ShipmentPlanItem(2, 11, 500).hashCode())
        assertEquals("ShipmentPlanSeller(ShipmentNumber=2, duration=10, qty=500)", a.toString())
    }

    @Test
    fun ratingStatsHashAndTextCoverTheLastBucket() {
        val a = AveRatingStats(4.5f, 10, 5, 1, 18, 1, 1)
        assertEquals(a.hashCode(), AveRatingStats(4.5f, 10, 5, 1, 18, 1, 1).hashCode())
        assertNotEquals(a.hashCode(), AveRatingStats(4.5f, 10, 5, 1, 18, 1, 2).hashCode())
        assertEquals(true, a.toString().endsWith("two_star_ratings=1)"))
    }
}
