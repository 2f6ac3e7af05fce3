package com.sybelix.qc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import backend.Upload
import backend.obj
import backend.str
import com.google.gson.JsonObject
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.qc.ui.main.QcMainActivity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** What a QC job starts from: the owner's business and the QC main screen, opened from the launchpad. */
class QcStart(val business: JsonObject, val main: QcMainActivity) {
    val store get() = StandIn.backend.store
    val businessId get() = business.str("_id")!!

    /**
     * A sample the owner inspected from another phone (a unit, a standard with two parameters, two photos) and its
     * manual QC values; returns the report.
     */
    fun inspected(lot: String): JsonObject {
        val token = loginOverHttp(business.str("mobile")!!)
        val variant = wheatVariant()
        val specs = variant.getAsJsonArray("qcParams").map { obj("qcParameterMasterId" to it.asJsonObject.str("masterId"), "require" to "12",
            "minMax" to "MAX", "tolerance" to "1", "discount" to "1:2", "isRequired" to true) }
        val standard = api("POST", "qc_standard", token, obj("name" to "FAQ Wheat", "commodityVariantId" to variant.str("_id"),
            "businessId" to businessId, "description" to "", "specification" to specs)).getAsJsonObject("data")
        val unit = api("POST", "business_unit", token, obj("name" to "Yard $lot", "businessUnitCode" to lot, "businessId" to businessId,
            "address" to obj("addressLine1" to "12 Mandi Road"), "location" to listOf(obj("lat" to "22.7196", "long" to "75.8577")))).getAsJsonObject("data")
        val photos = (1..2).map { obj("url" to StandIn.backend.keep(Upload("$lot-$it.jpg", "image/jpeg", ByteArray(8))).url) }
        val report = api("POST", "qc_inspection/business", token, obj("businessId" to businessId, "businessUnitId" to unit.str("_id"),
            "commodityId" to variant.str("commodityId"), "commodityVariantId" to variant.str("_id"), "qualityStandardId" to standard.str("_id"),
            "qualityType" to "Inward", "sampleWeight" to "100", "clientDetailId" to "", "clientName" to "Asha Agro Foods", "supplierName" to "Ravi",
            "platformType" to "Truck", "platformName" to "MP09AB1234", "docDate" to "", "imageList" to listOf(obj("groupName" to "Sample Group 1 ", "images" to photos)),
            "commodityDetail" to obj("LOTNumber" to lot, "truckNumber" to "MP09AB1234"),
            "location" to obj("name" to "Indore", "coordinates" to obj("lat" to 22.7196, "long" to 75.8577)))).getAsJsonObject("data")
        api("PUT", "qc_inspection/slcm/manual_qc/${report.str("_id")}", token,
            obj("qcParameterList" to listOf(obj("name" to "Moisture", "value" to "11"), obj("name" to "Foreign Matter", "value" to "0.5"))))
        return store.get("qcInspections", report.str("_id"))
    }
    fun shown() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_qc) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!
}

/**
 * Logs a business owner in (their business as the shell's table holds it, chosen as the launchpad's business chooser
 * stores it), then opens QC from the launchpad's QC button as the app does.
 */
fun openQc(): QcStart {
    lateinit var business: JsonObject
    signIn(prepare = { user ->
        business = StandIn.backend.store.insert("businesses", obj("leagalName" to "Asha Agro Foods", "displayName" to "Asha Agro",
            "businessType" to listOf("Trader"), "GSTIN" to "23ABCDE1234F1Z5", "logo" to "", "isDeleted" to false, "description" to "Grain trader",
            "dateOfIncorporation" to 2015, "mobile" to user.str("mobile"), "createdBy" to user.str("_id"), "userId" to user.str("_id"),
            "address" to obj("label" to "Office", "addressLine1" to "12 Mandi Road", "addressLine2" to "Near Market Yard", "district" to "Indore",
                "city" to "Indore", "state" to "Madhya Pradesh", "pincode" to 452001, "landmark" to "Yard gate")))
        user.addProperty("isNewUser", false)
        user.addProperty("firstName", "Asha")
        user.addProperty("userType", "Business owner")
        user.addProperty("defaultBusinessId", business.str("_id"))
    })
    val app = RuntimeEnvironment.getApplication()
    runBlocking { PreferencesDataStore(app).run { saveBusinessProfile(business.str("_id")!!, business.str("leagalName")!!, "", true); syncBusinessProfile() } }
    val launchpad = Robolectric.buildActivity(LaunchpadActivity::class.java).setup().get()
    settle()
    launchpad.findViewById<View>(com.project.sybelix.R.id.btn_qc).performClick()
    return QcStart(business, follow(QcMainActivity::class.java))
}

/**
 * Wheat's first variant (with its commodityId) from common's commodities table; that table, its seed and routes are
 * common's part, so while they are not on this branch the row common seeds is made here.
 */
