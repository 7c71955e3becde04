/*
 * No-argument callback that asks the map card fragment to refresh its current page.
 */
package app.map.card

import com.symelix.achmea.presentation.main.home.map.MapCardFragment

internal class ReloadMapAction(private val fragment: MapCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshCurrentPage()
    }
}
