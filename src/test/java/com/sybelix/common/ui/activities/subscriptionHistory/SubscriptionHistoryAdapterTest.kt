/*
 * Feeds SubscriptionHistoryAdapter a PagingData of fixed items under a hand-made resumed
 * lifecycle, then waits for the items to arrive. It creates and binds one holder per item outside
 * any RecyclerView. Each row's binding is then read for: the name, which of the subscription and
 * top-up containers shows, the amount with a rupee sign, the validity with "day" for one, and the
 * top-up count text.
 */
package com.sybelix.common.ui.activities.subscriptionHistory

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionHistoryItemData

/** History rows: a "Subscription" shows price and validity, anything else the top-up counts; no price reads Free. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionHistoryAdapterTest {
    private val parent = FrameLayout(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    /**
     * submitData delivers items asynchronously. This polls up to 50 times, sleeping 10 ms and
     * draining the main looper while fewer items than were given have arrived, because binding
     * reads the items from the adapter.
     */
    private fun bound(vararg items: SubscriptionHistoryItemData): List<SubscriptionViewHolder> {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread check, so the test thread can set its
            // state directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val adapter = SubscriptionHistoryAdapter()
        adapter.submitData(owner.lifecycle, PagingData.from(items.toList()))
        repeat(50) { if (adapter.itemCount < items.size) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        return items.indices.map { i ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }
        }
    }

    @Test
    fun subscriptionAndTopUpRowsShowTheirOwnParts() {
        // The 0.0 price is expected to read Free, and a duration of 1 to read "1 day". In the
        // top-up row, the 5 is the report count shown in its text.
        val (plan, free, topUp) = bound(
            SubscriptionHistoryItemData("1", "Gold", 499.0, "2024-01-31T10:00:00.000Z", "Subscription", 30, 0, 0),
            SubscriptionHistoryItemData("2", "Trial", 0.0, "2024-01-31T10:00:00.000Z", "Subscription", 1, 0, 0),
            SubscriptionHistoryItemData("3", "Pack", 99.0, "2024-01-31T10:00:00.000Z", "TopUp", 0, 5, 0),
        )
        assertEquals("Gold", plan.binding.plansNameTv.text.toString())
        assertEquals(View.VISIBLE, plan.binding.containerSubscription.visibility)
        assertEquals(View.GONE, plan.binding.containerTopUp.visibility)
        assertEquals("\u20B9 499.0", plan.binding.amountTv.text.toString())
        assertEquals("30 days", plan.binding.tvDuration.text.toString())

        assertEquals("Free", free.binding.amountTv.text.toString())
        assertEquals("1 day", free.binding.tvDuration.text.toString())

        assertEquals(View.GONE, topUp.binding.containerSubscription.visibility)
        assertEquals(View.VISIBLE, topUp.binding.containerTopUp.visibility)
        assertEquals("\u20B9 99.0", topUp.binding.amountTvTopup.text.toString())
        assertEquals("for 5 QC reports\n", topUp.binding.tvCountTopup.text.toString())
    }
}
