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
