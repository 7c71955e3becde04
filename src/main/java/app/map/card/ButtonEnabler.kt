/*
 * Disables the wrapped button while the flag is true, and enables it otherwise.
 */
package app.map.card

import android.widget.Button

internal class ButtonEnabler(private val button: Button) : (Boolean) -> Unit {
    override fun invoke(pData: Boolean) {
        button.isEnabled = !pData
    }
}
