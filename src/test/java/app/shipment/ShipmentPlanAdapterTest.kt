/*
 * Builds a ShipmentPlanAdapter with a unit name and one plan, then creates and binds its only row
 * under a Material-themed parent. It then reads the holder's quantity text and divider.
 */
package app.shipment

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.shipment.adapter.BaseFragment2
import app.shipment.adapter.ShipmentPlanAdapter
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Read-only shipment plan rows: quantity with the unit, delete button hidden. */
@RunWith(RobolectricTestRunner::class)
class ShipmentPlanAdapterTest {
    @Test
    fun planRowShowsQuantityAndHidesDelete() {
        // The Material theme wrapper lets the row's Material views inflate.
        val parent = FrameLayout(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        )
        val adapter = ShipmentPlanAdapter("Quintal", arrayListOf(TradeShipmentPlanDomain(2, "Days", 10, 40)))
        val holder = adapter.onCreateViewHolder(parent, 0) as BaseFragment2
        adapter.onBindViewHolder(holder, 0)
        assertEquals(1, adapter.itemCount)
        // The text is the plan's last field, a space, the unit and a trailing space.
        assertEquals("40 Quintal ", holder.textQuantity.text.toString())
        // The holder's divider is INVISIBLE, not GONE, so the row keeps its space in the layout.
        assertEquals(View.INVISIBLE, holder.divider.visibility)
    }
}
