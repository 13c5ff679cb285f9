package org.zalrofen.tse

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.zalrofen.tse.stubs.KamaitachiStandIn

/**
 * The README's start command: starts the Kamaitachi stand-in on this machine and points the app at
 * it, starts the app the way Android does (TSEApplication from the manifest, then MainActivity),
 * writes a picture of the first screen and prints its texts.
 * Not part of the test run (surefire leaves it out unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private val standIn = KamaitachiStandIn()

        @BeforeClass @JvmStatic
        fun up() {
            System.setProperty(KamaitachiApi.BASE_URL_SETTING, standIn.start())
        }
    }

    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val screen = Screen(activity)
                screen.idle(1000)
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val picture = File(System.getProperty("picture", "target/start-screen.png")).absoluteFile
                picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Texts on the screen:")
                screen.texts().forEach { println("  $it") }
                println("Picture of the screen: $picture")
                println("Kamaitachi stand-in: ${System.getProperty(KamaitachiApi.BASE_URL_SETTING)} (user Tester)")
            }
        }
    }
}
