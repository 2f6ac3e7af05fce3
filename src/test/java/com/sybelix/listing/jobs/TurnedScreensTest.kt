package com.sybelix.listing.jobs

import android.app.Activity
import android.content.Intent
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import com.sybelix.common.ui.activities.settle
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Screens whose answer comes before their first frame (which builds the options menu), then the phone is turned: the
 * screen that replaces them shows their values again, and nothing throws meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class TurnedScreensTest {

    // The seller's sent quote.

    // The buyer's received quote.

    // The buyer's sent RFQ.
    @org.junit.Test
    fun sentRfqShowsItsDetailsAndOffersCancelAfterATurn() {
        Side("Sangli Mills", "Sangli").list("Khapli wheat", "3200")
        val main = openListing("Pune Foods", "Pune").second
        val rfq = sendRfq(main, "Khapli wheat")
        listOf(com.sybelix.listing.R.id.dialogButton, com.sybelix.listing.R.id.skipButton)
            .forEach { org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(it).performClick() }
        drain()
        // My RFQ from the drawer opens on its Sent tab; the RFQ's row opens its details.
        main.drawerItem("My RFQ")
        val myRfqScreen = com.sybelix.listing.ui.myRFQ.MyRFQActivity::class.java
        val myRfq = com.sybelix.common.ui.activities.startScreen(myRfqScreen) { putExtras(opened(myRfqScreen)) }
        val sent = myRfq.supportFragmentManager.fragments.filterIsInstance<com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment>()
            .single().binding.itemList
        settle { sent.shows("Khapli wheat") }
        sent.row("Khapli wheat").clickable().performClick()
        val details = com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsActivity::class.java
        val turn = turned<com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsActivity>(opened(details)) {
            "Sent" in it.window.decorView.texts()
        }
        val screen = turn.screen
        // configurationChange does not make the new screen's window visible, so its first frame, which builds the options
        // menu into the toolbar, never comes; it is shown here as ActivityController.visible() shows a screen.
        screen.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector::class.java, screen)
            .run { setDecor(screen.window.decorView); makeVisible() }
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(com.sybelix.listing.R.id.rfq_sent_toolbar)
        settle { toolbar.menu.findItem(com.sybelix.listing.R.id.cancel_reject_new) != null }
        val texts = screen.window.decorView.texts()
        val created = rfq.get("createdAt").asString
        val date = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
            .format(java.time.Instant.parse(created).atZone(java.time.ZoneId.systemDefault()))
        val values = listOf("Khapli wheat", screen.getString(com.sybelix.listing.R.string.id) + rfq.get("RFQUniqueId").asString,
            "₹ 3000", "40 quintal", "Sent", date, "Sangli Mills")
        org.junit.Assert.assertEquals(values, values.filter { it in texts })
        org.junit.Assert.assertFalse(created in texts)
        // A sent RFQ can be cancelled.
        org.junit.Assert.assertTrue(toolbar.menu.findItem(com.sybelix.listing.R.id.cancel_reject_new).isVisible)
        org.junit.Assert.assertFalse(turn.printed, "Exception" in turn.printed)
    }

    // The other screens whose view model hands on a channel's events.

}

/** A screen turned by [turned], with what was printed to the error stream from its start. */
class Turned<T : Activity>(val screen: T, val printed: String)

/**
 * Starts [intent]'s screen as the app does; its answer comes before its first frame until [loaded] holds, then it draws and
 * the phone is turned to landscape (the view model stays, the screen is made again). Returns the new screen once [loaded]
 * holds for it too, and what was printed to the error stream meanwhile.
 */
fun <T : Activity> turned(intent: Intent, loaded: (T) -> Boolean): Turned<T> {
    val err = System.err
    val printed = ByteArrayOutputStream()
    System.setErr(PrintStream(printed, true))
    try {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
            .create().start().postCreate(null).resume()
        settle { loaded(screen.get()) }
        screen.visible()
        settle()
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        settle { loaded(screen.get()) }
        return Turned(screen.get(), printed.toString())
    } finally {
        System.setErr(err)
        err.print(printed)
    }
}
