package org.evlazo.academy

import java.io.File
import org.evlazo.academy.testing.AppHarness
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's program (`mvn -pl app test -Dtest=StartApp`): launches the app against the stand-ins as
 * Robolectric hosts it and writes what the screen shows to app/target/screen.png and app/target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val app = AppHarness()

    @Test
    fun start() {
        app.launch()
        app.writeScreen(File("target/screen.png"), File("target/screen.txt"))
    }
}
