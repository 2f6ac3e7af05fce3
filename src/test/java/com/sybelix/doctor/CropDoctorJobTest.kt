/*
 * Drives the crop doctor screens end to end under Robolectric. Each test signs in a fresh mobile
 * number, opens the doctor from the launchpad, and fills and submits forms through the shared tap,
 * type and settleOn helpers using visible labels. It then checks what reached StandIn.backend's
 * store and what the screen shows. settleOn waits on a condition evaluated against the activity,
 * so each step continues only once the screen reflects the previous one.
 */
package com.sybelix.doctor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.FileProvider
import backend.str
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.composeIdle
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settleOn
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.tap
import com.sybelix.common.ui.activities.texts
import com.sybelix.common.ui.activities.type
import com.sybelix.doctor.ui.DoctorHomeActivity
import com.sybelix.doctor.ui.home.DeleteMessageDialog2
import com.sybelix.qc.pickCommodity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the launchpad, a query with a picked commodity and a photo is sent, lists and is shared, its chat takes a message, and an empty query is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CropDoctorJobTest {
    // FileProvider keeps each authority's roots in a static map; the picker's camera tile asks it for a file of this test's dir.
    @Before fun freshProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }

    /**
     * Completes the request most recently started for a result with RESULT_OK and data, as if the
     * launched picker had returned. It must follow the tap that launched the picker; otherwise
     * nextStartedActivityForResult has nothing to return.
     */
    private fun Activity.answer(data: Intent) {
        val asked = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(asked.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun aQueryWithAPhotoListsAndItsChatTakesAMessageAndAnEmptyOneIsRefused() {
        val mobile = StandIn.freshMobile()
        signIn(mobile)
        val backend = StandIn.backend
        val launchpad = startScreen(LaunchpadActivity::class.java)
        launchpad.findViewById<android.view.View>(R.id.btn_doctor).performClick()
        // The doctor screen is started with the extras of the intent the launchpad click produced,
        // so it opens with what the button passes.
        val screen = startScreen(DoctorHomeActivity::class.java) { putExtras(nextScreen()!!) }

        // The empty label matches the add button, whose icon has an empty description, and opens
        // the query form.
        screen.tap("")
        screen.tap("Commodity")
        pickCommodity(screen, "Wheat")
        screen.settleOn { "Wheat" in texts() }
        screen.type("Subject", "Brown spots")
        screen.type("Description", "Brown spots spread on the wheat leaves")
        screen.tap("Attachment", 1)
        screen.tap("Image", -1)
        // The photo is written into the activity's cache dir and returned as a file Uri. The
        // stored first message's attachment must therefore end with /leaf.jpg.
        val photo = File(screen.cacheDir, "leaf.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.answer(Intent().setData(Uri.fromFile(photo)))
        screen.tap("Submit")
        screen.settleOn { "Your query has been sent" in texts() }
        screen.tap("OK")
        screen.settleOn { "Brown spots" in texts() }

        val me = backend.userFor(mobile).str("_id")
        // Looks the query up by its creator's id; single() also requires that this user created
        // exactly one.
        val query = backend.store.where("doctorQueries") { it.str("createdBy") == me }.single()
        assertEquals(listOf("Brown spots", "Wheat"), listOf(query.str("subject"), query.str("commodityName")))
        val first = backend.store.where("doctorMessages") { it.str("queryId") == query.str("_id") }.first()
        assertTrue(first.str("attachment")!!.endsWith("/leaf.jpg"))
        // The listed query is shared with its commodity and first message.
        screen.tap("Share")
        // Sharing starts a chooser. The intent it wraps as EXTRA_INTENT must carry the post id,
        // the commodity and the first message with its author's id, on three lines.
        screen.settleOn { shadowOf(this).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Post ID: ${query.str("_id")}\nCommodity: Wheat\nMessage by $me: Brown spots spread on the wheat leaves", shared.getStringExtra(Intent.EXTRA_TEXT))

        screen.tap("1", -1)
        // Waiting for the message box hint confirms the query's chat is open before typing.
        screen.settleOn { "Type a message" in texts() }
        screen.type("Type a message", "The spots are now yellow")
        screen.tap("Send")
        screen.settleOn { texts().count { it.startsWith("Expert reply on Wheat") } == 2 }
        assertTrue(screen.texts().contains("The spots are now yellow"))

        // Back leaves the chat for the home list, and composeIdle lets Compose settle before the
        // form is opened again and submitted empty.
        screen.onBackPressedDispatcher.onBackPressed()
        screen.composeIdle()
        screen.tap("")
        screen.tap("Submit")
        screen.settleOn { "subject is required" in texts() }
        // The refused empty submit must not add a query, so this user still has exactly one.
        assertEquals(1, backend.store.where("doctorQueries") { it.str("createdBy") == me }.size)
    }

    @Test
    fun aQueryWhoseSubjectHasASlashOpensItsChatAndASentMessageEmptiesTheBox() {
        val screen = openDoctor()
        screen.tap("")
        // The subject contains a slash; the chat must still open from the listed query and show
        // that subject.
        screen.send("Yellow/brown spots")
        screen.tap("OK")
        screen.settleOn { "Yellow/brown spots" in texts() }

        screen.tap("1", -1)
        screen.settleOn { "Type a message" in texts() }
        assertTrue("Yellow/brown spots" in screen.texts())
        screen.type("Type a message", "The spots are now yellow")
        screen.tap("Send")
        screen.settleOn { texts().count { it.startsWith("Expert reply on Wheat") } == 2 }
        // The sent text shows once, in the chat: the box is empty again.
        assertEquals(1, screen.texts().count { it == "The spots are now yellow" })
    }

    @Test
    fun aRefusedQueryKeepsItsFormToCompleteAndSend() {
        val screen = openDoctor()
        // The form is first refused empty; send then completes the same form, which works only if
        // it stays open after the refusal.
        screen.tap("")
        screen.tap("Submit")
        screen.settleOn { "subject is required" in texts() }
        screen.send("Yellow spots")
    }

    @Test
    fun theDeleteDialogsCancelCancelsAndItsAgreeConfirms() {
        val clicked = mutableListOf<String>()
        val screen: ComponentActivity = startScreen(DoctorHomeActivity::class.java)
        // The dialog composable is built with confirm and cancel callbacks and then invoked. The
        // list shows which callback each button fired, in tap order.
        screen.setContent { DeleteMessageDialog2({ clicked += "confirm" }, { clicked += "cancel" })() }
        screen.composeIdle()
        screen.tap("Cancel")
        screen.tap("Agree")
        assertEquals(listOf("cancel", "confirm"), clicked)
    }

    /** Signs a new user in and opens the crop doctor from the launchpad. */
    private fun openDoctor(): Activity {
        // A fresh mobile number gives each test its own user, so store lookups by creator see only
        // that test's queries.
        signIn(StandIn.freshMobile())
        startScreen(LaunchpadActivity::class.java).findViewById<android.view.View>(R.id.btn_doctor).performClick()
        return startScreen(DoctorHomeActivity::class.java) { putExtras(nextScreen()!!) }
    }

    /** Fills the open query form for wheat with [subject] and sends it. */
    private fun Activity.send(subject: String) {
        // Expects the query form to be open already; the add button is not tapped here.
        tap("Commodity")
        pickCommodity(this, "Wheat")
        settleOn { "Wheat" in texts() }
        type("Subject", subject)
        type("Description", "Spots spread on the wheat leaves")
        tap("Submit")
        settleOn { "Your query has been sent" in texts() }
    }
}
