/*
 * Launches the app with no stored sign-in and waits until the navigation controller reaches the
 * intro destination. It then walks the whole window view tree, counting only the buttons that are
 * actually visible. It expects exactly two of them and at least some visible text.
 */
package nl.paxx.zcnvervoer

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1, no stored sign-in: the launcher goes from the splash screen to the intro with its two buttons. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun newUserEndsOnIntro() {
        val activity = AppRun.launch() as com.symelix.achmea.presentation.auth.AuthActivity
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.introFragment }
        val buttons = mutableListOf<Button>()
        fun walk(v: android.view.View) {
            // isShown is true only when the view and all of its ancestors are visible, so buttons
            // inside hidden layouts are not counted.
            if (v is Button && v.isShown) buttons += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        assertEquals(2, buttons.size)
        assertTrue(AppRun.texts(activity).isNotEmpty())
    }
}