fun wheatVariant(): JsonObject {
    val store = StandIn.backend.store
    val params = listOf("qp-moisture" to "Moisture", "qp-foreign-matter" to "Foreign Matter").map { (id, name) ->
        obj("masterId" to id, "name" to name, "baseValue" to "12", "rejectionValue" to "14")
    }
    val wheat = store.find("commodities", "c0ffee000000000000000001") ?: store.insert("commodities", obj("_id" to "c0ffee000000000000000001",
        "name" to "Wheat", "nameTranslated" to "Wheat", "image" to "", "description" to "Wheat grain", "isActive" to true, "isDeleted" to false,
        "isAIModelAvailable" to true, "commodityVariantDetail" to listOf(obj("_id" to "c0ffee0000000000000000a1", "name" to "Wheat Lokwan",
            "nameTranslated" to "Wheat Lokwan", "image" to "", "description" to "Wheat Lokwan", "emd" to 2, "emdUnit" to "%", "marketPrice" to 2600,
            "minWeight" to 1.0, "qcParams" to params))))
    return wheat.getAsJsonArray("commodityVariantDetail")[0].asJsonObject.deepCopy().apply { addProperty("commodityId", wheat.str("_id")) }
}

/**
 * Picks [commodity] on common's commodity picker that [caller] opened (its first variant, where the picker asks for one)
 * and hands the picker's answer back to [caller].
 */
fun pickCommodity(caller: Activity, commodity: String = "Wheat") {
    val picker = follow(SelectCommodityActivity::class.java)
    val rows = picker.binding.recyclerViewCommodities
    settle { rows.findViewHolderForAdapterPosition(0) != null }
    (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        .first { it.findViewById<TextView>(com.sybelix.common.R.id.txt_name).text == commodity }.performClick()
    if (!picker.isFinishing) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle { picker.isFinishing }
    returnResult(picker, caller)
}

/** The next screen of [type] that the app asked to start. */
fun opened(type: Class<out Activity>): Intent {
    var found: Intent? = null
    settle { generateSequence { nextScreen() }.firstOrNull { it.component?.className == type.name }?.also { found = it } != null }
    return found ?: throw AssertionError("${type.simpleName} was not opened")
}

private val screens = mutableMapOf<Activity, ActivityController<*>>()

/** Starts the screen of [type] that the app asked for, its window focused as a phone's window manager does for the top screen. */
fun <T : Activity> follow(type: Class<T>): T = Robolectric.buildActivity(type, opened(type)).setup().windowFocusChanged(true).also { screens[it.get()] = it }.get().also { settle() }

/** Ends [screen], which has finished, its window removed as the system does. */
fun close(screen: Activity) = screens.getValue(screen).pause().stop().destroy()

/** Hands the result [screen] finished with to [caller], which opened it for a result. */
fun returnResult(screen: Activity, caller: Activity) {
    shadowOf(caller).receiveResult(shadowOf(caller).nextStartedActivityForResult.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    settle()
}

/** Shows [screen] again, as when the screen opened over it closes. */
fun back(screen: Activity) {
    screens.getValue(screen).pause().stop().restart().start().resume()
    settle()
}

/**
 * The host's part for screens that ask where the phone is or show a map (no play services or geocoder here): location
 * allowed and on, a fixed position and its address, and maps that draw nothing. Tests using it name [HostLocation],
 * [HostGeocoder] and [HostMap] in their @Config, with the play-services packages they shadow instrumented.
 */
fun hostLocation() {
    val app = RuntimeEnvironment.getApplication()
    CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
}

/** Location on as [hostLocation] has it, but not yet allowed: the screen asks for it first. */
fun hostLocationNotAllowed() {
    hostLocation()
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** The user answers the phone's prompt for the location permissions the screen asked last, allowing only [allowed]. */
fun Activity.answerLocationPrompt(vararg allowed: String) {
    val asked = shadowOf(this).lastRequestedPermission.requestedPermissions
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*allowed)
    val prompt = generateSequence { shadowOf(this).nextStartedActivityForResult }.last { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.intent
    shadowOf(this).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", asked.map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray()))
    settle()
}

@Implements(LocationServices::class)
class HostLocation {
    companion object {
        val place = Location("fused").apply { latitude = 22.7196; longitude = 75.8577 }
        private val client = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.returnType == Task::class.java) Tasks.forResult(place.takeIf { method.name.endsWith("Location") }) else null
        } as FusedLocationProviderClient

        @JvmStatic @Implementation fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client
        @JvmStatic @Implementation fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client
    }
}

@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = listOf(Address(Locale.ENGLISH).apply {
        setLatitude(latitude); setLongitude(longitude); setAddressLine(0, "12 Mandi Road, Indore")
        locality = "Indore"; subLocality = "Siyaganj"; adminArea = "Madhya Pradesh"; postalCode = "452001"; featureName = "Mandi Road"
    })
}

@Implements(SupportMapFragment::class)
class HostMap {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java))) }
    }
}

/** An object of the interface [type] on which every call does nothing and answers a blank (wrappers wrap the first argument). */
fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
    val answer = method.returnType
    when {
        answer == IObjectWrapper::class.java -> ObjectWrapper.wrap<Any>(args?.firstOrNull() ?: Unit)
        answer == String::class.java -> ""
        answer.isInterface -> inert(answer)
        answer == Boolean::class.javaPrimitiveType -> false
        answer.isPrimitive && answer != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0)
        else -> null
    }
})
