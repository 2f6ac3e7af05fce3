/*
 * Binds the second of two QcParam rows in QcParamAdapter and checks the row count, the parameter
 * name and the range text.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

import android.widget.FrameLayout
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QcParamAdapterTest {

    @Test
    fun eachRowShowsTheParameterAndItsRangeFromBaseToRejection() {
        val adapter = QcParamAdapter()
        adapter.items = arrayListOf(
            QcParam("10", "m1", "Moisture", "range", "14"),
            QcParam("2", "m2", "Foreign matter", "range", "5")
        )
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 1 is Foreign matter; its range text joins the first and fifth constructor
        // values with a dash, giving 2 - 5.
        adapter.onBindViewHolder(holder, 1)

        assertEquals(2, adapter.itemCount)
        assertEquals("Foreign matter", holder.parameter.text.toString())
        assertEquals("2 - 5", holder.parameterValue.text.toString())
    }
}
