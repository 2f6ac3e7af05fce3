package com.sybelix.common.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

/** Signs a returning user in as the owner of a new business (the shell's record, as business onboarding leaves it); returns the user. */
fun signInOwner(business: String = "Green Farms"): JsonObject {
    lateinit var user: JsonObject
    signIn { user = it; it.addProperty("isNewUser", false); it.addProperty("userType", "Business Owner") }
    StandIn.backend.store.insert("businesses", JsonObject().apply {
        addProperty("displayName", business); addProperty("leagalName", "$business Pvt Ltd"); addProperty("userId", user.get("_id").asString)
        addProperty("isDeleted", false)
    })
    return user
}

/** Opens the launchpad and, when given, picks [business] in the chooser its home opens while none is chosen. */
fun launchpad(business: String? = null): LaunchpadActivity {
    val launchpad = Robolectric.buildActivity(LaunchpadActivity::class.java).setup().get()
    settle()
    if (business != null) {
        choose(business)
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        await { runBlocking { prefs.businessPreferencesFlow().first().businessName } == business }
    }
    return launchpad
}

/** Taps [button] on the launchpad's profile tab (after [launchpad]) and starts the screen that asks for, as the app does. */
fun fromProfile(button: Int, business: String? = null): Activity {
    val launchpad = launchpad(business)
    launchpad.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_profile
    return tap(launchpad, button)
}

/** Taps [button] of [screen] once it shows and starts the screen that asks for. */
fun tap(screen: Activity, button: Int): Activity {
    await { screen.findViewById<View>(button) != null }
    while (nextScreen() != null) Unit
    screen.findViewById<View>(button).performClick()
    return next()
}

/** Starts the screen the app asks for next, waiting for it, with the intent it gave. */
fun next(): Activity {
    val intent = awaitNextScreen()
    @Suppress("UNCHECKED_CAST")
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    controllers[controller.get()] = controller
    settle()
    return controller.get()
}

/** Hands the result this screen closed with to [caller], which opened it for one, as Android does. */
fun Activity.answer(caller: Activity) {
    await { isFinishing }
    shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
    settle()
}

/** Allows [permissions] as a person does when the app asks for them; a phone asks only for those the manifest declares. */
fun allow(vararg permissions: String) {
    val app = RuntimeEnvironment.getApplication()
    val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
    permissions.forEach { assertTrue("$it is not declared in the manifest", it in declared) }
    shadowOf(app).grantPermissions(*permissions)
}

/** Brings this screen back to the front, as when the screen it opened closes. */
fun Activity.back() {
    controllers.getValue(this).pause().resume()
    settle()
}

/** Waits until [done] holds, up to about ten seconds (other builds may share the machine). */
fun await(done: () -> Boolean) = repeat(5) { if (!done()) settle(done) }

/** The view [id] of the last showing dialog that has one, once such a dialog shows. */
fun <T : View> inDialog(id: Int): T {
    fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById<T>(id)
    await { find() != null }
    return find()!!
}

/** Ticks [item] in the list dialog now showing and confirms it. */
fun choose(item: String) {
    fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ((it as? AlertDialog)?.listView?.adapter?.count ?: 0) > 0 } as AlertDialog?
    await { find() != null }
    val dialog = find()!!
    val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
    dialog.listView.performItemClick(null, items.indexOf(item), 0)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
}
