package com.sybelix.qc.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.obj
import backend.str
import com.canhub.cropper.CropImage
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.HostGeocoder
import com.sybelix.qc.HostLocation
import com.sybelix.qc.HostMap
import com.sybelix.qc.R
import com.sybelix.qc.follow
import com.sybelix.qc.hostLocation
import com.sybelix.qc.openQc
import com.sybelix.qc.pickCommodity
import com.sybelix.qc.returnResult
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.upload.AdditionalFieldsActivity
import com.sybelix.qc.ui.upload.QcUploadFragment
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.sybelix.qc.wheatVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.sybelix.qc.ui.home.QcHomeFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBluetoothDevice
import android.bluetooth.BluetoothManager
import android.widget.AutoCompleteTextView
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.qc.ui.manualQC.ManualQCActivity

/** Job 28: QC upload: its unit offered once and chosen, a commodity, sample photos picked from the gallery, additional fields, submit, manual QC; the report lists, then Report Ready at once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostLocation::class, HostGeocoder::class, HostMap::class], instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"])
class QcUploadJobTest {

    private fun choose(item: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView, item, item.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Picks a photo from the gallery for [slot] (1 or 2) of the first sample, through the gallery and cropper answers. */
    private fun pickPhoto(screen: ImageSelectionActivity, slot: Int) {
        val pages = screen.binding.p.getChildAt(0) as RecyclerView
        settle { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(if (slot == 1) R.id.image_1 else R.id.image_2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_gallery).performClick()
        val uri = Uri.parse("content://gallery/photos/$slot.jpg")
        val bytes = "photo $slot".toByteArray()
        shadowOf(screen.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        val gallery = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
        val crop = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(uri, uri, null, floatArrayOf(), Rect(), 0, Rect(), 1)))
        settle()
    }

    /** A paired printer and Bluetooth on: the host's part (no printer here; connecting to it fails in the ESC/POS stand-in). */
    private fun pairPrinter() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        val bluetooth = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(bluetooth).setEnabled(true)
        shadowOf(bluetooth).setBondedDevices(setOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("BTprinter01") }))
    }

    @Test
    fun uploadASampleAtAUnit_thenItsManualQc_andTheReportLists() {
        val qc = openQc()
        hostLocation()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val wheat = wheatVariant()
        val token = loginOverHttp(qc.business.str("mobile")!!)
        val units = listOf("Dewas Yard" to "22.9676", "Indore Yard" to "22.7196").map { (name, lat) ->
            api("POST", "business_unit", token, obj("name" to name, "businessUnitCode" to name.take(3), "businessId" to qc.businessId,
                "address" to obj("addressLine1" to name), "location" to listOf(obj("lat" to lat, "long" to "75.8577")))).getAsJsonObject("data")
        }
        api("POST", "qc_standard", token, obj("name" to "FAQ Wheat", "commodityVariantId" to wheat.str("_id"), "businessId" to qc.businessId,
            "specification" to wheat.getAsJsonArray("qcParams").map { obj("qcParameterMasterId" to it.asJsonObject.str("masterId"), "require" to "12",
                "minMax" to "MAX", "tolerance" to "1", "discount" to "1:2", "isRequired" to true) }))

        qc.main.binding.appbarMain.fabQcUpload.performClick()
        settle { qc.shown() is QcUploadFragment }
        val upload = qc.shown() as QcUploadFragment
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        val choosers = { ShadowDialog.getShownDialogs().count { it.isShowing && (it as? AlertDialog)?.listView != null } }
        assertEquals(1, choosers())
        choose(1)
        assertEquals("Indore Yard", upload.binding.btnBusinessUnit.text.toString())
        assertEquals(0, choosers())
        upload.binding.btnCommodity.performClick()
        pickCommodity(qc.main)
        settle { upload.binding.progressBar.visibility != View.VISIBLE }
        upload.binding.btnQualityStandard.performClick()
        val standards = follow(QualityStandardListActivity::class.java)
        val rows = standards.findViewById<RecyclerView>(R.id.recycler_view_qualityStandard)
        settle { rows.findViewHolderForAdapterPosition(0) != null }
        // Filtered to the global standards (the stand-in keeps none) the list empties; clearing the filter brings it back.
        standards.binding.qualityStandardFilter.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chipGlobalStandards).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_result).performClick()
        settle { standards.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, rows.adapter!!.itemCount)
        standards.binding.qualityStandardFilter.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_clear_filter).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_Close).performClick()
        settle { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnSelect).performClick()
        returnResult(standards, qc.main)
        assertEquals("FAQ Wheat", upload.binding.btnQualityStandard.text.toString())
        upload.binding.btnQcType.performClick()
        choose(1)
        upload.binding.btnNext.performClick()

        val fields = follow(AdditionalFieldsActivity::class.java)
        fields.binding.extraView.appBar.performClick(); choose(1)
        fields.binding.extraView.thirdSection.performClick(); choose(0)
        fields.binding.extraViewP.sharedState.performClick(); choose(0)
        fields.binding.extraView.progressIndicator.setText("120")
        fields.binding.actionButton.performClick()
        val images = follow(ImageSelectionActivity::class.java)
        ShadowDialog.getLatestDialog()?.dismiss()
        pickPhoto(images, 1)
        pickPhoto(images, 2)
        images.binding.w.performClick()
        settle { images.isFinishing }
        val report = qc.store.where("qcInspections") { it.str("businessId") == qc.businessId }.single()
        assertEquals(units[1].str("_id"), report.str("businessUnitId"))
        assertEquals("Inward", report.str("qualityType"))
        assertEquals(listOf("120", "Quintal", "Jute bag"), report.getAsJsonObject("commodityDetail").let { d -> listOf("totalQuality", "weightUnit", "packageType").map { d.str(it) } })
        assertEquals(2, report.getAsJsonArray("imageUrlList").size())
        returnResult(images, fields)
        returnResult(fields, qc.main)
        assertTrue(qc.shown() is QcHomeFragment)

        qc.main.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_qc_reports
        settle { qc.shown() is QcReportsFragment }
        val list = (qc.shown() as QcReportsFragment).binding.recyclerViewReports as RecyclerView
        settle { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Manual QC pending", row.findViewById<TextView>(R.id.text_status).text.toString())
        row.performClick()
        val manual = follow(ManualQCActivity::class.java)
        settle { manual.binding.formContainer.childCount == 2 }
        (0..1).forEach { manual.binding.formContainer.getChildAt(it).findViewById<TextView>(R.id.value).text = listOf("11.5", "0.8")[it] }
        pairPrinter()
        manual.binding.btnSubmit.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.printButton) != null }
        assertEquals("Report Ready", report.str("status"))
        assertEquals(listOf("11.5", "0.8"), report.getAsJsonArray("manualQCResult").map { it.asJsonObject.str("value") })

        // The printer picked, printing finds no printer: the app only logs the failed connection and keeps its dialog.
        val print = ShadowDialog.getLatestDialog()
        print.findViewById<AutoCompleteTextView>(R.id.printer_list_tv).let { it.onItemClickListener.onItemClick(null, it, 0, 0) }
        print.findViewById<View>(R.id.printButton).performClick()
        settle()
        assertTrue(print.isShowing)
        print.findViewById<View>(R.id.dialogButton).performClick()
        assertTrue(manual.isFinishing)
        returnResult(manual, qc.main)
        settle { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text_status)?.text == "Report Ready" }
        assertEquals("Report Ready", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_status).text.toString())
    }
}
