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
import com.sybelix.qc.close
import com.sybelix.qc.follow
import com.sybelix.qc.hostLocation
import com.sybelix.qc.openQc
import com.sybelix.qc.pickCommodity
import com.sybelix.qc.returnResult
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsActivity
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity
import com.sybelix.qc.ui.upload.AdditionalFieldsActivity
import com.sybelix.qc.ui.upload.QcUploadFragment
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.sybelix.qc.wheatVariant
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.sybelix.qc.ui.home.QcHomeFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowBluetoothDevice
import android.bluetooth.BluetoothManager
import android.widget.AutoCompleteTextView
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.qc.ui.manualQC.ManualQCActivity

/** QC upload: its unit offered once and chosen, a commodity, additional fields, the inward or routine details, the client, the platform, sample photos picked from the gallery, submit, manual QC; the reports list, then Report Ready at once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostLocation::class, HostGeocoder::class, HostMap::class], instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"])
class QcUploadJobTest {

    private fun choose(item: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView, item, item.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Taps row [row] of the list that a field dropped down under it. */
    private fun tapDropDownRow(row: Int) {
        val rows = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        settle { rows.childCount > row }
        rows.performItemClick(rows.getChildAt(row), row, row.toLong())
        settle()
    }

    /** Picks a photo from the gallery for [slot] (1 or 2) of the first sample, through the gallery and cropper answers. */
    private fun pickPhoto(screen: ImageSelectionActivity, slot: Int) {
        val pages = screen.binding.pagerSamples.getChildAt(0) as RecyclerView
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

    /** Wheat picked on the upload form, then the first quality standard of its list (after [check] there). */
    private fun commodityAndStandard(upload: QcUploadFragment, main: QcMainActivity, check: (QualityStandardListActivity, RecyclerView) -> Unit = { _, _ -> }) {
        upload.binding.btnCommodity.performClick()
        pickCommodity(main)
        settle { upload.binding.progressBar.visibility != View.VISIBLE }
        upload.binding.btnQualityStandard.performClick()
        val standards = follow(QualityStandardListActivity::class.java)
        val rows = standards.findViewById<RecyclerView>(R.id.recycler_view_qualityStandard)
        settle { rows.findViewHolderForAdapterPosition(0) != null }
        check(standards, rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnSelect).performClick()
        returnResult(standards, main)
    }

    /** The additional fields: Quintal, Jute bag and Warehouse picked, the total weight and the number of bags typed, then Next. */
    private fun additionalFields(weight: String, bags: String): AdditionalFieldsActivity {
        val fields = follow(AdditionalFieldsActivity::class.java)
        fields.binding.extraView.appBar.performClick(); choose(1)
        fields.binding.extraView.thirdSection.performClick(); choose(0)
        fields.binding.extraViewP.sharedState.performClick(); choose(0)
        fields.binding.extraView.progressIndicator.setText(weight)
        fields.binding.extraView.dividerView.setText(bags)
        fields.binding.actionButton.performClick()
        return fields
    }

    /** The platform (Mandi, named [name]) on the unit details, Next, then two photos of the first sample and submit. */
    private fun platformAndPhotos(unitDetails: AddBusinessUnitDetailsActivity, name: String): ImageSelectionActivity {
        unitDetails.binding.textFifth.performClick(); choose(1)
        unitDetails.binding.textField.setText(name)
        unitDetails.binding.primaryButton.performClick()
        val images = follow(ImageSelectionActivity::class.java)
        ShadowDialog.getLatestDialog()?.dismiss()
        pickPhoto(images, 1)
        pickPhoto(images, 2)
        images.binding.btnNext.performClick()
        settle { images.isFinishing }
        return images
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
    fun anUploadStartedBeforeTheFirstFixWaitsForIt() {
        val qc = openQc()
        hostLocation()
        // GPS is on, but neither the fused client nor the phone's providers know a position yet.
        qc.main.fusedLocationProviderClient = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { _, _, _ -> Tasks.forResult<Location>(null) } as FusedLocationProviderClient
        qc.main.binding.appbarMain.fabQcUpload.performClick()
        settle()
        assertFalse(ShadowToast.showedToast("Failed to fetch your location. Check your GPS Settings"))
        // The first fix comes a moment later.
        shadowOf(qc.main.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, HostLocation.place)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle { qc.shown() is QcUploadFragment }
        assertEquals("22.7196", qc.shown().requireArguments().getString("Latitude"))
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
        commodityAndStandard(upload, qc.main) { standards, rows ->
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
        }
        assertEquals("FAQ Wheat", upload.binding.btnQualityStandard.text.toString())
        upload.binding.btnQcType.performClick()
        choose(1)
        // The chosen sample weight tapped again stays chosen.
        upload.binding.chipGroup.findViewById<View>(100).performClick()
        assertEquals(100, upload.binding.chipGroup.checkedChipId)
        upload.binding.btnNext.performClick()

        // Inward: the additional fields, then the inward details (the unit changed there), Self as the client, the platform, the photos.
        val fields = additionalFields("120", "240")
        val inward = follow(InwardCommodityDetailsActivity::class.java)
        assertEquals(listOf("120", "240", "Quintal"), listOf(inward.binding.inputTotalWeight, inward.binding.inputTotalQuantity, inward.binding.inputUnitMeasurement).map { it.text.toString() })
        inward.binding.inputLotNumber.setText("LOT-7")
        inward.binding.inputCidNumber.setText("CID-7")
        inward.binding.inputTruckNumber.setText("MP09AB1234")
        inward.binding.inputUnitMeasurement.performClick(); choose(2)
        inward.binding.btnNext.performClick()
        val client = follow(AddClientDetailsActivity::class.java)
        settle { client.clientAdapter != null }
        // Self picked from the client type's list: the business itself fills in the client's name and address.
        (client.binding.footerGroup as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        tapDropDownRow(1)
        assertEquals(listOf("Self", "Asha Agro Foods", "12 Mandi Road", "Near Market Yard", "452001"), listOf(client.binding.optionItem, client.binding.secondaryView,
            client.binding.noteView, client.binding.statusView, client.binding.summaryView).map { (it as TextView).text.toString() })
        client.binding.actionButton.performClick()
        val unitDetails = follow(AddBusinessUnitDetailsActivity::class.java)
        val images = platformAndPhotos(unitDetails, "Mandi 4")
        val report = qc.store.where("qcInspections") { it.str("businessId") == qc.businessId }.single()
        assertEquals(units[1].str("_id"), report.str("businessUnitId"))
        assertEquals(listOf("Inward", "Mandi", "Mandi 4", "Asha Agro Foods"), listOf(report.str("qualityType"), report.str("platformType"), report.str("platformName"),
            report.getAsJsonObject("qcClientData").str("name")))
        assertEquals(listOf("LOT-7", "CID-7", "MP09AB1234", "120", "240", "Tonne", "Jute bag"), report.getAsJsonObject("commodityDetail").let { d ->
            listOf("LOTNumber", "CIDNumber", "truckNumber", "totalWeight", "totalQuality", "weightUnit", "packageType").map { d.str(it) } })
        assertEquals(2, report.getAsJsonArray("imageUrlList").size())
        listOf(images, unitDetails, client, inward, fields, qc.main).zipWithNext().forEach { (screen, caller) -> returnResult(screen, caller) }
        assertTrue(qc.shown() is QcHomeFragment)

        // Routine, the QC type the form starts with: its details, then the client Self added above, picked from the list.
        qc.main.binding.appbarMain.fabQcUpload.performClick()
        settle { qc.shown() is QcUploadFragment }
        val second = qc.shown() as QcUploadFragment
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        choose(1)
        commodityAndStandard(second, qc.main)
        assertEquals("Routine", second.binding.btnQcType.text.toString())
        second.binding.btnNext.performClick()
        val routineFields = additionalFields("80", "160")
        val routine = follow(RoutineCommodityDetailsActivity::class.java)
        routine.binding.btnNext.performClick()
        // Its window shown, as a phone's is: without real graphics Robolectric marks a window visible only with this setting, and a
        // list drops down only in a visible window (the screen is closed below, so no visible window outlives the test).
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val known = follow(AddClientDetailsActivity::class.java)
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        val name = known.binding.secondaryView as AutoCompleteTextView
        settle { known.clientAdapter != null }
        // Next with no name: the stand-in refuses the client, the form says why and stays.
        known.binding.actionButton.performClick()
        settle()
        assertEquals("name is required", ShadowToast.getTextOfLatestToast())
        // The name field tapped and the start of a name typed: the unit's clients of that name drop down under it.
        name.requestFocus()
        name.setText("Asha")
        assertTrue(name.isPopupShowing)
        tapDropDownRow(0)
        assertEquals(listOf("Asha Agro Foods", "12 Mandi Road"), listOf(name, known.binding.noteView as TextView).map { it.text.toString() })
        known.binding.actionButton.performClick()
        val routineUnit = follow(AddBusinessUnitDetailsActivity::class.java)
        val routineImages = platformAndPhotos(routineUnit, "Mandi 5")
        val routineReport = qc.store.where("qcInspections") { it.str("qualityType") == "Routine" }.single()
        assertEquals(listOf(report.str("clientDetailId"), "80", "160"), listOf(routineReport.str("clientDetailId"),
            routineReport.getAsJsonObject("commodityDetail").str("totalWeight"), routineReport.getAsJsonObject("commodityDetail").str("totalQuality")))
        listOf(routineImages, routineUnit, known, routine, routineFields, qc.main).zipWithNext().forEach { (screen, caller) -> returnResult(screen, caller) }
        close(known)

        qc.main.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_qc_reports
        settle { qc.shown() is QcReportsFragment }
        val list = (qc.shown() as QcReportsFragment).binding.recyclerViewReports as RecyclerView
        settle { list.findViewHolderForAdapterPosition(1) != null }
        // The inward report (the older) lists with the CID its details added.
        assertEquals("CID-7", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text_sample_value).text.toString())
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
        assertEquals("Report Ready", routineReport.str("status"))
        assertEquals(listOf("11.5", "0.8"), routineReport.getAsJsonArray("manualQCResult").map { it.asJsonObject.str("value") })

        // The printer picked from its field's list, printing finds no printer: the app only logs the failed connection and keeps its dialog.
        val print = ShadowDialog.getLatestDialog()
        print.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        tapDropDownRow(0)
        assertEquals("BTprinter01", print.findViewById<TextView>(R.id.printer_list_tv).text.toString())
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
