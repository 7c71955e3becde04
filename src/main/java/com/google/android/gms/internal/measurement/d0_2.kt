package com.google.android.gms.internal.measurement

import app.functions.Callback

/**
 * A text that does something when clicked: [t] the text, [s] the click action.
 */
class d0_2(@JvmField val t: String, onClick: () -> Unit) {
    @JvmField
    val s: Callback = Callback(onClick)
}

// The clickable text, under the name the view models use.
typealias ClickableText = d0_2
