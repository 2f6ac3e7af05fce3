/*
 * Builds TransactionDeductionAdapter over two LogsDomain rows and creates view holders against a
 * throwaway FrameLayout parent. It binds the holders by position and reads the views through the
 * holder's binding. The first row carries "-" and a true final flag. It must show its amount
 * prefixed with that sign, in the reject colour, with a visible amountText that forwards taps to
 * the listener. The second row carries "+" and false, and must get the accept colour and a hidden
 * amountText. The second test binds one holder twice to check that rebinding clears the earlier
 * row's link.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.logs.domain.LogsDomain
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionDeductionAdapterTest {

    /**
     * The application is wrapped in a MaterialComponents theme so that layouts using Material
     * widgets or theme attributes can inflate under Robolectric.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aDeductionShowsItsSignedAmountAndOnlyAnAvailableInvoiceReachesTheListener() {
        var taps = 0
        // The listener lambda only counts calls, so each assertion on taps counts how many clicks
        // reached it.
        val listener = TransactionActionListener { taps++ }
        val logs = listOf(
            LogsDomain("Platform fee", "Trade 42", "2026-12-01T10:00:00.000Z", "-", 250.0, true),
            LogsDomain("Refund", "Trade 43", "2026-12-02T10:00:00.000Z", "+", 100.0, false)
        )
        val adapter = TransactionDeductionAdapter(context, logs, listener)
        val parent = FrameLayout(context)

        // View type 0 is the only type used here, and the cast fails the test if the adapter
        // returns another holder class.
        val fee = adapter.onCreateViewHolder(parent, 0) as TransactionViewHolder
        adapter.onBindViewHolder(fee, 0)
        // The expected text is built with the same formatter the app uses, so the assertion checks
        // the sign prefix and not the currency formatting.
        assertEquals("-" + CommonUtils.formatRupees(250.0), fee.binding.titleText.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.reject), fee.binding.titleText.currentTextColor)
        assertEquals(View.VISIBLE, fee.binding.amountText.visibility)
        // performClick runs the click listener synchronously, so taps is already 1 on the next
        // line.
        fee.binding.amountText.performClick()
        assertEquals(1, taps)

        val refund = adapter.onCreateViewHolder(parent, 0) as TransactionViewHolder
        adapter.onBindViewHolder(refund, 1)
        assertEquals(ContextCompat.getColor(context, R.color.accept), refund.binding.titleText.currentTextColor)
        assertEquals(View.GONE, refund.binding.amountText.visibility)
    }

    @Test
    fun aRowReusedForAnItemWithoutInvoiceOffersNoDownload() {
        var taps = 0
        val logs = listOf(
            LogsDomain("Platform fee", "Trade 42", "2026-12-01T10:00:00.000Z", "-", 250.0, true),
            LogsDomain("Refund", "Trade 43", "2026-12-02T10:00:00.000Z", "+", 100.0, false)
        )
        val adapter = TransactionDeductionAdapter(context, logs, TransactionActionListener { taps++ })
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0) as TransactionViewHolder
        adapter.onBindViewHolder(row, 0)
        // Binding position 1 onto the holder that just showed position 0 mimics RecyclerView
        // reuse. The row must lose both the visibility and the click handler set for the first
        // item.
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.GONE, row.binding.amountText.visibility)
        row.binding.amountText.performClick()
        // A count of 0 shows the hidden amountText no longer carries the listener from the earlier
        // bind.
        assertEquals(0, taps)
    }
}
