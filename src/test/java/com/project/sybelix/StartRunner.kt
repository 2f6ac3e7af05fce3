package com.project.sybelix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.sybelix.common.ui.activities.hostDevice
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.useStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (scripts/start.sh), not a test: the default test run does not pick it up. Runs the app from its
 * launcher against the backend stand-in (started here unless SYBELIX_API names one), follows the screens it
 * opens until it settles, prints the screen reached and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val given = System.getenv("SYBELIX_API")
        if (given.isNullOrEmpty()) useStandIn() else { System.setProperty("sybelix.api", given); hostDevice() }
        println("Backend: " + System.getProperty("sybelix.api"))
        var screen: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        for (hop in 0 until 10) {
            println("Screen: " + screen.javaClass.name)
            var next = nextScreen()
            settle { next = next ?: nextScreen()?.takeIf { it.component != null }; next != null }
            val intent = next ?: break
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }
        settle()
        val view = screen.window.decorView
        val picture = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: " + screen.javaClass.name + " (picture: " + file.path + ")")
    }
}
