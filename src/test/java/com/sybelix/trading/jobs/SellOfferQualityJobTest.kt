/*
 * Runs the sell offer form's quality step under Robolectric, using the TradingJobsTest fixtures.
 * The first test picks master quality parameters, sees them listed and expects them in the stored
 * offer's qcParams. The second test expects a custom parameter with a lone point as its base value
 * to be refused with a toast, then added after a valid retry. The third test leaves the success
 * screen with Back during its wait and expects no Trading home screen to start afterwards.
 */
package com.sybelix.trading.jobs

import android.view.View
import android.widget.EditText
import backend.obj
import backend.str
import com.sybelix.common.ui.activities.OpenScreens
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A sell offer with quality parameters: picked on the sell offer's quality step, listed there, and stored with the offer. */
@RunWith(RobolectricTestRunner::class)
class SellOfferQualityJobTest {

    @Test
    fun sellOfferWithTwoQualityParametersAndNoCertificateIsStoredWithThem() = with(TradingJobsTest()) {
        // The variant carries two master parameters, each with a base value, a rejection value and
        // a master id.
        commodity("Paddy", variant("Sona Masuri", obj("name" to "Moisture", "baseValue" to "12", "rejectionValue" to "16", "masterId" to "m1"),
            obj("name" to "Broken grains", "baseValue" to "3", "rejectionValue" to "5", "masterId" to "m2")))
        val (business, main) = trader()
        val sell = sellCommodityStep(main)
        type(sell, R.id.sell_price_input to "2200")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        photos(sell, R.id.qt_evidence_upload to "evidence.jpg")
        sell.findViewById<View>(R.id.rdb_quality_params).performClick()
        sell.findViewById<View>(R.id.qt_params_card).performClick()
        settle()
        // Taps the first two rows of the selection dialog's list, which are the two master
        // parameters.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.lv_quality_parameters_select)).take(2).forEach { it.performClick() }
        dialogButton(R.id.btn_ok_qp)
        // The first text in each listed row is the parameter's name.
        assertEquals(listOf("Moisture", "Broken grains"), rows(sell.findViewById(R.id.qt_params_list)).map { texts(it).first() })
        sellLastSteps(sell)
        open(SuccessScreenActivity::class.java)
        // The offer is found as the only trade lead of the user's business.
        val offer = StandIn.backend.store.where("tradeLeads") { it.str("businessId") == business }.single()
        // Each stored parameter is flattened to name/base/rejection/masterId/type. Parameters
        // picked from the master list are expected as Standard.
        assertEquals(listOf("Moisture/12/16/m1/Standard", "Broken grains/3/5/m2/Standard"), offer.getAsJsonArray("qcParams").map { it.asJsonObject }
            .map { listOf(it.str("name"), it.str("baseValue"), it.str("rejectionValue"), it.str("masterId"), it.str("qcParamType")).joinToString("/") })
        // No certificate was uploaded, so the stored image is an empty string.
        assertEquals("", offer.str("qualityCertificateImg"))
    }

    @Test
    fun aCustomParameterWithALonePointAsValueIsAskedForAgainThenAdded() = with(TradingJobsTest()) {
        paddy()
        val sell = sellCommodityStep(trader().second)
        type(sell, R.id.sell_price_input to "2200")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        sell.findViewById<View>(R.id.rdb_quality_params).performClick()
        sell.findViewById<View>(R.id.qt_params_card).performClick()
        settle()
        // The last row of the selection list opens the custom parameter dialog.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.lv_quality_parameters_select)).last().performClick()
        settle()
        val custom = ShadowDialog.getLatestDialog()
        // The base value under test is "." alone.
        listOf(R.id.inputChooseParams to "Husk", R.id.input_base_value to ".", R.id.input_rejection_value to "5")
            .forEach { (id, text) -> custom.findViewById<EditText>(id).setText(text) }
        dialogButton(R.id.btn_ok)
        // The dialog stays open, and the toast asks for the required value.
        assertTrue(custom.isShowing)
        assertEquals(sell.getString(R.string.enter_the_required_value), ShadowToast.getTextOfLatestToast())
        custom.findViewById<EditText>(R.id.input_base_value).setText("2")
        dialogButton(R.id.btn_ok)
        // After the valid retry, only Husk is listed.
        assertEquals(listOf("Husk"), rows(sell.findViewById(R.id.qt_params_list)).map { texts(it).first() })
    }

    @Test
    fun theSuccessScreenLeftWithBackDuringItsWaitOpensNoTradingHomeAfterIt() = with(TradingJobsTest()) {
        paddy()
        val sell = sellCommodityStep(trader().second)
        type(sell, R.id.sell_price_input to "2200")
        sell.findViewById<View>(R.id.btn_next).performClick()
        settle()
        photos(sell, R.id.qt_evidence_upload to "evidence.jpg", R.id.qt_certificate_upload to "certificate.jpg")
        sell.findViewById<View>(R.id.rdb_quality_certificate).performClick()
        sellLastSteps(sell)
        // Back is pressed on the success screen as soon as it opens.
        open(SuccessScreenActivity::class.java).onBackPressedDispatcher.onBackPressed()
        OpenScreens.closeFinished()
        // The screen's wait is three seconds.
        Thread.sleep(4000)
        settle()
        // Drains every screen started so far; none may target TradingMainActivity.
        assertTrue(generateSequence { nextScreen() }.none { it.component?.className == TradingMainActivity::class.java.name })
    }
}
