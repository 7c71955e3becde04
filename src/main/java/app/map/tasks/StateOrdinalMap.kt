/*
 * Holds one int lookup array that is filled once.
 */
package app.map.tasks

import app.util.OptionCodes

object StateOrdinalMap {

    /**
     * Slots 0–2 hold 1–3; any later slots stay 0.
     */
    val ordinalMapping = IntArray(OptionCodes.values(4).size).apply {
        this[0] = 1
        this[1] = 2
        this[2] = 3
    }
}
