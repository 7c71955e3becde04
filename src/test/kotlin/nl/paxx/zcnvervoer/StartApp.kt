package nl.paxx.zcnvervoer

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartApp` runs the launcher as a new user would and prints what
 * the screen shows; `-Dstart.user=u-1001` starts with that user's stored session instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        AppRun.useStandIns()
        System.getProperty("start.user")?.let { AppRun.storeSession(it) }
        var activity = AppRun.launch()
        AppRun.waitUntil { AppRun.texts(activity).isNotEmpty() || AppRun.startedNext() }
        AppRun.followStarted()?.let { activity = it }
        AppRun.settle()
        println("== ${activity.javaClass.simpleName}")
        AppRun.texts(activity).forEach { println("  $it") }
        println("== screenshot: ${AppRun.screenshot(activity, "start").absolutePath}")
    }
}
