/*
 * Unit callback for the preview fragment that ignores its argument and calls o() on
 * p_2.t(fragment).
 */
package app.home.listeners

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.home.edit.HomePreviewFragment

class NavigateBackFromPreview(private val fragment: HomePreviewFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        p_2.t(fragment).o()
    }
}
