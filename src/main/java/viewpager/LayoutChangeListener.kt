package viewpager

import android.view.View

/** Runs the given action after every layout of the view it listens to. */
class LayoutChangeListener(private val onLayout: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        onLayout()
    }
}
