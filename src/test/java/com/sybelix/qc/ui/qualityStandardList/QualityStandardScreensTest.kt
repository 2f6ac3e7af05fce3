/*
 * Starts the quality standard list for a variant id and the details screen for a full standard. It
 * then follows the details screen's edit menu to the add-edit form. The form is built from the
 * exact intent the details screen started, so it receives whatever the details screen put there.
 * Every check is that the screen is not finishing.
 */
package com.sybelix.qc.ui.qualityStandardList

import android.os.Looper
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.business.domain.model.qcStandard.CommodityMasterIdModel
import com.sybelix.qc.business.domain.model.qcStandard.CommodityVariantId
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.business.domain.model.qcStandard.Specification
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quality standard screens: the list for a variant, a standard's details, and its edit form. */
@RunWith(RobolectricTestRunner::class)
class QualityStandardScreensTest {

    /**
     * Runs work posted to the main looper, here whatever the form queues after setup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A standard with one specification, built positionally. The variant carries its commodity,
     * and the variant's second and third constructor slots are null.
     */
    private val standard = QcStandard(
        "s-1", CommodityVariantId("v-1", null, null, "Wheat", CommodityMasterIdModel("c-1", "Cereal")), null, "Mill grade",
        arrayListOf(Specification("p-1", "0", "min", "Moisture", "m-1", "12", "1", true)), "u-1"
    )

    @Test
    fun theListStartsForAVariant() {
        // The list needs only the variant id, under COMMODITY_VARIANT_ID.
        assertFalse(startScreen(QualityStandardListActivity::class.java) { putExtra("COMMODITY_VARIANT_ID", "v-1") }.isFinishing)
    }

    @Test
    fun detailsEditOpensTheFormWithTheStandard() {
        // The whole standard travels under the QC_STANDARD extra.
        val activity = startScreen(QualityStandardDetailsActivity::class.java) { putExtra("QC_STANDARD", standard) }
        // Clicking the edit menu item must start the add-edit form.
        shadowOf(activity).clickMenuItem(com.sybelix.qc.R.id.menu_edit_standard)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddEditQualityStandardActivity::class.java.name, next.component!!.className)
        // Replays the started intent through a full create, start and resume.
        val form = Robolectric.buildActivity(AddEditQualityStandardActivity::class.java, next).setup().get()
        idle()
        assertFalse(form.isFinishing)
    }
}
