/*
 * Tests EntityMapper in two roles. One is how evaluate picks a selection of 1, -1 or 0 from a
 * local rank and a remote rank. The other is how kind 0 turns order records into purchased items.
 */
package app.mapper

import android.content.Context
import app.media2.MediaProbe
import app.order.PurchasedOrderItem
import com.sybelix.listing.datasource.network.models.ordersList.OrderData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EntityMapperTest {
    /**
     * Fake probe: rankOf always returns the remote rank and firstRank the local one, whatever the
     * context, input or flag.
     */
    private class Ranks(val local: Int, val remote: Int) : MediaProbe {
        override fun rankOf(context: Context, input: String, flag: Boolean) = remote
        override fun firstRank(context: Context, input: String) = local
    }

    /**
     * Each check passes the same context and input "m", so only the kind and the two ranks vary,
     * and only selection is read.
     */
    private fun select(kind: Int, local: Int, remote: Int) =
        EntityMapper(kind).evaluate(RuntimeEnvironment.getApplication(), "m", Ranks(local, remote)).selection

    @Test
    fun selectionFollowsKindRules() {
        // kind 1: any remote rank wins; else a local rank selects -1; both zero keep 0
        assertEquals(1, select(1, 5, 3))
        assertEquals(-1, select(1, 5, 0))
        assertEquals(0, select(1, 0, 0))
        // a tie selects local for kind 3 and remote for the other kinds
        assertEquals(-1, select(3, 5, 5))
        assertEquals(1, select(3, 3, 5))
        assertEquals(1, select(2, 5, 5))
        // Kind 2 with local 6 over remote 5 picks local, so outside kind 1 the larger rank wins.
        assertEquals(-1, select(2, 6, 5))
        assertEquals(0, select(2, 0, 0))
    }

    @Test
    fun kindZeroMapsOrdersPositionally() {
        val order = OrderData("2024-01-02", "id1", "ORD-7", "Wheat", 1250.5, "50", "25", "Ravi", "PLACED", "Pune", 4)
        val item = EntityMapper(0).mapEntities(listOf(order)).single() as PurchasedOrderItem
        // The date moves from first place in OrderData to third in PurchasedOrderItem, and the
        // other fields keep their order.
        assertEquals(PurchasedOrderItem("id1", "ORD-7", "2024-01-02", "Wheat", 1250.5, "50", "25", "Ravi", "PLACED", "Pune", 4), item)
    }
}
