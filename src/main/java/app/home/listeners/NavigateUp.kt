/*
 * Unit callback for the edit fragment that ignores its argument and calls o() on p_2.t(fragment).
 */
package app.home.listeners

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment

class NavigateUp(private val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        p_2.t(fragment).o()
    }
}
